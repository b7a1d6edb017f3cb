/*
 * Tests of MainView and its Setting fragment. Each of three switches starts one LockService
 * subclass and stops the other two, and the choice comes back in a fresh MainView. Turning a mode
 * off stops its service. A running service answers screen-off with the keypad. The admin switch
 * asks for the overlay permission and then for device admin. Started and stopped services come
 * from the application shadow's queues, which tests drain before they check.
 */
package com.renririo.lock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Index-aligned with services, so switches[i] starts services[i], in the order timer, pattern,
     * keypad.
     */
    private final int[] switches = {R.id.enable_time, R.id.pattern, R.id.keypad};
    private final Class<?>[] services = {LockService.Timer.class, LockService.Pattern.class, LockService.Keypad.class};

    /** MainView opened on its Setting fragment. */
    private static MainView open() {
        MainView main = Robolectric.buildActivity(MainView.class).setup().get();
        // Idling runs the fragment transaction that shows Setting before its switches are read.
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    private static SwitchCompat get(Activity main, int id) {
        return main.findViewById(id);
    }

    private String next(Intent service) {
        return service.getComponent().getClassName();
    }

    @Test
    public void mainViewNavigatesOverTheSettingFragment() {
        MainView main = open();
        Fragment shown = main.getSupportFragmentManager().findFragmentById(R.id.frame_container);
        assertTrue(shown instanceof Setting);
        Toolbar toolbar = main.findViewById(R.id.toolbar);
        assertEquals("Setting", toolbar.getTitle().toString());
        BottomNavigationView navigation = main.findViewById(R.id.navigation);
        // navigation_cart titles the toolbar "KeyPad". navigation_shop goes back to a new Setting
        // instance, which the identity check below confirms.
        navigation.setSelectedItemId(R.id.navigation_cart);
        assertEquals("KeyPad", toolbar.getTitle().toString());
        navigation.setSelectedItemId(R.id.navigation_shop);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Setting", toolbar.getTitle().toString());
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.frame_container) != shown);
    }

    /** The services stopped since the last call. */
    private Set<String> stopped() {
        Set<String> names = new HashSet<>();
        // Drains the stopped-service queue; a service stopped twice appears once in the set.
        for (Intent service; (service = shadowOf(app).getNextStoppedService()) != null; ) {
            names.add(next(service));
        }
        return names;
    }

    @Test
    public void eachLockModeRunsAloneAndStaysOn() {
        MainView main = open();
        for (int mode = 0; mode < 3; mode++) {
            // Clears the started queue and drains the stopped one, so the checks below see only
            // what this switch caused.
            shadowOf(app).clearStartedServices();
            stopped();
            // From the second mode on, the one before is on, so its switch must go off.
            get(main, switches[mode]).setChecked(true);
            // The first service started after the switch is this mode's LockService subclass.
            assertEquals(services[mode].getName(), next(shadowOf(app).getNextStartedService()));
            Set<String> others = new HashSet<>();
            for (int other = 0; other < 3; other++) {
                assertEquals(other == mode, get(main, switches[other]).isChecked());
                if (other != mode) {
                    others.add(services[other].getName());
                }
            }
            // Both other services are stopped whether or not they ran. At mode 0 none was running,
            // yet the set still holds Pattern and Keypad.
            assertEquals(others, stopped());
            // A fresh MainView reads the stored choice, so only this mode's switch comes back on.
            MainView again = open();
            for (int other = 0; other < 3; other++) {
                assertEquals(other == mode, get(again, switches[other]).isChecked());
            }
        }
    }

    @Test
    public void turningAModeOffStopsItsServiceAndClearsIt() {
        for (int mode = 0; mode < 3; mode++) {
            MainView main = open();
            get(main, switches[mode]).setChecked(true);
            // Drains the stops caused by turning this mode on, so the next set holds only what
            // turning it off did.
            stopped();
            get(main, switches[mode]).setChecked(false);
            assertTrue(stopped().contains(services[mode].getName()));
            // Reopened, the switch is still off, so the off state is stored as well.
            assertFalse(get(open(), switches[mode]).isChecked());
        }
    }

    @Test
    public void aRunningModeBringsUpTheKeypadWhenTheScreenGoesOff() {
        // Creating the service registers its screen-off receiver, and the broadcast then starts
        // InputKeyPadActivity from the application.
        ServiceController<LockService.Keypad> service = Robolectric.buildService(LockService.Keypad.class).create();
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(InputKeyPadActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // destroy unregisters the receiver, so the second screen-off starts nothing.
        service.destroy();
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void adminSwitchAsksForAdminAndOverlayAndOffRemovesIt() {
        MainView main = open();
        get(main, R.id.admin).setChecked(true);
        ComponentName admin = new ComponentName(app, Myadmin.class);
        // Turning admin on starts two activities for result: first the overlay permission, then
        // device admin naming Myadmin, read in that order.
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(main).getNextStartedActivityForResult().intent.getAction());
        Intent ask = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN, ask.getAction());
        assertEquals(admin, ask.getParcelableExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN));
        // The admin flag is stored as soon as the switch goes on, before any result arrives.
        assertTrue(new Session(app).getAdminIsChecked());
        shadowOf(main).receiveResult(ask, Activity.RESULT_OK, null);
        assertEquals("you have enabled the admin", ShadowToast.getTextOfLatestToast());

        DevicePolicyManager policy = (DevicePolicyManager) app.getSystemService(Context.DEVICE_POLICY_SERVICE);
        // Marks Myadmin active in the shadow so there is an admin to remove. Switching off clears
        // both the active admin and the stored flag.
        shadowOf(policy).setActiveAdmin(admin);
        get(main, R.id.admin).setChecked(false);
        assertFalse(policy.isAdminActive(admin));
        assertFalse(new Session(app).getAdminIsChecked());

        get(main, R.id.admin).setChecked(true);
        shadowOf(main).getNextStartedActivityForResult();
        // The overlay request is skipped. Cancelling the admin request turns the switch back off
        // and clears the flag.
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertFalse(get(main, R.id.admin).isChecked());
        assertFalse(new Session(app).getAdminIsChecked());
    }
}
