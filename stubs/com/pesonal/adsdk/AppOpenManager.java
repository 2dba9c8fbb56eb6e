// Stand-in for the ad SDK's app-open ad manager (com.pesonal.adsdk), which no registry serves.
// It shows no ad.
package com.pesonal.adsdk;

import android.content.Context;

public class AppOpenManager {
    public static void initialize(Context context) {
    }
}
