/*
 * Checks that Robolectric starts the app with JiuWanApplication, the application class the
 * manifest names, under package com.jw.sdk.
 */
package com.jw.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class JiuWanApplicationTest {
    @Test
    public void appStartsAsTheManifestsJiuWanApplication() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof JiuWanApplication);
        assertEquals("com.jw.sdk", RuntimeEnvironment.getApplication().getPackageName());
    }
}
