/*
 * Stand-in for the PinLockView library (com.andrognito.pinlockview), which no registry here
 * serves: only the members this app calls. A row of dots, one filled per digit typed.
 */
package com.andrognito.pinlockview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class IndicatorDots extends TextView {
    private int indicatorType;

    public IndicatorDots(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    /** Type 0 shows a dot for every place of the PIN, filled as digits go in; others only the typed ones. */
    public void setIndicatorType(int type) {
        indicatorType = type;
    }

    void update(int typed, int pinLength) {
        StringBuilder dots = new StringBuilder();
        for (int i = 0; i < (indicatorType == 0 ? pinLength : typed); i++) {
            dots.append(i < typed ? '\u25CF' : '\u25CB');
        }
        setText(dots);
    }
}
