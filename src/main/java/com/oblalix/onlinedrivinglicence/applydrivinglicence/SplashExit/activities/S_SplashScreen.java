/*
 * Launch screen built on the ad SDK's splash base. onCreate sets up the app-open ad manager, logs
 * the signing-key hash, and passes the installed version code to initAds. The initAds listener
 * chooses the next step: an update dialog, an install dialog for a replacement app, a restart of
 * this screen, or, on success, optional app-open ads, an interstitial preload, and after four
 * seconds the splash interstitial followed by the first splash screen. Back is ignored throughout.
 */
package com.oblalix.onlinedrivinglicence.applydrivinglicence.SplashExit.activities;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.oblalix.onlinedrivinglicence.applydrivinglicence.R;
import com.pesonal.adsdk.ADS_SplashActivity;
import com.pesonal.adsdk.AdsInitListener;
import com.pesonal.adsdk.AppOpenManager;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import org.json.JSONObject;

public class S_SplashScreen extends ADS_SplashActivity {
    /**
     * Returns true only when there is an active network that reports connected; a null
     * NetworkInfo, meaning no default network, gives false.
     */
    private boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature must run before any content is set, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.s_activity_splash_screen);
        AppOpenManager.initialize(this);
        printKeyHash();
        // getVersionCode returns 0 when the package info cannot be read, so the SDK receives 0 in
        // that case.
        initAds(this, getVersionCode(), new AdsInitListener() {
            @Override
            public void onUpdate(String string) {
                Log.e("my_log", "onUpdate: " + string);
                showUpdateDialog(string);
            }

            @Override
            public void onSuccess() {
                Log.e("kestrel","ADSinit onsuccess: ");
                // The chained assignment also stores these same preferences in the SDK's static
                // AdManager.preferences field.
                SharedPreferences app_prefs = com.pesonal.adsdk.AdManager.preferences = getSharedPreferences(getPackageName(), Context.MODE_PRIVATE);
                boolean appOpenEnabled = app_prefs.getBoolean("app_AppOpenAdStatus", false);
                String appOpenId = app_prefs.getString("AppOpenID", "");
                // App-open ads start only when the flag is true, an ID is stored, and a network is
                // connected. For example, a true flag with an empty AppOpenID skips this step.
                if (appOpenEnabled && !appOpenId.isEmpty()) {
                    if (isNetworkConnected()) {
                        new AppOpenManager();
                    }
                }

                com.pesonal.adsdk.AdManager.getInstance(S_SplashScreen.this).loadInterstitialAd(S_SplashScreen.this, new com.pesonal.adsdk.AdManager.InterstitialLoadListener() {
                    @Override
                    public void onLoaded() {
                    }

                    @Override
                    public void onFailed() {
                    }
                });
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // After the 4000 ms delay, if needInternet is set and there is no
                        // connection, only a toast is shown; this runnable schedules no retry, so
                        // the screen stays.
                        if (needInternet && !utils.NetworkUtil.isConnected(S_SplashScreen.this)) {
                            Toast.makeText(S_SplashScreen.this, "Please enable internet connection to further proceed!", Toast.LENGTH_SHORT).show();
                        } else {
                            openNextScreen();
                        }
                    }
                }, 4000);
            }

            @Override
            public void onRedirect(String string) {
                Log.e("my_log", "onRedirect: " + string);
                showInstallDialog(string);
            }

            @Override
            public void onGetExtraData(JSONObject jsonObject) {
                Log.e("my_log", "ongetExtradata: " + jsonObject.toString());
            }

            @Override
            public void onReload() {
                // Restarts by launching a fresh instance of this screen and finishing the current
                // one.
                Intent intent = new Intent(S_SplashScreen.this, S_SplashScreen.class);
                startActivity(intent);
                finish();
            }
        });
    }

    private void openNextScreen() {
        // The first splash screen opens, and this screen finishes, only inside onAdClosed.
        com.pesonal.adsdk.AdManager.getInstance(this).showSplashInterstitialAd(this, new com.pesonal.adsdk.AdManager.AdCloseListener() {
            @Override
            public void onAdClosed() {
                Intent intent = new Intent(S_SplashScreen.this, S_FirstSplashActivity.class);
                startActivity(intent);
                finish();
            }
        });

    }

    /**
     * Logs, for each signing certificate, the Base64 form of its SHA-1 digest. Every failure is
     * logged and swallowed, so startup continues.
     */
    private void printKeyHash() {
        try {
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                String hashkey = new String(Base64.encode(md.digest(), Base64.DEFAULT));
                Log.e("kestrel_hash key", hashkey);
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("kestrel_name not found", e.toString());
        } catch (NoSuchAlgorithmException e) {
            Log.e("kestrel_no such algorithm", e.toString());
        } catch (Exception e) {
            Log.e("kestrel_exception", e.toString());
        }
    }

    public int getVersionCode() {
        PackageManager pm = getPackageManager();
        PackageInfo pInfo = null;

        try {
            pInfo = pm.getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e1) {
            e1.printStackTrace();
        }

        return pInfo == null ? 0 : pInfo.versionCode;
    }

    @Override
    public void onBackPressed() {
    }

    /**
     * Shows a dialog that cannot be cancelled, so its button is the only way forward. A missing
     * handler on tap is ignored and the dialog stays open.
     */
    public void showInstallDialog(String link) {
        final Dialog openDialog = new Dialog(this);
        openDialog.setCancelable(false);
        View decorView = getLayoutInflater().inflate(R.layout.installnewappdialog, null);
        openDialog.setContentView(decorView);
        TextView mUpdate = decorView.findViewById(R.id.update);
        TextView txt_title = decorView.findViewById(R.id.txt_title);
        TextView txt_decription = decorView.findViewById(R.id.txt_decription);
        mUpdate.setText("Install Now");
        txt_title.setText("Install our new app now and enjoy");
        txt_decription.setText("We have transferred our server, so install our new app by clicking the button below to enjoy the new features of app.");
        mUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    openNewApp(S_SplashScreen.this);
                } catch (ActivityNotFoundException ignored) {

                }
            }
        });
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            openDialog.create();
        }
        openDialog.show();
        Window window = openDialog.getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Set transparent background
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * Shows the same dialog layout with the description hidden. The button opens the link from
     * onUpdate in a viewer. The dialog cannot be cancelled and is never dismissed here, so it
     * remains after the link opens.
     */
    public void showUpdateDialog(final String link) {
        final Dialog openDialog = new Dialog(this);
        openDialog.setCancelable(false);
        View decorView = getLayoutInflater().inflate(R.layout.installnewappdialog, null);
        openDialog.setContentView(decorView);
        TextView mUpdate = decorView.findViewById(R.id.update);
        TextView txt_title = decorView.findViewById(R.id.txt_title);
        TextView txt_decription = decorView.findViewById(R.id.txt_decription);
        mUpdate.setText("Update Now");
        txt_title.setText("Update our new app now and enjoy");
        txt_decription.setText("");
        txt_decription.setVisibility(View.GONE);
        mUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Uri uri = Uri.parse(link);
                    Intent intent = new Intent(Intent.ACTION_VIEW,
                            uri);
                    startActivity(intent);
                } catch (ActivityNotFoundException ignored) {
                }
            }
        });
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            openDialog.create();
        }

        openDialog.show();
        Window window = openDialog.getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Set transparent background
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

}
