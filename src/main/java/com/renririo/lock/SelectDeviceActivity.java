/*
 * Builds a list of the phone's bonded Bluetooth devices and shows it in a RecyclerView through
 * DeviceListAdapter. Each device becomes a DeviceInfoModel holding its name and hardware address.
 * All the work happens once in onCreate, and the list is not refreshed while the activity stays
 * open.
 */
package com.renririo.lock;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class SelectDeviceActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.selectdeviceactivity);
        final BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        final Set<BluetoothDevice> pairedDevices = mBluetoothAdapter == null ? new HashSet<BluetoothDevice>() : mBluetoothAdapter.getBondedDevices();
        List<DeviceInfoModel> list = new ArrayList<>();

        // An empty bonded set shows an indefinite snackbar instead of the list, and no adapter is
        // attached. getBondedDevices also returns an empty set when Bluetooth is switched off, and a
        // phone without Bluetooth has no adapter, so it gets an empty set too.
        if(pairedDevices.size() > 0)
        {
            // List order follows the set's iteration order, which the Set interface does not
            // define.
            for(BluetoothDevice device : pairedDevices)
            {
                // BluetoothDevice.getName can return null, for example when the name is not yet
                // known, and the value is passed on unchanged.
                String deviceName = device.getName();
                String macAddress = device.getAddress();
                DeviceInfoModel deviceInfoModel = new DeviceInfoModel(deviceName, macAddress);
                list.add(deviceInfoModel);
            }

            RecyclerView recyclerView = findViewById(R.id.recyclerViewDevice);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            DeviceListAdapter deviceListAdapter = new DeviceListAdapter(this, list);
            recyclerView.setAdapter(deviceListAdapter);
            recyclerView.setItemAnimator(new DefaultItemAnimator());
        } else {
            Snackbar snackbar = Snackbar.make(findViewById(R.id.recyclerViewDevice), "Activate Bluetooth or pair a Bluetooth device", Snackbar.LENGTH_INDEFINITE);
            // A Snackbar dismisses itself when its action is tapped, so the empty handler is
            // enough for OK to close this indefinite message.
            snackbar.setAction("OK", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
            snackbar.show();
        }




    }
}
