/*
 * Shows a six-digit PIN pad under a clock and unlocks when the entered PIN equals the keypad
 * password saved in Session. onCreate reads that password once, starts a background thread that
 * posts a clock update to the UI thread every second, and attaches a listener to the PIN view. On
 * a match the listener posts a SharingMeduim event on the default EventBus, saves the login flag
 * and finishes. onDestroy interrupts the clock thread so that its loop ends.
 */
package com.renririo.lock;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.andrognito.pinlockview.IndicatorDots;
import com.andrognito.pinlockview.PinLockListener;
import com.andrognito.pinlockview.PinLockView;
import com.renririo.lock.Util.SharingMeduim;

import java.util.Date;

import org.greenrobot.eventbus.EventBus;

public class InputKeyPadActivity extends AppCompatActivity {
    private PinLockView mPinLockView;
    private Session session;
    private String password;

    private TextView timer;
    private Thread clock;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.keypad);
        timer=findViewById(R.id.timer);
        session=new Session(getApplicationContext());

        // getWallpaper returns 0 when nothing was ever stored, so in that case R.drawable.a is
        // saved as the default.
        if(session.getWallpaper()==0){
            session.setWallPaper(R.drawable.a);
        }

        // The password is read once here, so a change made while this screen is open is not seen.
        // With none saved this is the empty string, which no completed six-digit PIN can equal.
        password=session.getPassword();

        Typeface myFont = Typeface.createFromAsset(getApplicationContext().getAssets(),"fonts/digital-7 (mono).ttf");
        timer.setTypeface(myFont);
clock=new Thread(new CountDownRunner());
clock.start();



        mPinLockView = findViewById(R.id.pin_lock_view);

        IndicatorDots mIndicatorDots = findViewById(R.id.indicator_dots);
        mIndicatorDots.setIndicatorType(2);


        // onComplete fires when the sixth digit is entered, and its pin argument then holds all
        // six digits.
        mPinLockView.setPinLength(6);


        mPinLockView.attachIndicatorDots(mIndicatorDots);

        PinLockListener mPinLockListener = new PinLockListener() {
            @Override
            public void onComplete(String pin) {
                Log.d("bbb", "Pin complete");
                if (password.equals(pin)){
                    EventBus.getDefault().post(new SharingMeduim("found","found"));
                    session.setLogin(true);
                    finish();


                }else {
                    Toast.makeText(InputKeyPadActivity.this, "Incorrect Password", Toast.LENGTH_SHORT).show();

                }
            }

            @Override
            public void onEmpty() {
                Log.d("bbb", "Pin empty");
            }

            @Override
            public void onPinChange(int pinLength, String intermediatePin) {
                Log.i("bbb", "Pin changed, new length " + pinLength);
            }
        };

        mPinLockView.setPinLockListener(mPinLockListener);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        clock.interrupt();
    }
    class CountDownRunner  implements Runnable{
        @Override
        public void run() {
            // Thread.sleep clears the interrupt flag when it throws, so the catch below sets it
            // again. Otherwise this check would stay false after onDestroy and the loop would
            // never end.
            while(!Thread.currentThread().isInterrupted()){
                try {
                    doWork();
                    Thread.sleep(1000); // Pause of 1 Second
                }catch(InterruptedException e){
                    Thread.currentThread().interrupt();
                }catch(Exception e){
                }
            }
        }
    }
    /**
     * Views may only be touched on the UI thread, so the text is set through runOnUiThread. Hours
     * and minutes come from the 24-hour clock and are zero-padded: 9 h 5 min gives "09:05", and 21
     * h 30 min gives "21:30".
     */
    public void doWork(){
        runOnUiThread(new Runnable() {
            public void run() {
                try{
                    Date dt=new Date();
                    int hours=dt.getHours();
                    String h=""+hours;
                    int minutes=dt.getMinutes();
                    String m=""+minutes;
                    if(hours<10){
                        h="0"+hours;
                    }
                    if(minutes<10){
                        m="0"+minutes;
                    }

                    String curTime=h+":"+m;

                    timer.setText(curTime);
                }catch (Exception e) {}
            }
        });
    }
}
