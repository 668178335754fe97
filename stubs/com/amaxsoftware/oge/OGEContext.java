// Stand-in for the scene engine's context: resources, the scene's objects and the camera.
package com.amaxsoftware.oge;

import android.content.Context;
import android.opengl.Matrix;

import com.amaxsoftware.oge.objects.IDrawer;
import com.amaxsoftware.oge.objects.SceneObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public class OGEContext {
    private final Context context;
    private final Resources resources = new Resources();
    private final Objects objects = new Objects();
    private final Random random = new Random();
    // The camera sits at the origin and looks along -z.
    private final float[] viewMatrix = new float[16];
    private final float[] projectionMatrix = new float[16];

    public OGEContext(Context context) {
        this.context = context;
        Matrix.setIdentityM(viewMatrix, 0);
        Matrix.setIdentityM(projectionMatrix, 0);
    }

    public Context getAndroidContext() {
        return context;
    }

    public Resources getResources() {
        return resources;
    }

    public Objects getObjects() {
        return objects;
    }

    public Random getRandom() {
        return random;
    }

    public float[] getViewMatrix() {
        return viewMatrix;
    }

    public float[] getProjectionMatrix() {
        return projectionMatrix;
    }

    public void dt(long millis, int elapsedTime) {
        for (SceneObject object : objects) {
            object.dt(millis, elapsedTime, 0f);
        }
    }

    public void draw() {
        for (SceneObject object : objects) {
            object.draw();
        }
    }

    public static class Resources {
        private final Map<String, SceneObject> prototypes = new HashMap<>();
        private final Map<String, IDrawer> drawers = new HashMap<>();

        public SceneObject getObjectPrototype(String id) {
            return prototypes.get(id);
        }

        public void addObjectPrototype(SceneObject prototype) {
            prototypes.put(prototype.getId(), prototype);
        }

        public IDrawer getDrawer(String id) {
            return drawers.get(id);
        }

        public void addDrawer(String id, IDrawer drawer) {
            drawers.put(id, drawer);
        }
    }

    /**
     * The scene's objects, kept in z-index order so that lower indexes are drawn first.
     */
    public static class Objects extends ArrayList<SceneObject> {
        public void addObject(SceneObject object) {
            int i = size();
            while (i > 0 && get(i - 1).getZIndex() > object.getZIndex()) {
                i--;
            }
            add(i, object);
        }
    }
}
