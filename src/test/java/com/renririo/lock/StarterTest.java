/*
 * Checks Starter, the launcher activity, both ways. With no stored login it starts HomeStart;
 * after Session stores a login it starts nothing.
 */
package com.renririo.lock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StarterTest {
    @Test
    public void opensHomeStartOnlyWithoutStoredLogin() {
        Starter starter = Robolectric.buildActivity(Starter.class).setup().get();
        assertEquals(HomeStart.class.getName(), shadowOf(starter).getNextStartedActivity().getComponent().getClassName());

        // The login is stored in the shared application, so the Starter built next reads it.
        new Session(RuntimeEnvironment.getApplication()).setLogin(true);
        starter = Robolectric.buildActivity(Starter.class).setup().get();
        assertNull(shadowOf(starter).getNextStartedActivity());
    }
}
