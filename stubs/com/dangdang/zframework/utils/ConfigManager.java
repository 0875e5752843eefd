/*
 * Stand-in for the maker's framework library (not served): ConfigManager, the app's version name
 * from the package manager.
 */
package com.dangdang.zframework.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class ConfigManager {
    private final Context context;

    public ConfigManager(Context context) {
        this.context = context;
    }

    /** versionName of this package, "" when it can't be read. */
    public String getVersionName() {
        try {
            String name = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
