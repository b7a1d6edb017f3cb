/*
 * Offers four switches whose states are kept in Session: device admin, plus three lock modes named
 * keypad, pattern and enable_time. The lock modes exclude one another. Turning one on starts its
 * LockService component, stops the other two, unchecks their switches and saves the flags; turning
 * one off stops its own service. The admin switch launches the device-admin prompt and checks
 * overlay permission, and onActivityResult handles both answers by their request codes. On the
 * first run onCreateView also stores R.drawable.a as the wallpaper.
 */
package com.renririo.lock;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;

public class Setting extends Fragment {
    private SwitchCompat enable_time,  admin,pattern,keypad;
    private Session session;
    /**
     * Request codes for the admin prompt and the overlay settings screen. They must differ,
     * because onActivityResult tells the two results apart only by code.
     */
    public static final int result_enable = 11;
    private ComponentName compName;
    private DevicePolicyManager devicePolicyManager;
    private Intent timerI,keypadI,patternI;
    private static final int CODE_DRAW_OVER_OTHER_APP_PERMISSION = 2084;
    private  ActivityManager activityManager;

    private Fragment fragment ;


    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_setting, container, false);
        session=new Session(getActivity());


        // getFirstTime defaults to true, so this block runs once per install and then clears the
        // flag.
        if(session.getFirstTime()){
            session.setWallPaper(R.drawable.a);
            session.setFirstTime(false);
        }

        devicePolicyManager = (DevicePolicyManager)getActivity().getSystemService(Context.DEVICE_POLICY_SERVICE);
        activityManager = (ActivityManager)getActivity().getSystemService(Context.ACTIVITY_SERVICE);
        compName = new ComponentName(getActivity(), Myadmin.class);
        // The three intents are built once per view and reused, so each stopService names the same
        // component that its startService started.
        timerI = new Intent(getActivity(), LockService.Timer.class);
        keypadI = new Intent(getActivity(), LockService.Keypad.class);
        patternI = new Intent(getActivity(), LockService.Pattern.class);



        if(session.getAdminIsChecked()){
            // Settings.canDrawOverlays exists only from API 23, and before that the permission is
            // granted at install. The version test therefore comes first and short-circuits on
            // older systems. When admin was saved as on, this check repeats on every view
            // creation.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(getActivity())) {

                initializeView();

            }else{
                Intent dialogIntent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getActivity().getPackageName()));
                startActivityForResult(dialogIntent, CODE_DRAW_OVER_OTHER_APP_PERMISSION);
            }
        }



        admin=v.findViewById(R.id.admin);
         keypad=v.findViewById(R.id.keypad);
         // All four switches are set from Session before any listener is attached below, so
         // restoring the saved states starts and stops no services.
         keypad.setChecked(session.getKeypadIsChecked());
        pattern=v.findViewById(R.id.pattern);
        enable_time=v.findViewById(R.id.enable_time);
        admin.setChecked(session.getAdminIsChecked());
        pattern.setChecked(session.getPatternIsChecked());
        enable_time.setChecked(session.getEnable());
        enable_time.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    getActivity().startService(timerI);
                    getActivity().stopService(keypadI);
                    getActivity().stopService(patternI);
                    // setChecked calls a switch's listener only when its state changes. If keypad
                    // was on, this runs its off branch, which stops keypadI again and clears its
                    // flag; if it was off, nothing fires. For example, with pattern on and the
                    // user turning on enable_time, the pattern listener's off branch clears the
                    // pattern flag and stops patternI a second time.
                    keypad.setChecked(false);
                    session.setKeypadIsChecked(false);
                    pattern.setChecked(false);
                    session.setPatternIsChecked(false);
                    // The enable flag is saved last, after any callbacks fired by the setChecked
                    // calls above have run.
                    session.setEnable(true);


                } else {
                    session.setEnable(false);

                    Log.i("bbb", "not");
                    getActivity().stopService(timerI);
                }
            }
        });
        pattern.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    getActivity().startService(patternI);
                    getActivity().stopService(keypadI);
                    getActivity().stopService(timerI);
                    keypad.setChecked(false);
                    session.setKeypadIsChecked(false);
                    session.setPatternIsChecked(true);
                    // The enable flag is cleared before enable_time is unchecked. If that switch
                    // was on, its off branch then saves false again and stops timerI once more.
                    session.setEnable(false);
                    enable_time.setChecked(false);



                } else {
                    session.setPatternIsChecked(false);

                    Log.i("bbb", "not");
                    getActivity().stopService(patternI);
                }
            }
        });

        keypad.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    getActivity().startService(keypadI);
                    getActivity().stopService(timerI);
                    getActivity().stopService(patternI);
                      session.setKeypadIsChecked(true);
                      pattern.setChecked(false);
                      session.setPatternIsChecked(false);
                      session.setEnable(false);
                      enable_time.setChecked(false);



                }else{
                    Log.i("bbb", "not");
                    getActivity().stopService(keypadI);
                    session.setKeypadIsChecked(false);
                }


            }
        });
        admin.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // The admin flag is saved as soon as the system prompt is launched, before the
                    // user answers. A refusal unchecks the switch again in onActivityResult, and
                    // that clears the flag.
                    Intent intent = new Intent(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN);
                    intent.putExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN, compName);
                    intent.putExtra(DevicePolicyManager.EXTRA_ADD_EXPLANATION, "If you would like to UNINSTALL this app,you have to uncheck this app in: Setting > Security > Device administrators > Uncheck \"Screen Offand Lock\"");
                    startActivityForResult(intent, result_enable);
                    session.setAdminIsChecked(true);
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(getActivity())) {

                        initializeView();

                    }else{
                        Intent dialogIntent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getActivity().getPackageName()));
                        startActivityForResult(dialogIntent, CODE_DRAW_OVER_OTHER_APP_PERMISSION);
                    }


                } else {
                    // This branch is also reached when onActivityResult unchecks the switch after
                    // a refused admin prompt, because setChecked(false) on a checked switch fires
                    // this listener.
                    devicePolicyManager.removeActiveAdmin(compName);
                    session.setAdminIsChecked(false);
                }
            }
        });
        return  v;
    }

    /**
     * An admin result shows a toast, and a refusal also unchecks the admin switch. An overlay grant
     * calls initializeView; a refusal only shows a toast.
     */
    @Override
    public void onActivityResult(int requestCode, final int resultCode, Intent data) {
        // The admin request is handled in this switch and the overlay request in the if below.
        // Each tests only for RESULT_OK, so a screen that is backed out of without an answer
        // counts as a refusal.
        switch (requestCode) {
            case result_enable:
                if (resultCode == Activity.RESULT_OK) {
                    Toast.makeText(getActivity(), "you have enabled the admin", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getActivity(), "Problem to enable the Admin Device", Toast.LENGTH_SHORT).show();
                    admin.setChecked(false);
                }
                break;
        }
        if (requestCode == CODE_DRAW_OVER_OTHER_APP_PERMISSION) {
            if (resultCode == Activity.RESULT_OK) {
                initializeView();
            } else {
                Toast.makeText(getActivity(), "Draw over other app permission not available. Closing the application", Toast.LENGTH_SHORT).show();
            }
        } else
            super.onActivityResult(requestCode, resultCode, data);

        super.onActivityResult(requestCode, resultCode, data);
    }
    private void initializeView() {

    }

    private void loadFragment(Fragment fragment) {

    }


}
