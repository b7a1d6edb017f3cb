/*
 * Registers itself with the default EventBus in onCreate and unregisters in onDestroy, so it
 * receives SharingMeduim events only while the service exists. Events arrive through onEvent,
 * which compares each event's type with StringStorage.connected.
 */
package com.renririo.lock;

import android.app.Service;
import android.bluetooth.BluetoothSocket;
import android.content.Intent;
import android.os.IBinder;

import com.renririo.lock.Util.SharingMeduim;
import com.renririo.lock.Util.StringStorage;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class BluetoothService extends Service {
    private static final UUID MY_UUID_INSECURE = UUID.fromString("8ce255c0-200a-11e0-ac64-0800200c9a66");
    private BluetoothSocket bluetoothSocket;
    private OutputStream outputStream;
    private InputStream inputStream;
    public BluetoothService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind; the service can only be started.
        return null;
    }
    @Override
    public void onCreate() {
        super.onCreate();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy(){
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
    @Subscribe
    public void onEvent(SharingMeduim message) {
if(message.getType().equals(StringStorage.connected)){

}
    }
}
