package com.renririo.lock;

import android.app.admin.DeviceAdminReceiver;

/**
 * The device-admin component that Setting asks the user to activate (policies in
 * res/xml/device_admin.xml).
 */
public class Myadmin extends DeviceAdminReceiver {
}
