// Stand-in for the maker's common ads interface: shows an activity's ads.
package com.amaxsoftware.common.ads;

import android.app.Activity;
import android.view.ViewGroup;

public interface IActivityAdsManager {
    void showAds(Activity activity, ViewGroup container);
}
