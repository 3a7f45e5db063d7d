package com.velrivo.heysphere.velrivo;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SmokeTest {
    @Test
    public void resourcesLoad() {
        assertEquals("Zwerl", RuntimeEnvironment.getApplication().getString(com.zwerl.zwerl.R.string.app_name));
        assertEquals(Id.ALT, com.zwerl.zwerl.R.id.ALT);
    }
}
