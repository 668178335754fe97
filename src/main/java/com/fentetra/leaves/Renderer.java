/*
 * Sets up the wallpaper scene and keeps it in sync with the settings. initialize loads the
 * context, resources and scene configuration from assets, then the glowworm resources and scene
 * pair and the leaf resources. It then builds the Items object, fills in its static branch ranges
 * and adds it to the scene. update runs repeatedly and reapplies the shared settings each time,
 * which refreshes the Items multipliers.
 */
package com.fentetra.leaves;

import android.content.Context;

import com.amaxsoftware.lwpsengine.OGEWallpaper;
import com.amaxsoftware.lwpsengine.WallpaperRenderer;
import com.amaxsoftware.oge.OGEContext;
import com.amaxsoftware.oge.configuration.ConfigurationReader;

public class Renderer extends WallpaperRenderer {
    public Renderer(Context context, OGEWallpaper display) {
        super(context,display);
    }

    @Override
    public void initialize(OGEContext context) {
        ConfigurationReader configurationReader = new ConfigurationReader(context);

        configurationReader.readContextConfigurationFromAssets("context.xml");
        configurationReader.readResourcesConfigurationFromAssets("resources.xml");
        configurationReader.readSceneConfigurationFromAssets("scene.xml");
        configurationReader.readResourcesConfigurationFromAssets("glowworms/glowworms_res.xml");
        configurationReader.readResourcesScenePair("glowworms/fireflies");
        // These resources must load before Items is built, because the generator constructors look
        // up the leaf.N and branch.* prototypes by id.
        configurationReader.readResourcesConfigurationFromAssets("leaves/res.xml");

        Items items = new Items("items", context);
        // Calling init before the ranges are set is fine, because the ranges are read only when a
        // branch spawns.
        items.init(context);

        items.setZIndex(200);

        // Left branches spawn at x -200 and right branches at x 200. Both have y from -200 to 200
        // and z -500, at a scale of 0.4 to 0.5.
        Items.branchesPosFrom = new float[]{-200f,-200f,-500f};
        Items.branchesPosTo = new float[]{-200f,200f,-500f};

        Items.branchesScalingFrom = 0.4f;
        Items.branchesScalingTo = 0.5f;

        Items.branchesRotFrom = new float[]{0f,0f,-15f};
        Items.branchesRotTo = new float[]{0f,0f,15f};

        Items.branchesRightPosFrom = new float[]{200f,-200f,-500f};
        Items.branchesRightPosTo = new float[]{200f,200f,-500f};

        Items.branchesRightScalingFrom = 0.4f;
        Items.branchesRightScalingTo = 0.5f;

        Items.branchesRightRotFrom = new float[]{0f,0f,-15f};
        Items.branchesRightRotTo = new float[]{0f,0f,15f};

        context.getObjects().addObject(items);
    }

    @Override
    public void update()
    {
        API.getSettings(this.getContext()).apply(this.getOgeContext());
    }
}
