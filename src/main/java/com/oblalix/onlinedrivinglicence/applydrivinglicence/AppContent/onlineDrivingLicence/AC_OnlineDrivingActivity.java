/*
 * Presents a menu screen of twelve link tiles and eight document buttons, and requests full-screen
 * and native ads when it opens. A tile click stores its number and title in two static fields,
 * then opens AC_Open_Link_Activity, which reads those fields in its onCreate to choose its header
 * and link, so they must be set before that launch. A document button instead sends a fixed key
 * string to AC_DocViewer as the "KEY" extra. Both kinds of navigation go through startAfterAd, so
 * the next screen starts only from the interstitial callback.
 */
package com.oblalix.onlinedrivinglicence.applydrivinglicence.AppContent.onlineDrivingLicence;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.oblalix.onlinedrivinglicence.applydrivinglicence.R;
import com.pesonal.adsdk.AdManager;

public class AC_OnlineDrivingActivity extends AppCompatActivity implements View.OnClickListener {

    // Read by AC_Open_Link_Activity to pick the header and the link it shows.
    public static int selectedMenuIndex;
    /**
     * Header text for the link screen; it stays null until the first tile click, because static
     * String fields default to null.
     */
    public static String selectedMenuTitle;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_activity_online_driving_new);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Both callbacks are empty, so the screen behaves the same whether the ad shows or fails.
        AdManager.getInstance(this).showFullScreenAd(this, new AdManager.FullScreenAdListener() {
            @Override
            public void onAdShown() {

            }

            @Override
            public void onAdFailed() {
            }
        });
        // Assumes native_ad_container is a ViewGroup in this layout; a different view
        // type there throws ClassCastException here.
        AdManager.getInstance(this).showNativeAd(this, findViewById(R.id.native_ad_container)
                , new AdManager.NativeAdListener() {
                    @Override
                    public void onAdLoaded() {

                    }

                    @Override
                    public void onAdFailed() {

                    }
                });
        // Runs after the ad requests. If an id is missing from the layout, findViewById returns
        // null and the following setOnClickListener throws NullPointerException.
        bindClickListeners();
    }



    /**
     * Makes this activity the one click handler for the back icon, the eight document buttons and
     * the twelve tiles; onClick tells them apart by view id.
     */
    private void bindClickListeners() {

        ImageView ic_back = findViewById(R.id.ic_back);
        ic_back.setOnClickListener(this);
        findViewById(R.id.btnVR).setOnClickListener(this);
        findViewById(R.id.btnRCRenew).setOnClickListener(this);
        findViewById(R.id.btnDupRC).setOnClickListener(this);
        findViewById(R.id.btnHPEndor).setOnClickListener(this);
        findViewById(R.id.btnVehReass).setOnClickListener(this);
        findViewById(R.id.btnHPCancel).setOnClickListener(this);
        findViewById(R.id.btnAddChange).setOnClickListener(this);
        findViewById(R.id.btnNoObj).setOnClickListener(this);
        findViewById(R.id.img1).setOnClickListener(this);
        findViewById(R.id.img2).setOnClickListener(this);
        findViewById(R.id.img3).setOnClickListener(this);
        findViewById(R.id.img4).setOnClickListener(this);
        findViewById(R.id.img5).setOnClickListener(this);
        findViewById(R.id.img6).setOnClickListener(this);
        findViewById(R.id.img7).setOnClickListener(this);
        findViewById(R.id.img8).setOnClickListener(this);
        findViewById(R.id.img9).setOnClickListener(this);
        findViewById(R.id.img10).setOnClickListener(this);
        findViewById(R.id.img11).setOnClickListener(this);
        findViewById(R.id.img12).setOnClickListener(this);

    }
    /**
     * The launch is deferred: startActivity is called only inside onAdFinished, so the user stays
     * on this screen until AdManager invokes that callback. The parameter is final because the
     * anonymous callback captures it.
     */
    private void startAfterAd(final Intent intent) {
        AdManager.getInstance(this).showInterstitial(AC_OnlineDrivingActivity.this, new AdManager.InterstitialCallback() {
            @Override
            public void onAdFinished() {
                startActivity(intent);
            }
        });
    }

    /**
     * With showFb set to false, the link screen skips its own full-screen ad after the
     * interstitial that precedes it here.
     */
    public void openLinkActivity() {
        startAfterAd(new Intent(AC_OnlineDrivingActivity.this, AC_Open_Link_Activity.class)
        .putExtra("showFb", false));
    }

    @Override
    public void onBackPressed() {
        // The default super call finishes the activity first, and the back-press ad is requested
        // afterwards.
        super.onBackPressed();
        AdManager.getInstance(this).showBackPressAd();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Asks AdManager to release its ads when this screen is destroyed; the link screen does
        // the same in its own onDestroy.
        AdManager.getInstance(AC_OnlineDrivingActivity.this).releaseAds();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after onCreate on the first start, so a resume ad is requested
        // on opening as well as on each return to the foreground.
        AdManager.getInstance(this).showResumeAd(this, new AdManager.ResumeAdListener() {
            @Override
            public void onAdShown() {

            }

            @Override
            public void onAdFailed() {

            }
        });
    }

    @Override
    public void onClick(View v) {
        // Each tile sets both static fields before calling openLinkActivity, because the link
        // screen reads them when it is created. For example, img5 stores 5 and "Mock Test LL", and
        // the link screen then loads R.string.mock_test_ll. An id not listed here does nothing.
        switch (v.getId()) {


            case R.id.img1:
                selectedMenuIndex = 1;
                selectedMenuTitle = "Check Driving Licence Status";
                openLinkActivity();
                break;
            case R.id.img2:
                selectedMenuIndex = 2;
                selectedMenuTitle = "Check RC Status";
                openLinkActivity();
                break;
            case R.id.img3:
                selectedMenuIndex = 3;
                selectedMenuTitle = "New LL Licence Apply";
                openLinkActivity();
                break;
            case R.id.img4:
                selectedMenuIndex = 4;
                selectedMenuTitle = "LL Test Appointment";
                openLinkActivity();
                break;
            case R.id.img5:
                selectedMenuIndex = 5;
                selectedMenuTitle = "Mock Test LL";
                openLinkActivity();
                break;
            case R.id.img6:
                selectedMenuIndex = 6;
                selectedMenuTitle = "Edit LL Application";
                openLinkActivity();
                break;
            case R.id.img7:
                selectedMenuIndex = 7;
                selectedMenuTitle = "Print Learner Licence";
                openLinkActivity();
                break;
            case R.id.img8:
                selectedMenuIndex = 8;
                selectedMenuTitle = "New DL Application";
                openLinkActivity();
                break;
            case R.id.img9:
                selectedMenuIndex = 9;
                selectedMenuTitle = "DL Application Status";
                openLinkActivity();
                break;
            case R.id.img10:
                selectedMenuIndex = 10;
                selectedMenuTitle = "DL Test Cancel";
                openLinkActivity();
                break;
            case R.id.img11:
                selectedMenuIndex = 11;
                selectedMenuTitle = "Free Payment Online";
                openLinkActivity();
                break;
            case R.id.img12:
                selectedMenuIndex = 12;
                selectedMenuTitle = "DL Test Appointment";
                openLinkActivity();
                break;
            // Each document button sends one fixed key under "KEY" to AC_DocViewer and leaves the
            // static fields unchanged, so they still hold the last tile's values.
            case R.id.btnVR:
                Intent vehicleRegistration = new Intent(AC_OnlineDrivingActivity.this, AC_DocViewer.class);
                vehicleRegistration.putExtra("KEY", "RCVR");
                startAfterAd(vehicleRegistration);
                break;
            case R.id.btnRCRenew:
                Intent rcRenewal = new Intent(AC_OnlineDrivingActivity.this, AC_DocViewer.class);
                rcRenewal.putExtra("KEY", "RCRENEW");
                startAfterAd(rcRenewal);
                break;
            case R.id.btnDupRC:
                Intent duplicateRc = new Intent(AC_OnlineDrivingActivity.this, AC_DocViewer.class);
                duplicateRc.putExtra("KEY", "RCDUPRC");
                startAfterAd(duplicateRc);
                break;
            case R.id.btnHPEndor:
                Intent hpEndorsement = new Intent(AC_OnlineDrivingActivity.this, AC_DocViewer.class);
                hpEndorsement.putExtra("KEY", "RCHPENDOR");
                startAfterAd(hpEndorsement);
                break;
            case R.id.btnVehReass:
                Intent vehicleReassignment = new Intent(AC_OnlineDrivingActivity.this, AC_DocViewer.class);
                vehicleReassignment.putExtra("KEY", "RCVEHREASS");
                startAfterAd(vehicleReassignment);
                break;
            case R.id.btnHPCancel:
                Intent hpCancellation = new Intent(AC_OnlineDrivingActivity.this, AC_DocViewer.class);
                hpCancellation.putExtra("KEY", "RCHPCANCEL");
                startAfterAd(hpCancellation);
                break;
            case R.id.btnAddChange:
                Intent addressChange = new Intent(AC_OnlineDrivingActivity.this, AC_DocViewer.class);
                addressChange.putExtra("KEY", "RCADDCHANGE");
                startAfterAd(addressChange);
                break;
            case R.id.btnNoObj:
                Intent noObjection = new Intent(AC_OnlineDrivingActivity.this, AC_DocViewer.class);
                noObjection.putExtra("KEY", "RCNOOBJ");
                startAfterAd(noObjection);
                break;
            // Calling onBackPressed makes the back icon finish the screen and also request the
            // back-press ad.
            case R.id.ic_back:
                onBackPressed();
                break;

        }
    }


}
