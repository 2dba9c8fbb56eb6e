// Stand-in for the ad SDK's promoted-app model (com.pesonal.adsdk), which no registry serves.
package com.pesonal.adsdk;

/** A promoted app: its name and its package. */
public class AppModel {
    private final String appName;
    private final String appPackage;

    public AppModel(String appName, String appPackage) {
        this.appName = appName;
        this.appPackage = appPackage;
    }

    public String getAppName() {
        return appName;
    }

    public String getAppPackage() {
        return appPackage;
    }
}
