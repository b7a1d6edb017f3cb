/*
 * Fingerprint list and enrolment tests against the simulated lock. Setup connects through Lock,
 * drains the first line, and stores a login. Each test then sends lines the way the lock would and
 * checks what HomeStart shows and writes back. rows() builds the JSON lines, and shown() lays out
 * HomeStart's RecyclerView by hand so that its children exist.
 */
package com.renririo.lock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class FingerprintTest {
    private Lock lock;

    @Before
    public void connectAndLogIn() throws Exception {
        lock = new Lock();
        // Drains the opening "connected", so later received() calls return only replies to the
        // test's own lines.
        lock.received();
        new Session(RuntimeEnvironment.getApplication()).setLogin(true);
    }

    @After
    public void stopHome() {
        lock.controller.pause().stop();
    }

    /**
     * Takes ids and names in alternating arguments. For example, rows("1","Ann") gives
     * {"json":[{"id":"1","username":"Ann"}]}. An odd count would index past the end.
     */
    private static String rows(String... idsAndNames) {
        StringBuilder json = new StringBuilder("{\"json\":[");
        for (int i = 0; i < idsAndNames.length; i += 2) {
            json.append(i == 0 ? "" : ",").append("{\"id\":\"").append(idsAndNames[i])
                    .append("\",\"username\":\"").append(idsAndNames[i + 1]).append("\"}");
        }
        return json.append("]}").toString();
    }

    /** The names shown in HomeStart's list, one line each. */
    private String shown() {
        RecyclerView list = lock.home.findViewById(R.id.recyclerView);
        // Robolectric does no layout by itself. Measuring with unspecified specs and laying out at
        // 1000 by 2000 attaches children for the rows that fit.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.append(((TextView) list.getChildAt(i).findViewById(R.id.name)).getText()).append('\n');
        }
        return names.toString();
    }

    private static String dialogText() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.text)).getText().toString();
    }

    @Test
    public void jsonLinesListTheFingerprintsOnce() throws Exception {
        lock.send(rows("1", "Ann", "2", "Bob"));
        lock.send(rows("1", "Ann", "2", "Bob", "3", "Cy"));
        // The second line repeats Ann and Bob, yet each name shows once, in order.
        assertEquals("Ann\nBob\nCy\n", shown());
        // Once rows are listed, the holder view is hidden and the add button is shown.
        assertEquals(View.GONE, lock.home.findViewById(R.id.holder).getVisibility());
        assertEquals(View.VISIBLE, lock.home.findViewById(R.id.add_button).getVisibility());
    }

    @Test
    public void enrolmentFollowsTheLockAndSendsAFreeIdAndTheName() throws Exception {
        // Ids 0 to 125 are taken, in lines that fit the app's 1024-byte buffer: 126 is the one free.
        for (int first = 0; first < 126; first += 18) {
            // Each line carries 18 rows. Seven lines start at 0, 18, … 108, and the last ends at
            // 108+17 = 125.
            String[] taken = new String[2 * 18];
            for (int i = 0; i < 18; i++) {
                taken[2 * i] = String.valueOf(first + i);
                taken[2 * i + 1] = "u" + (first + i);
            }
            lock.send(rows(taken));
        }
        // The add tap writes "add", and from then on the dialog text follows each lock line.
        lock.home.findViewById(R.id.add_button).performClick();
        assertEquals("add", lock.received());
        assertEquals("Place Your Finger On Scanner", dialogText());
        lock.send("removefinger");
        assertEquals("Remove Your Finger", dialogText());
        lock.send("place same finger again");
        assertEquals("Place The Same Finger Again", dialogText());
        lock.send("addaccept");
        // After "addaccept" the app replies with 126, the only id no row holds.
        assertEquals("126", lock.received());
        lock.send("stored");
        Dialog stored = ShadowDialog.getLatestDialog();
        // "stored" shows the name field in the same dialog.
        assertTrue(stored.findViewById(R.id.name).isShown());
        lock.send("name");
        assertEquals("name", lock.received());
        // "name" is echoed back and closes that dialog; a new dialog's field and button send the
        // typed name.
        assertFalse(stored.isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.name)).setText("Eve");
        dialog.findViewById(R.id.button).performClick();
        assertEquals("Eve", lock.received());
        lock.send("saved");
        // "saved" closes the name dialog.
        assertFalse(dialog.isShowing());
    }

    @Test
    public void deletingARowKeepsTheOthersShown() throws Exception {
        lock.send(rows("1", "Ann", "2", "Bob", "3", "Cy"));
        shown();
        RecyclerView list = lock.home.findViewById(R.id.recyclerView);
        // Child 1 is Bob, whose id is 2.
        list.getChildAt(1).findViewById(R.id.delete).performClick();
        assertEquals("delete", lock.received());
        lock.send("remove");
        // The lock's "remove" is answered with the recorded id 2. A line ending in a bare "\n"
        // gets the same reply, so both line endings work.
        assertEquals("2", lock.received());
        lock.send("remove\n");
        assertEquals("2", lock.received());
        // "successdeleted" is echoed, and Bob leaves the list.
        lock.send("successdeleted");
        assertEquals("successdeleted", lock.received());
        assertEquals("Ann\nCy\n", shown());
        lock.send(rows("4", "Dan"));
        // A later JSON line adds Dan after the remaining rows, and Bob does not come back.
        assertEquals("Ann\nCy\nDan\n", shown());
    }
}
