// Stand-in for the wallpaper engine's Google ads manager. Google's ad service is not rebuilt:
// it puts a plain placeholder banner into the activity and loads nothing, so the ad unit ids
// go unused.
package com.amaxsoftware.lwpsengine.ads;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.amaxsoftware.common.ads.IActivityAdsManager;

public class GPSAdsManager implements IActivityAdsManager {
    public GPSAdsManager(String bannerId, String interstitialId) {
    }

    @Override
    public void showAds(Activity activity, ViewGroup container) {
        TextView banner = new TextView(activity);
        banner.setText("Ad");
        banner.setGravity(Gravity.CENTER);
        banner.setTextColor(Color.BLACK);
        banner.setBackgroundColor(Color.rgb(255, 193, 7));
        banner.setMinHeight((int) (50 * activity.getResources().getDisplayMetrics().density));
        container.addView(banner);
    }
}
