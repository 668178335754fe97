/*
 * Lazily builds one shared SettingsManager from the settings.xml asset, sets it to pro or free
 * mode, and initialises it. The three seekbar setting types below are registered with the reader
 * so that their XML aliases resolve to these classes. When the manager is applied, each type
 * writes its progress divided by 10 into a static multiplier on Items. Items' generators read
 * those multipliers each time they decide whether to spawn an object.
 */
package com.fentetra.leaves;

import android.content.Context;

import com.amaxsoftware.common.util.AppUtils;
import com.amaxsoftware.lwpsengine.EWorkType;
import com.amaxsoftware.lwpsengine.settings.SettingsManager;
import com.amaxsoftware.lwpsengine.settings.SettingsReader;
import com.amaxsoftware.lwpsengine.settings.items.SeekbarItem;
import com.amaxsoftware.oge.OGEContext;
import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.io.IOException;

public class API {
    private static SettingsManager settings;

    /**
     * The manager is cached in a static field, so only the first caller's context is used for
     * reading the asset and for the pro check. Later calls return the same instance.
     */
    public static SettingsManager getSettings(Context context) {
        if (settings == null) {
            try {
                SettingsReader reader = new SettingsReader();
                // Without this registration the MovementSpeed, SakuraIntensity and
                // BranchesIntensity elements in settings.xml would not map to the subclasses
                // below.
                reader.setAdditionalClassesWithAnnonations(new Class<?>[]{
                        MovementSpeed.class,
                        SakuraIntensity.class,
                        BranchesIntensity.class
                });

                settings = reader.getConfiguredSM(context, "settings.xml");
            } catch (IOException e) {
                e.printStackTrace();
            }

            // The work type is set before init(), so initialisation already sees pro or free mode.
            settings.setWorkType(AppUtils.isProVersion(context) ? EWorkType.PRO : EWorkType.FREE);
            settings.init();
        }

        return settings;
    }

    @XStreamAlias("MovementSpeed")
    public static class MovementSpeed extends SeekbarItem {
        @Override
        public void updateSeekbarDescription(int progress) {
            // Shows progress scaled by 10 as a percentage; progress 7 displays "70%".
            this.setSeekBarDescription((progress * 10) + "%");
        }

        @Override
        public void apply(OGEContext context) {
            // A value of 10 gives 1.0, the default speed; 5 gives 0.5, which halves both spawn
            // rates and the z speed of newly spawned items.
            Items.SPEED_MULT = this.getValue() / 10f;
        }
    }

    @XStreamAlias("SakuraIntensity")
    public static class SakuraIntensity extends SeekbarItem {
        @Override
        public void updateSeekbarDescription(int progress) {
            this.setSeekBarDescription((progress * 10) + "%");
        }

        @Override
        public void apply(OGEContext context) {
            // A value of 0 makes the Leaves generator return Float.MAX_VALUE as its period, so no
            // leaves spawn.
            Items.SAKURA_INTENSITY_MULT = this.getValue() / 10f;
        }
    }

    @XStreamAlias("BranchesIntensity")
    public static class BranchesIntensity extends SeekbarItem {
        @Override
        public void updateSeekbarDescription(int progress) {
            this.setSeekBarDescription((progress * 10) + "%");
        }

        @Override
        public void apply(OGEContext context) {
            // This multiplier is shared by both branch generators, so left and right branches
            // change together.
            Items.BRANCHES_INTENSITY_MULT = this.getValue() / 10f;
        }
    }
}
