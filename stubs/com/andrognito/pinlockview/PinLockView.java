/*
 * Stand-in for the PinLockView library (com.andrognito.pinlockview), which no registry here
 * serves: only the members this app calls. A keypad of the ten digits and a delete key.
 */
package com.andrognito.pinlockview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.GridLayout;

/**
 * Holds the typed PIN, capped at the set length, and on each accepted key redraws the attached
 * dots and tells the listener; both must be set before a key press, since this stub has no null
 * checks.
 */
public class PinLockView extends GridLayout implements View.OnClickListener {
    private static final String DELETE = "Delete";
    private int pinLength = 4;
    private String pin = "";
    private IndicatorDots indicatorDots;
    private PinLockListener listener;

    public PinLockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setColumnCount(3);
        for (String key : new String[]{"1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", DELETE}) {
            Button button = new Button(context);
            button.setText(key);
            button.setOnClickListener(this);
            button.setVisibility(key.isEmpty() ? INVISIBLE : VISIBLE);
            addView(button);
        }
    }

    public void setPinLength(int pinLength) {
        this.pinLength = pinLength;
    }

    public void attachIndicatorDots(IndicatorDots indicatorDots) {
        this.indicatorDots = indicatorDots;
        indicatorDots.update(pin.length(), pinLength);
    }

    public void setPinLockListener(PinLockListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        String key = ((Button) view).getText().toString();
        if (key.equals(DELETE)) {
            if (pin.isEmpty()) {
                return;
            }
            pin = pin.substring(0, pin.length() - 1);
        } else if (pin.length() < pinLength) {
            pin += key;
        } else {
            return;
        }
        indicatorDots.update(pin.length(), pinLength);
        if (pin.isEmpty()) {
            listener.onEmpty();
        } else {
            listener.onPinChange(pin.length(), pin);
        }
        if (pin.length() == pinLength && !key.equals(DELETE)) {
            listener.onComplete(pin);
        }
    }
}
