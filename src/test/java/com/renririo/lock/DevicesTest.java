/*
 * Robolectric tests for picking a device and connecting. SelectDeviceActivity builds its list from
 * the shadow adapter's bonded set, and a row tap starts HomeStart with the device extras.
 * HomeStart's button picks the keypad or the device list from the headset state. Lock plays the
 * far end of the RFCOMM socket. Tests that open HomeStart keep its controller so the teardown can
 * pause and stop it.
 */
package com.renririo.lock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashSet;
import java.util.Set;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBluetoothAdapter;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class DevicesTest {
    /**
     * Set only by tests that open HomeStart and null otherwise, which is why the teardown checks
     * it.
     */
    private ActivityController<HomeStart> home;

    @After
    public void stopHome() {
        if (home != null) {
            // Drives HomeStart through onPause and onStop after each test that opened it.
            home.pause().stop();
        }
    }

    private static BluetoothDevice device(String name, String address) {
        // The name is set on the shadow because the device list displays it.
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address);
        shadowOf(device).setName(name);
        return device;
    }

    @Test
    public void listsBondedDevicesAndATapOpensHomeStartForIt() {
        Set<BluetoothDevice> bonded = new HashSet<>();
        bonded.add(device("Door", "00:11:22:33:44:55"));
        bonded.add(device("Gate", "66:77:88:99:AA:BB"));
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setBondedDevices(bonded);
        SelectDeviceActivity activity = Robolectric.buildActivity(SelectDeviceActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerViewDevice);
        // Two bonded devices give exactly two rows. The set is a HashSet, so the row order is not
        // fixed, and the loop finds Gate by its name.
        assertEquals(2, list.getChildCount());
        View gate = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (((TextView) row.findViewById(R.id.textViewDeviceName)).getText().toString().equals("Gate")) {
                gate = row;
            }
        }
        // The Gate row must show Gate's own address, not Door's.
        assertEquals("66:77:88:99:AA:BB", ((TextView) gate.findViewById(R.id.textViewDeviceAddress)).getText().toString());
        gate.performClick();
        // getNextStartedActivity removes and returns the oldest started intent, which here is the
        // one the click fired.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(HomeStart.class.getName(), started.getComponent().getClassName());
        assertEquals("Gate", started.getStringExtra("deviceName"));
        assertEquals("66:77:88:99:AA:BB", started.getStringExtra("deviceAddress"));
    }

    @Test
    public void noBondedDeviceShowsTheSnackbar() {
        SelectDeviceActivity activity = Robolectric.buildActivity(SelectDeviceActivity.class).setup().get();
        // No bonded devices are set in this test; idling runs the posted Snackbar work so its text
        // view exists before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        TextView text = activity.findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals("Activate Bluetooth or pair a Bluetooth device", text.getText().toString());
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.recyclerViewDevice)).getChildCount());
    }

    @Test
    public void homeButtonOpensTheKeypadWithAHeadsetElseTheDeviceList() {
        home = Robolectric.buildActivity(HomeStart.class).setup();
        View button = home.get().findViewById(R.id.home_button);
        button.performClick();
        // The adapter is not enabled and no headset is connected, so the click opens the device
        // list.
        assertEquals(SelectDeviceActivity.class.getName(), shadowOf(home.get()).getNextStartedActivity().getComponent().getClassName());

        ShadowBluetoothAdapter adapter = shadowOf(BluetoothAdapter.getDefaultAdapter());
        adapter.setEnabled(true);
        // Once the adapter is enabled and HEADSET is marked connected, the same button starts the
        // keypad instead.
        adapter.setProfileConnectionState(BluetoothProfile.HEADSET, BluetoothProfile.STATE_CONNECTED);
        button.performClick();
        assertEquals(InputKeyPadActivity.class.getName(), shadowOf(home.get()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void connectsOverRfcommAndTalksLineByLine() throws Exception {
        Lock lock = new Lock();
        home = lock.controller;
        assertEquals("Disconnect", ((TextView) lock.home.findViewById(R.id.home_button)).getText().toString());
        // HomeStart writes "connected" to the socket once it connects; the shadow's output sink
        // returns it here.
        assertEquals("connected", lock.received());
        // The lock's "fingerstart" line makes the app show its scanner dialog, read through the
        // latest dialog.
        lock.send("fingerstart");
        TextView text = ShadowDialog.getLatestDialog().findViewById(R.id.text);
        assertEquals("Place Your Finger On Scanner", text.getText().toString());
    }

    @Test
    public void backClosesTheConnectionAndShowsTheHomeScreen() throws Exception {
        Lock lock = new Lock();
        home = lock.controller;
        lock.home.onBackPressed();
        // Back closes the static socket and starts an activity in CATEGORY_HOME.
        assertFalse(HomeStart.mmSocket.isConnected());
        assertTrue(shadowOf(lock.home).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
    }
}
