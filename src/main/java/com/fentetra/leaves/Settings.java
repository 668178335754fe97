/*
 * Settings screen that edits the shared manager from API.getSettings, using the application
 * context, and always shows ads through a GPSAdsManager.
 */
package com.fentetra.leaves;

import com.amaxsoftware.common.ads.IActivityAdsManager;
import com.amaxsoftware.lwpsengine.ads.GPSAdsManager;
import com.amaxsoftware.lwpsengine.settings.SettingsActivity;
import com.amaxsoftware.lwpsengine.settings.SettingsManager;

public class Settings extends SettingsActivity {
    @Override
    public SettingsManager getSettingsManager()
    {
        return API.getSettings(this.getApplicationContext());
    }

    @Override
    protected IActivityAdsManager createAdsManager()
    {
        return new GPSAdsManager("ca-app-pub-0000000000000000/0000000000", "ca-app-pub-0000000000000000/1111111111");
    }

    @Override
    protected boolean displayAds() {return true;}
}
