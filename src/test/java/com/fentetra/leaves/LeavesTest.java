/*
 * Robolectric tests that start the app's wallpaper, settings screen and launcher as Android would
 * and check what they produce. startWallpaper builds the wallpaper service, takes its engine
 * through creation, surface creation, a 1080x1920 surface change and visibility, runs the frames
 * posted to the main looper, and returns the scene's first object as Items. views and texts read a
 * screen back by walking its view tree. Before each test, restartApp clears API's static settings
 * field by reflection. settingsSetTheWallpapersSpeedAndKeepIt also calls it partway through to
 * check that a saved value is read back.
 */
package com.fentetra.leaves;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.WallpaperInfo;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.amaxsoftware.lwpsengine.OGEWallpaper;
import com.amaxsoftware.oge.objects.SceneObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class LeavesTest {
    /** Starts the wallpaper as Android does, with a phone's surface, and runs its frames. */
    static Items startWallpaper(int seconds) {
        // buildService().create() only runs the service's onCreate. The engine is then driven by
        // hand, because nothing here binds it as a live wallpaper.
        OGEWallpaper wallpaper = Robolectric.buildService(Wallpaper.class).create().get();
        OGEWallpaper.OGEEngine engine = (OGEWallpaper.OGEEngine) wallpaper.onCreateEngine();
        // The order is the one Android uses and is required. onCreate makes the renderer that the
        // surface callbacks use, and onSurfaceChanged writes into the OGEContext that
        // onSurfaceCreated builds. Any other order fails on a null.
        engine.onCreate(engine.getSurfaceHolder());
        engine.onSurfaceCreated(engine.getSurfaceHolder());
        engine.onSurfaceChanged(engine.getSurfaceHolder(), 0, 1080, 1920);
        // Becoming visible posts the first frame. idleFor then advances the main looper's clock,
        // and each frame posts the next one 16 ms later, so 12 seconds gives about 750 frames.
        engine.onVisibilityChanged(true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
        // The cast holds only while Items is the first object in the scene list.
        return (Items) engine.getRenderer().getOgeContext().getObjects().get(0);
    }

    /** The views of a type on an activity's screen, below its action bar, in order. */
    static <T extends View> List<T> views(Activity activity, Class<T> type) {
        List<T> found = new ArrayList<>();
        collect(activity.findViewById(android.R.id.content), type, found);
        return found;
    }

    /**
     * The walk is depth first, with each parent before its children, so on these vertical layouts
     * the list follows the on-screen order.
     */
    private static <T extends View> void collect(View view, Class<T> type, List<T> found) {
        if (type.isInstance(view)) found.add(type.cast(view));
        if (view instanceof ViewGroup group) {
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), type, found);
        }
    }

    /**
     * Button is a subclass of TextView, so buttons count too: the launcher's Settings button gives
     * "Settings" and the ad banner gives "Ad".
     */
    static List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        for (TextView view : views(activity, TextView.class)) {
            texts.add(view.getText().toString());
        }
        return texts;
    }

    /** API keeps one settings manager for the process; each test is a fresh start of the app. */
    @Before
    public void restartApp() throws Exception {
        // getDeclaredField throws if the field is renamed. set(null, null) works because the field
        // is static and needs no instance.
        Field settings = API.class.getDeclaredField("settings");
        settings.setAccessible(true);
        settings.set(null, null);
    }

    @Test
    public void wallpaperSpawnsMovesAndDrawsBranchesAndLeaves() {
        Items items = startWallpaper(12);

        Set<String> kinds = new HashSet<>();
        for (SceneObject item : items.items) {
            // The regex drops everything from a dot, digits and ": " onward, so "branch.left.3: a"
            // becomes "branch.left".
            kinds.add(item.getId().replaceAll("\\.\\d+: .*", ""));
            // Each spawns at z -500 and moves toward the viewer at 100 a second.
            assertEquals(item.getId(), -500f + item.getLifeTime() / 10f, item.getPosition()[2], 0.01f);
            // Those past z 0 are gone.
            assertTrue(item.getId(), item.getPosition()[2] <= 0f);
            // Leaves and branches alike must be drawn by BranchDrawer.
            assertTrue(item.getModelDrawer() instanceof BranchDrawer);
        }
        // An exact set match means that within 12 seconds each of the three kinds has spawned and
        // no other kind has.
        assertEquals(Set.of("branch.left", "branch.right", "leaf"), kinds);
    }

    @Test
    public void packageManagerListsWallpaperWithItsSettings() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // GET_META_DATA is needed because WallpaperInfo reads the wallpaper XML named in the
        // service's meta-data. Without that meta-data the constructor throws.
        List<ResolveInfo> services = app.getPackageManager().queryIntentServices(
                new Intent(WallpaperService.SERVICE_INTERFACE), PackageManager.GET_META_DATA);
        assertEquals(1, services.size());
        WallpaperInfo info = new WallpaperInfo(app, services.get(0));
        assertEquals(Wallpaper.class.getName(), info.getServiceName());
        assertEquals(Settings.class.getName(), info.getSettingsActivity());
    }

    @Test
    public void settingsSetTheWallpapersSpeedAndKeepIt() throws Exception {
        // setup() runs create, start and resume. Each setting gives its title and then its
        // percentage, and the ad comes last, because SeekBars are not TextViews.
        Settings settings = Robolectric.buildActivity(Settings.class).setup().get();
        assertEquals(List.of("Movement speed", "100%", "Sakura intensity", "100%", "Branches intensity", "100%", "Ad"), texts(settings));

        // A change made in code still reaches the change listener, so the value is saved and the
        // text at index 1, the first setting's description, updates.
        views(settings, SeekBar.class).get(0).setProgress(7);
        assertEquals("70%", texts(settings).get(1));

        Items items = startWallpaper(6);
        // Each branch then moves at its base 100 a second times 0.7, which is the 70 checked
        // below.
        assertEquals(0.7f, Items.SPEED_MULT, 0f);
        SceneObject branch = null;
        for (SceneObject item : items.items) {
            if (item.getId().startsWith("branch")) branch = item;
        }
        // If no branch spawned within 6 seconds, branch stays null and this line throws
        // NullPointerException.
        assertEquals(70f, branch.getSpeed()[2], 0.001f);

        restartApp();
        // With the in-memory settings cleared, getSettings has to build them again, so the 7 can
        // only come from what the SeekBar change saved.
        assertEquals(7, API.getSettings(RuntimeEnvironment.getApplication()).getItems().get(0).getValue());
    }

    @Test
    public void sakuraIntensityZeroStopsNewLeaves() {
        Settings settings = Robolectric.buildActivity(Settings.class).setup().get();
        // The second SeekBar is Sakura intensity, following the label order checked in the
        // previous test.
        views(settings, SeekBar.class).get(1).setProgress(0);

        Items items = startWallpaper(8);
        // This keeps the loop below from passing on an empty scene.
        assertTrue(items.items.size() > 0);
        for (SceneObject item : items.items) {
            assertTrue(item.getId(), item.getId().startsWith("branch"));
        }
    }

    @Test
    public void launcherOpensSettings() {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        assertEquals(List.of("Settings", "Ad"), texts(launcher));

        views(launcher, TextView.class).get(0).performClick();
        // Robolectric records the started activity instead of launching it, and
        // getNextStartedActivity reads that record.
        Intent started = shadowOf(launcher).getNextStartedActivity();
        assertEquals(Settings.class.getName(), started.getComponent().getClassName());
    }
}
