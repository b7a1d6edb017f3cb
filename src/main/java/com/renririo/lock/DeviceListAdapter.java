/*
 * Binds DeviceInfoModel entries to RecyclerView rows, one device_info_layout per item. A tap on a
 * row sends an explicit intent to HomeStart with that row's name and hardware address as the
 * "deviceName" and "deviceAddress" extras.
 */
package com.renririo.lock;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * One row per paired device, with its name and MAC address. Tapping a row opens HomeStart, which
 * connects to that device.
 */
public class DeviceListAdapter extends RecyclerView.Adapter<DeviceListAdapter.Holder> {
    private Context context;
    /**
     * This is the caller's list, held without a copy, so edits the caller makes show only after a
     * notify call.
     */
    private List<DeviceInfoModel> list;

    public DeviceListAdapter(Context context, List<DeviceInfoModel> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.device_info_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // Final so that the listener below captures this position's device. A recycled holder gets
        // a new listener at each bind, so a tap opens the device last bound to it.
        final DeviceInfoModel device = list.get(position);
        holder.name.setText(device.getDeviceName());
        holder.address.setText(device.getDeviceHardwareAddress());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, HomeStart.class);
                // These keys must match the ones HomeStart reads; DevicesTest checks both for a
                // tapped row.
                intent.putExtra("deviceName", device.getDeviceName());
                intent.putExtra("deviceAddress", device.getDeviceHardwareAddress());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks up the two TextViews once per inflated row, so binds skip findViewById.
     */
    static class Holder extends RecyclerView.ViewHolder {
        TextView name;
        TextView address;

        Holder(View view) {
            super(view);
            name = view.findViewById(R.id.textViewDeviceName);
            address = view.findViewById(R.id.textViewDeviceAddress);
        }
    }
}
