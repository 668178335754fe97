/*
 * Live wallpaper service that creates a new Renderer for each display, passing the display as the
 * Context.
 */
package com.fentetra.leaves;

import com.amaxsoftware.lwpsengine.OGEWallpaper;
import com.amaxsoftware.lwpsengine.WallpaperRenderer;

public class Wallpaper extends OGEWallpaper{
    @Override
    public WallpaperRenderer getNewRenderer(OGEWallpaper display) {
        return new Renderer(display, display);
    }
}
