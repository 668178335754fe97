// Stand-in for the wallpaper engine's settings screen: for each item its title, a SeekBar at its
// value and its description, then the ads.
package com.amaxsoftware.lwpsengine.settings;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.amaxsoftware.common.ads.IActivityAdsManager;
import com.amaxsoftware.lwpsengine.settings.items.SeekbarItem;

public abstract class SettingsActivity extends Activity {
    public abstract SettingsManager getSettingsManager();

    protected abstract IActivityAdsManager createAdsManager();

    protected abstract boolean displayAds();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);

        SettingsManager manager = getSettingsManager();
        for (SeekbarItem item : manager.getItems()) {
            TextView title = new TextView(this);
            title.setText(item.getTitle());
            TextView description = new TextView(this);
            item.updateSeekbarDescription(item.getValue());
            description.setText(item.getSeekBarDescription());

            SeekBar bar = new SeekBar(this);
            bar.setMax(item.getMax());
            bar.setProgress(item.getValue());
            bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    item.setValue(progress);
                    manager.save(item);
                    item.updateSeekbarDescription(progress);
                    description.setText(item.getSeekBarDescription());
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            });

            layout.addView(title);
            layout.addView(bar);
            layout.addView(description);
        }

        if (displayAds()) {
            createAdsManager().showAds(this, layout);
        }
        setContentView(layout);
    }
}
