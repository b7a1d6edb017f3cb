/*
 * Keypad unlock tests. keypadFromLock connects and sends a JSON line holding the password under
 * the "passwrod" key plus one fingerprint row. It checks the app's "recived" reply, then builds
 * InputKeyPadActivity from the intent HomeStart started with the password extra. Keys are pressed
 * by matching button text in pin_lock_view. The keypad's countdown thread is tracked by counting
 * live threads whose stack mentions CountDownRunner.
 */
package com.renririo.lock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class KeypadTest {
    private Lock lock;

    @After
    public void stopHome() {
        lock.controller.pause().stop();
    }

    /** Connects, receives the lock's password and opens the keypad that HomeStart starts for it. */
    private ActivityController<InputKeyPadActivity> keypadFromLock() throws Exception {
        lock = new Lock();
        // Drains "connected", so the next read is the reply to the JSON line.
        lock.received();
        lock.send("{\"passwrod\":[{\"password\":\"482916\"}],\"json\":[{\"id\":\"7\",\"username\":\"Ann\"}]}");
        assertEquals("recived", lock.received());
        Intent started = shadowOf(lock.home).getNextStartedActivity();
        assertEquals("482916", started.getStringExtra("password"));
        return Robolectric.buildActivity(InputKeyPadActivity.class, started).setup();
    }

    /** Live keypad clock threads. */
    private static long clocks() {
        // Only threads alive at this moment are counted, since a finished thread has left
        // getAllStackTraces.
        return Thread.getAllStackTraces().keySet().stream()
                .filter(thread -> Arrays.toString(thread.getStackTrace()).contains("CountDownRunner")).count();
    }

    private static void type(InputKeyPadActivity keypad, String digits) {
        ViewGroup keys = keypad.findViewById(R.id.pin_lock_view);
        for (char digit : digits.toCharArray()) {
            for (int i = 0; i < keys.getChildCount(); i++) {
                // Every child of pin_lock_view is cast to Button. A digit with no matching key is
                // simply not pressed.
                Button key = (Button) keys.getChildAt(i);
                if (key.getText().toString().equals(String.valueOf(digit))) {
                    key.performClick();
                }
            }
        }
    }

    @Test
    public void thePasswordFromTheLockLogsInAndListsTheFingerprints() throws Exception {
        InputKeyPadActivity keypad = keypadFromLock().get();
        type(keypad, "482916");
        // The six correct digits alone finish the keypad and store the login, with no confirm key.
        assertTrue(keypad.isFinishing());
        assertTrue(new Session(RuntimeEnvironment.getApplication()).isLogin());
        RecyclerView rows = lock.home.findViewById(R.id.recyclerView);
        assertEquals(1, rows.getAdapter().getItemCount());
        // A second unlock lists the same fingerprint once.
        type(Robolectric.buildActivity(InputKeyPadActivity.class).setup().get(), "482916");
        assertEquals(1, rows.getAdapter().getItemCount());
    }

    @Test
    public void aWrongPinShowsAToastAndTheKeypadStaysWithItsClockUntilDestroyed() throws Exception {
        ActivityController<InputKeyPadActivity> controller = keypadFromLock();
        InputKeyPadActivity keypad = controller.get();
        type(keypad, "123456");
        assertEquals("Incorrect Password", ShadowToast.getTextOfLatestToast());
        assertFalse(keypad.isFinishing());
        assertFalse(new Session(RuntimeEnvironment.getApplication()).isLogin());
        TextView timer = keypad.findViewById(R.id.timer);
        // Polls up to 200 times at 10 ms, about 2 seconds. It idles the main looper each time so
        // the clock thread's posted updates reach the TextView.
        for (int i = 0; i < 200 && timer.getText().length() == 0; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The clock reads as mm:ss, with two digits on each side.
        assertTrue(timer.getText().toString().matches("\\d\\d:\\d\\d"));
        long running = clocks();
        // Destroying the keypad is what ends its clock thread. The loop waits up to about 2
        // seconds for the count to drop, and the check expects exactly one fewer.
        controller.pause().stop().destroy();
        for (int i = 0; i < 200 && clocks() == running; i++) {
            Thread.sleep(10);
        }
        assertEquals(running - 1, clocks());
    }
}
