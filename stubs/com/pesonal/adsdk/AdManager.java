// Stand-in for the ad SDK's ad manager (com.pesonal.adsdk), which no registry serves. It never
// shows an ad: every show, load and preload reports at once that no ad came, and every close-type
// callback is called at once so the screen goes on. The promoted apps are read from the app's
// shared preferences named after its package.
package com.pesonal.adsdk;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.ViewGroup;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

public class AdManager {
    public static SharedPreferences preferences;
    public static String moreAppsUrl;
    public static String privacyPolicyUrl;
    private static final AdManager instance = new AdManager();
    private Context context;

    public interface InterstitialLoadListener {
        void onLoaded();

        void onFailed();
    }

    public interface AdCloseListener {
        void onAdClosed();
    }

    public interface InterstitialCloseListener extends AdCloseListener {
    }

    public interface InterstitialCallback {
        void onAdFinished();
    }

    public interface NativeAdListener {
        void onAdLoaded();

        void onAdFailed();
    }

    public interface BannerAdListener extends NativeAdListener {
    }

    public interface PreloadListener extends NativeAdListener {
    }

    public interface AppOpenAdListener extends NativeAdListener {
    }

    public interface FullScreenAdListener {
        void onAdShown();

        void onAdFailed();
    }

    public interface ResumeAdListener extends FullScreenAdListener {
    }

    public static AdManager getInstance(Context context) {
        instance.context = context.getApplicationContext();
        return instance;
    }

    public void loadInterstitialAd(Activity activity, InterstitialLoadListener listener) {
        listener.onFailed();
    }

    public void showSplashInterstitialAd(Activity activity, AdCloseListener listener) {
        listener.onAdClosed();
    }

    public void showInterstitialAd(Activity activity, AdCloseListener listener) {
        listener.onAdClosed();
    }

    public void showInterstitial(Activity activity, InterstitialCallback callback) {
        callback.onAdFinished();
    }

    public void showNativeAd(Activity activity, ViewGroup container, NativeAdListener listener) {
        listener.onAdFailed();
    }

    public void showNativeBanner(Activity activity, ViewGroup container, NativeAdListener listener) {
        listener.onAdFailed();
    }

    public void showNativeBannerAd(Activity activity, ViewGroup container, NativeAdListener listener) {
        listener.onAdFailed();
    }

    public void showBannerAd(Activity activity, BannerAdListener listener) {
        listener.onAdFailed();
    }

    public void preloadAd(Activity activity, PreloadListener listener) {
        listener.onAdFailed();
    }

    public void showAppOpenAd(Activity activity, AppOpenAdListener listener) {
        listener.onAdFailed();
    }

    public void showFullScreenAd(Activity activity, FullScreenAdListener listener) {
        listener.onAdFailed();
    }

    public void showResumeAd(Activity activity, ResumeAdListener listener) {
        listener.onAdFailed();
    }

    public void prepareBackPressAd() {
    }

    public void showBackPressAd() {
    }

    public void handleBackPressed() {
    }

    public void destroyAds() {
    }

    public void releaseAds() {
    }

    public ArrayList<AppModel> getSplashApps() {
        return readApps("app_splashApps");
    }

    public ArrayList<AppModel> getExitApps() {
        return readApps("app_exitApps");
    }

    /** The apps stored under the key as a JSON array of {"name", "package"}; empty when absent. */
    private ArrayList<AppModel> readApps(String key) {
        ArrayList<AppModel> apps = new ArrayList<>();
        String stored = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).getString(key, "[]");
        try {
            JSONArray array = new JSONArray(stored);
            for (int i = 0; i < array.length(); i++) {
                JSONObject app = array.getJSONObject(i);
                apps.add(new AppModel(app.getString("name"), app.getString("package")));
            }
        } catch (JSONException ignored) {
        }
        return apps;
    }
}
