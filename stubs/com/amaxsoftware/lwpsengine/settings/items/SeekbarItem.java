// Stand-in for the wallpaper engine's seekbar setting: a key, a title, a maximum and a value.
package com.amaxsoftware.lwpsengine.settings.items;

import com.amaxsoftware.oge.OGEContext;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

public abstract class SeekbarItem {
    @XStreamAsAttribute
    private String key;
    @XStreamAsAttribute
    private String title;
    @XStreamAsAttribute
    private int max;
    @XStreamAsAttribute
    private int value;
    private transient String seekBarDescription;

    /**
     * Sets, through setSeekBarDescription, the text that the screen shows under the bar.
     */
    public abstract void updateSeekbarDescription(int progress);

    public abstract void apply(OGEContext context);

    public String getKey() {
        return key;
    }

    public String getTitle() {
        return title;
    }

    public int getMax() {
        return max;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public String getSeekBarDescription() {
        return seekBarDescription;
    }

    public void setSeekBarDescription(String seekBarDescription) {
        this.seekBarDescription = seekBarDescription;
    }
}
