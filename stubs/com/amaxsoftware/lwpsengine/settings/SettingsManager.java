// Stand-in for the wallpaper engine's settings manager: the items of a settings file, in the
// file's order, with their values saved in SharedPreferences.
package com.amaxsoftware.lwpsengine.settings;

import android.content.Context;
import android.content.SharedPreferences;

import com.amaxsoftware.lwpsengine.EWorkType;
import com.amaxsoftware.lwpsengine.settings.items.SeekbarItem;
import com.amaxsoftware.oge.OGEContext;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.List;

@XStreamAlias("settings")
public class SettingsManager {
    @XStreamImplicit
    private List<SeekbarItem> items;
    private transient Context context;
    private transient EWorkType workType;

    void setContext(Context context) {
        this.context = context;
    }

    public List<SeekbarItem> getItems() {
        return items;
    }

    public void setWorkType(EWorkType workType) {
        this.workType = workType;
    }

    /**
     * Gives each item its saved value where there is one, else keeps the file's.
     */
    public void init() {
        for (SeekbarItem item : items) {
            item.setValue(getPreferences().getInt(item.getKey(), item.getValue()));
        }
    }

    public void save(SeekbarItem item) {
        getPreferences().edit().putInt(item.getKey(), item.getValue()).apply();
    }

    public void apply(OGEContext context) {
        for (SeekbarItem item : items) {
            item.apply(context);
        }
    }

    private SharedPreferences getPreferences() {
        return context.getSharedPreferences("settings", Context.MODE_PRIVATE);
    }
}
