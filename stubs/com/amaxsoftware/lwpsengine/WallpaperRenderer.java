// Stand-in for the wallpaper engine's renderer: builds the scene when the surface is made and
// updates, advances and draws it on each frame.
package com.amaxsoftware.lwpsengine;

import android.content.Context;
import android.opengl.GLES20;
import android.opengl.Matrix;

import com.amaxsoftware.oge.OGEContext;

public abstract class WallpaperRenderer {
    private final Context context;
    private OGEContext ogeContext;

    public WallpaperRenderer(Context context, OGEWallpaper display) {
        this.context = context;
    }

    public abstract void initialize(OGEContext context);

    public abstract void update();

    public Context getContext() {
        return context;
    }

    public OGEContext getOgeContext() {
        return ogeContext;
    }

    public void onSurfaceCreated() {
        ogeContext = new OGEContext(context);
        initialize(ogeContext);
    }

    public void onSurfaceChanged(int width, int height) {
        GLES20.glViewport(0, 0, width, height);
        Matrix.perspectiveM(ogeContext.getProjectionMatrix(), 0, 60f, (float) width / height, 1f, 1000f);
    }

    public void onDrawFrame(long millis, int elapsedTime) {
        update();
        ogeContext.dt(millis, elapsedTime);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
        ogeContext.draw();
    }
}
