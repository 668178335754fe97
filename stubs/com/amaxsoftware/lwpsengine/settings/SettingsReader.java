// Stand-in for the wallpaper engine's settings reader: reads an XML asset with XStream into a
// SettingsManager, taking the XStream annotations of the classes it is given.
package com.amaxsoftware.lwpsengine.settings;

import android.content.Context;

import com.thoughtworks.xstream.XStream;

import java.io.IOException;
import java.io.InputStream;

public class SettingsReader {
    private Class<?>[] additionalClasses = new Class<?>[0];

    public void setAdditionalClassesWithAnnonations(Class<?>[] classes) {
        additionalClasses = classes;
    }

    public SettingsManager getConfiguredSM(Context context, String asset) throws IOException {
        XStream xStream = new XStream();
        xStream.processAnnotations(SettingsManager.class);
        xStream.processAnnotations(additionalClasses);
        xStream.allowTypes(new Class<?>[]{SettingsManager.class});
        xStream.allowTypes(additionalClasses);

        try (InputStream in = context.getAssets().open(asset)) {
            SettingsManager manager = (SettingsManager) xStream.fromXML(in);
            manager.setContext(context);
            return manager;
        }
    }
}
