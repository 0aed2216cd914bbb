/*
 * Checks that Robolectric builds the manifest's Application as MyApp and that
 * MyApp.getMyAppContext() returns that same instance.
 */
package com.raldadex.caione.caizhong;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyAppTest {
    @Test
    public void startsMyAppFromTheManifest() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof MyApp);
        // assertSame tests identity, so an equal but separate object fails.
        assertSame(app, MyApp.getMyAppContext());
    }
}
