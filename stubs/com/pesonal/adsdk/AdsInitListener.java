// Stand-in for the ad SDK's answer listener (com.pesonal.adsdk), which no registry serves.
package com.pesonal.adsdk;

import org.json.JSONObject;

/** Receives the ad server's answer, read by ADS_SplashActivity.initAds. */
public interface AdsInitListener {
    void onUpdate(String updateLink);

    void onSuccess();

    void onRedirect(String redirectLink);

    void onGetExtraData(JSONObject extraData);

    void onReload();
}
