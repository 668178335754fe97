// Stand-in for the wallpaper engine's GL wallpaper service. It makes no GL surface: while
// visible, its engine runs about 60 frames a second on the main looper, and each frame's GL
// calls go to GLES20.
package com.amaxsoftware.lwpsengine;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

public abstract class OGEWallpaper extends WallpaperService {
    public abstract WallpaperRenderer getNewRenderer(OGEWallpaper display);

    @Override
    public Engine onCreateEngine() {
        return new OGEEngine();
    }

    public class OGEEngine extends Engine implements Runnable {
        private final Handler handler = new Handler(Looper.getMainLooper());
        private WallpaperRenderer renderer;
        private boolean visible;
        private long lastFrame;

        public WallpaperRenderer getRenderer() {
            return renderer;
        }

        @Override
        public void onCreate(SurfaceHolder surfaceHolder) {
            super.onCreate(surfaceHolder);
            renderer = getNewRenderer(OGEWallpaper.this);
        }

        @Override
        public void onSurfaceCreated(SurfaceHolder holder) {
            super.onSurfaceCreated(holder);
            renderer.onSurfaceCreated();
        }

        @Override
        public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            super.onSurfaceChanged(holder, format, width, height);
            renderer.onSurfaceChanged(width, height);
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            this.visible = visible;
            handler.removeCallbacks(this);
            if (visible) {
                lastFrame = SystemClock.uptimeMillis();
                handler.post(this);
            }
        }

        @Override
        public void onDestroy() {
            onVisibilityChanged(false);
            super.onDestroy();
        }

        @Override
        public void run() {
            long now = SystemClock.uptimeMillis();
            renderer.onDrawFrame(now, (int) (now - lastFrame));
            lastFrame = now;
            if (visible) {
                handler.postDelayed(this, 16);
            }
        }
    }
}
