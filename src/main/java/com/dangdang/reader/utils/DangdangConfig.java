/*
 * Supplies the server hosts and a fixed platform value. Each host lookup first checks a JVM system
 * property. If that is unset, it reads assets/config.properties again on every call and returns an
 * empty string when the key is missing.
 */
package com.dangdang.reader.utils;

import com.dangdang.reader.DDApplication;

import java.io.InputStream;
import java.util.Properties;

/**
 * Server hosts and platform settings. The hosts come from the system properties
 * dangdang.app.host / dangdang.h5.host, else from assets/config.properties (app.host, h5.host).
 */
public final class DangdangConfig {
    public static final String MODULE_STAG_ENVIRONMENT = "staging";
    /**
     * Not final, so other code can change the environment name at runtime.
     */
    public static String mEnvironment = "online";
    public static final AppConfig appConfig = new AppConfig();

    public static String getAppHost() {
        return setting("dangdang.app.host", "app.host");
    }

    public static String getAppH5Host() {
        return setting("dangdang.h5.host", "h5.host");
    }

    private static String setting(String property, String key) {
        String value = System.getProperty(property);
        if (value != null) {
            return value;
        }
        Properties properties = new Properties();
        // The assets are read through DDApplication's application, so it must already exist when a
        // host is first looked up.
        try (InputStream in = DDApplication.getApplication().getAssets().open("config.properties")) {
            properties.load(in);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return properties.getProperty(key, "");
    }

    public static final class AppConfig {
        public String getFromPlatform() {
            return "106";
        }
    }
}
