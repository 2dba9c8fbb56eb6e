/*
 * Second splash screen: a banner ad at creation, a single sideways-scrolling row of promoted apps
 * in shuffled order with a native banner, and buttons to start the main content, rate the app,
 * open the privacy policy, or browse more apps. The row and native banner load through loadAds
 * when the connectivity receiver fires. onResume preloads an interstitial that guards both the
 * start button and Back. Back shows that interstitial and then opens the exit screen with request
 * code 3; an OK result from it finishes this screen too. Ads are released in onDestroy.
 */
package com.oblalix.onlinedrivinglicence.applydrivinglicence.SplashExit.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.oblalix.onlinedrivinglicence.applydrivinglicence.AppContent.AC_StartActivity;
import com.oblalix.onlinedrivinglicence.applydrivinglicence.R;
import com.oblalix.onlinedrivinglicence.applydrivinglicence.SplashExit.Receiver.S_NetworkChangeReceiver;

import java.util.ArrayList;
import java.util.Collections;

import adapters.SecondSplashAppAdapter;

public class S_SecondSplashActivity extends AppCompatActivity implements View.OnClickListener {
    RecyclerView splashRecyclerView;
    RecyclerView.LayoutManager layoutManager;
    private SecondSplashAppAdapter adapter;
    private ArrayList<com.pesonal.adsdk.AppModel> ads;
    private S_NetworkChangeReceiver networkReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.s_activity_second_splash);

        com.pesonal.adsdk.AdManager.getInstance(this).showBannerAd(this, new com.pesonal.adsdk.AdManager.BannerAdListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdFailed() {
            }
        });
        initRecyclerView();
    }

    private void initRecyclerView() {
        splashRecyclerView = findViewById(R.id.rv_splash_apps);
        splashRecyclerView.setHasFixedSize(true);
        int spanCount = 1;
        int orientation = GridLayoutManager.HORIZONTAL;
        boolean reverseLayout = false;

        // A span count of 1 with horizontal orientation gives a single row that scrolls sideways.
        layoutManager = new GridLayoutManager(this, spanCount, orientation, reverseLayout);
        splashRecyclerView.setLayoutManager(layoutManager);
    }

    /**
     * Opens the SDK's more-apps URL. A null or empty URL, or any failure, shows the connection
     * toast instead.
     */
    private void openMoreApps() {
        try {
            com.pesonal.adsdk.AdManager.getInstance(S_SecondSplashActivity.this);
            // The URL is a static field of the SDK, and the getInstance results here are
            // discarded. Both null and "" fall through to the toast below.
            if (com.pesonal.adsdk.AdManager.moreAppsUrl != null) {
                com.pesonal.adsdk.AdManager.getInstance(S_SecondSplashActivity.this);
                if (!com.pesonal.adsdk.AdManager.moreAppsUrl.equals("")) {
                    com.pesonal.adsdk.AdManager.getInstance(S_SecondSplashActivity.this);
                    Uri uri = Uri.parse(com.pesonal.adsdk.AdManager.moreAppsUrl);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                    return;
                }
            }
            Toast.makeText(S_SecondSplashActivity.this, "Please Check Internet Connenction", Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            Toast.makeText(S_SecondSplashActivity.this, "Please Check Internet Connenction", Toast.LENGTH_LONG).show();
        }
    }

    public void rateApp() {
        Uri uri = Uri.parse("market://details?id="
                + getPackageName());
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(S_SecondSplashActivity.this, "Please Check Internet Connenction", Toast.LENGTH_LONG).show();
        }
    }

    private void displayAds(ArrayList<com.pesonal.adsdk.AppModel> ads) {
        // The list is shuffled in place before binding, so each load shows the apps in a new
        // order.
        Collections.shuffle(ads);
        splashRecyclerView.setVisibility(View.VISIBLE);
        adapter = new SecondSplashAppAdapter(this, ads);
        splashRecyclerView.setAdapter(adapter);
    }

    public void loadAds() {
        com.pesonal.adsdk.AdManager.getInstance(this).showNativeBanner(this, findViewById(R.id.native_ad_container), new com.pesonal.adsdk.AdManager.NativeAdListener() {
            @Override
            public void onAdLoaded() {
                // The flad frame is shown only once the native banner has loaded and is set GONE
                // on failure, so a failed ad leaves no empty space.
                FrameLayout frameLayout = findViewById(R.id.flad);
                frameLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailed() {
                FrameLayout frameLayout = findViewById(R.id.flad);
                frameLayout.setVisibility(View.GONE);
            }
        });
        ads = com.pesonal.adsdk.AdManager.getInstance(this).getSplashApps();
        displayAds(ads);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 3 comes only from the exit screen started in onBackPressed; an OK result
        // from it closes this screen as well.
        if (resultCode == RESULT_OK && requestCode == 3) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        com.pesonal.adsdk.AdManager.getInstance(this).prepareBackPressAd();
        // The exit screen is opened only from onAdClosed, so Back leads anywhere only when the SDK
        // invokes that callback.
        com.pesonal.adsdk.AdManager.getInstance(this).showInterstitialAd(this, new com.pesonal.adsdk.AdManager.AdCloseListener() {
            @Override
            public void onAdClosed() {
                Intent intent = new Intent(S_SecondSplashActivity.this, S_ExitActivity.class);
                startActivityForResult(intent, 3);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_start:
                // The main content opens only after the interstitial closes. This screen is not
                // finished, so it stays behind in the back stack.
                com.pesonal.adsdk.AdManager.getInstance(this).showInterstitialAd(this, new com.pesonal.adsdk.AdManager.AdCloseListener() {
                    @Override
                    public void onAdClosed() {
                        Intent intent = new Intent(S_SecondSplashActivity.this, AC_StartActivity.class);
                        startActivity(intent);
                    }
                });
                break;
            case R.id.iv_rate2:
                rateApp();
                break;
            case R.id.iv_privacy:
                // The privacy page needs both a connection and a non-null privacyPolicyUrl. Unlike
                // openMoreApps, an empty URL passes this check.
                if (!utils.NetworkUtil.isConnected(this)) {
                    Toast.makeText(getApplicationContext(), "Please Check Internet Connection", Toast.LENGTH_SHORT).show();

                } else {
                    com.pesonal.adsdk.AdManager.getInstance(this);
                    if (com.pesonal.adsdk.AdManager.privacyPolicyUrl != null) {
                        Intent mIntent = new Intent(S_SecondSplashActivity.this, S_WebActivity.class);
                        startActivity(mIntent);
                    } else {
                        Toast.makeText(getApplicationContext(), "Please Check Internet Connection", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case R.id.iv_more:
                // The connection is checked first; openMoreApps then does its own null and empty
                // checks on the URL.
                if (!utils.NetworkUtil.isConnected(this)) {
                    Toast.makeText(S_SecondSplashActivity.this, "Please Check Internet Connenction", Toast.LENGTH_SHORT).show();
                } else {
                    openMoreApps();
                }
                break;
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // A new interstitial is requested on every resume, so one is loading again after the user
        // returns from another screen.
        com.pesonal.adsdk.AdManager.getInstance(this).loadInterstitialAd(this, new com.pesonal.adsdk.AdManager.InterstitialLoadListener() {
            @Override
            public void onLoaded() {
            }

            @Override
            public void onFailed() {
            }
        });
        networkReceiver = new S_NetworkChangeReceiver(this);
        registerReceiver(networkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    protected void onPause() {
        super.onPause();
        unregisterReceiver(networkReceiver);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ads are released only here; onPause merely unregisters the receiver.
        com.pesonal.adsdk.AdManager.getInstance(this).destroyAds();
    }
}
