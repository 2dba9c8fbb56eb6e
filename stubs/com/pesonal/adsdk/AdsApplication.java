// Stand-in for the ad SDK's application class (com.pesonal.adsdk), which no registry serves.
// The SDK's start has nothing to set up here: the stand-in shows no ads.
package com.pesonal.adsdk;

import android.app.Application;

public class AdsApplication extends Application {
}
