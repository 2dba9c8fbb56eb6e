// Stand-in for the ad SDK's splash base (com.pesonal.adsdk), which no registry serves. The ad
// server's answer is read from the app's shared preferences named after its package, so that a run
// or a test sets it there.
package com.pesonal.adsdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import androidx.appcompat.app.AppCompatActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class ADS_SplashActivity extends AppCompatActivity {
    /** Set from the answer: the app should not move on offline. */
    public boolean needInternet;
    private String redirectLink;

    public void initAds(Activity activity, int versionCode, AdsInitListener listener) {
        SharedPreferences answer = activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE);
        needInternet = answer.getBoolean("app_needInternet", false);
        AdManager.moreAppsUrl = answer.getString("app_moreAppsUrl", null);
        AdManager.privacyPolicyUrl = answer.getString("app_privacyPolicyUrl", null);
        String extraData = answer.getString("app_extraData", null);
        if (extraData != null) {
            try {
                listener.onGetExtraData(new JSONObject(extraData));
            } catch (JSONException ignored) {
            }
        }
        redirectLink = answer.getString("app_redirectLink", "");
        if (!redirectLink.isEmpty()) {
            listener.onRedirect(redirectLink);
        } else if (answer.getInt("app_versionCode", 0) > versionCode) {
            listener.onUpdate(answer.getString("app_updateLink", ""));
        } else if (answer.getBoolean("app_reload", false)) {
            answer.edit().putBoolean("app_reload", false).commit();
            listener.onReload();
        } else {
            listener.onSuccess();
        }
    }

    /** Opens the redirect link given by the answer. */
    public void openNewApp(Activity activity) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(redirectLink)));
    }
}
