package com.renririo.lock;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Looper;
import android.os.ParcelUuid;
import android.widget.TextView;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Plays the fingerprint lock through Robolectric's Bluetooth shadows: a paired device that HomeStart
 * connects to over RFCOMM, then lines sent the way an Arduino prints them and what the app wrote.
 */
class Lock {
    static final String ADDRESS = "00:11:22:33:44:55";
    final ActivityController<HomeStart> controller;
    final HomeStart home;

    Lock() throws Exception {
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(ADDRESS);
        shadowOf(device).setName("Door");
        shadowOf(device).setUuids(new ParcelUuid[]{ParcelUuid.fromString("00001101-0000-1000-8000-00805F9B34FB")});
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeStart.class)
                .putExtra("deviceName", "Door").putExtra("deviceAddress", ADDRESS);
        HomeStart.ConnectedThread before = HomeStart.connectedThread;
        controller = Robolectric.buildActivity(HomeStart.class, intent).setup();
        home = controller.get();
        TextView button = home.findViewById(R.id.home_button);
        until(() -> HomeStart.connectedThread != before
                && (HomeStart.handler.hasMessages(1) || "Disconnect".contentEquals(button.getText())));
    }

    /** Sends one line, ended by \r\n unless it ends in its own \n, and lets HomeStart's handler take it. */
    void send(String line) throws Exception {
        OutputStream feeder = shadowOf(HomeStart.mmSocket).getInputStreamFeeder();
        feeder.write((line.endsWith("\n") ? line : line + "\r\n").getBytes());
        feeder.flush();
        until(() -> HomeStart.handler.hasMessages(2));
    }

    /** What the app wrote to the lock since the last call. */
    String received() throws Exception {
        InputStream sink = shadowOf(HomeStart.mmSocket).getOutputStreamSink();
        byte[] bytes = new byte[sink.available()];
        sink.read(bytes);
        return new String(bytes);
    }

    /** Waits for the connection thread, then lets HomeStart's handler run. */
    private static void until(BooleanSupplier posted) throws InterruptedException {
        for (int i = 0; i < 500 && !posted.getAsBoolean(); i++) {
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
