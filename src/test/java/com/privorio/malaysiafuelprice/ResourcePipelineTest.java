package com.privorio.malaysiafuelprice;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Pipeline check: the generated R and the linked resource apk reach Robolectric. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResourcePipelineTest {
    @Test
    public void readsAppStringThroughGeneratedR() {
        assertEquals("Malaysia Fuel Price", RuntimeEnvironment.getApplication().getString(R.string.app_name));
    }
}
