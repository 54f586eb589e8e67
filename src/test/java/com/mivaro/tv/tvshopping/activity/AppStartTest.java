package com.mivaro.tv.tvshopping.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.mivaro.tv.tvshopping.TvApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's own application class, its launcher and its home screen start under Robolectric. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void launcherAndHomeStart() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof TvApplication);
        IndexActivity index = Robolectric.buildActivity(IndexActivity.class).setup().get();
        // no server answers here: once its requests have failed, the splash goes on to the home screen
        assertTrue(!index.isFinishing()
                || HomeActivity.class.getName().equals(shadowOf(index).getNextStartedActivity().getComponent().getClassName()));
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertFalse(home.isFinishing());
    }
}
