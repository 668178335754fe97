/*
 * Prints what the launcher shows and where each scene object stands after the wallpaper has run,
 * reusing the helpers in LeavesTest.
 */
package com.fentetra.leaves;

import com.amaxsoftware.oge.objects.SceneObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/**
 * Starts the app under Robolectric: the Launcher, then the wallpaper for some seconds of frames.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        System.out.println("Launcher shows: " + LeavesTest.texts(launcher));

        // The run length comes from the system property "seconds", for example -Dseconds=20, and
        // is 8 when the property is unset.
        Items items = LeavesTest.startWallpaper(Integer.getInteger("seconds", 8));
        System.out.println("After " + items.getLifeTime() + " ms the wallpaper holds:");
        for (SceneObject item : items.items) {
            System.out.println("  " + item.getId() + " at " + Arrays.toString(item.getPosition()));
        }
    }
}
