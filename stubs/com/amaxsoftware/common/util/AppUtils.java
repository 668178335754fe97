// Stand-in for the maker's common app helpers.
package com.amaxsoftware.common.util;

import android.content.Context;

public class AppUtils {
    /**
     * True only when this app's own package is the one that the string ProVersionPackage names.
     */
    public static boolean isProVersion(Context context) {
        int id = context.getResources().getIdentifier("ProVersionPackage", "string", context.getPackageName());
        return context.getPackageName().equals(context.getString(id));
    }
}
