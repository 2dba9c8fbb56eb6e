/*
 * Shows the web link for the tile chosen on the menu screen and lets the user copy it to the
 * clipboard. onCreate takes the header from AC_OnlineDrivingActivity.selectedMenuTitle and uses
 * selectedMenuIndex to fill the static linkUrl, from a string resource for 1 to 12 or from a
 * literal for 13 and 14, and shows the same text. The copy listener reads linkUrl when it is
 * clicked, not when it is built. Ads come from AdManager: a full-screen ad gated by the showFb
 * extra, a native banner, a back-press ad and a release on destroy.
 */
package com.oblalix.onlinedrivinglicence.applydrivinglicence.AppContent.onlineDrivingLicence;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.oblalix.onlinedrivinglicence.applydrivinglicence.R;
import com.google.android.material.snackbar.Snackbar;
import com.pesonal.adsdk.AdManager;

public class AC_Open_Link_Activity extends androidx.appcompat.app.AppCompatActivity {

    /**
     * Static, so it outlives this activity instance: if the index matches no branch below, it
     * keeps the link from an earlier visit, or null if no link was set before.
     */
    public static String linkUrl;
    TextView headerText,linkText;
    ImageView backButton,copyButton;



    @Override
    public void onBackPressed() {
        super.onBackPressed();
        AdManager.getInstance(this).showBackPressAd();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_activity_open__link_);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // The default is true, so only a launch that sets showFb to false, as the menu screen
        // does, skips this ad.
        if (getIntent().getBooleanExtra("showFb",true)) {
            AdManager.getInstance(this).showFullScreenAd(this, new AdManager.FullScreenAdListener() {
                @Override
                public void onAdShown() {
                }

                @Override
                public void onAdFailed() {
                }
            });
        }

        AdManager.getInstance(this).showNativeBannerAd(this, findViewById(R.id.native_ad_container)
                , new AdManager.NativeAdListener() {
                    @Override
                    public void onAdLoaded() {

                    }

                    @Override
                    public void onAdFailed() {

                    }
                });


        backButton = findViewById(R.id.back);
        headerText = findViewById(R.id.btn_header);
        // Selecting the TextView lets a marquee ellipsize scroll a long title.
        headerText.setSelected(true);
        // Reads the title the menu screen stored just before it started this activity.
        headerText.setText(AC_OnlineDrivingActivity.selectedMenuTitle);
        copyButton = findViewById(R.id.copy_link);
        linkText = findViewById(R.id.textlink);
        // Fetched once here and passed to the copy listener, which keeps it for every click.
        final ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);


        backButton.setOnClickListener(new FinishClickListener());


        // The separate ifs each test a different index, so at most one of them runs. For index 3,
        // linkUrl becomes the text of R.string.new_ll_licence_apply and the same string is shown.
        // Index 0, or anything above 14, matches none and leaves linkText with its layout text.
        if (AC_OnlineDrivingActivity.selectedMenuIndex == 1) {
            linkUrl = getResources().getString(R.string.check_driving_licence);
            linkText.setText(linkUrl);
        }
        if (AC_OnlineDrivingActivity.selectedMenuIndex == 2) {
            linkUrl = getResources().getString(R.string.check_rc_status);
            linkText.setText(linkUrl);
        }
        if (AC_OnlineDrivingActivity.selectedMenuIndex == 3) {
            linkUrl = getResources().getString(R.string.new_ll_licence_apply);
            linkText.setText(linkUrl);
        }
        if (AC_OnlineDrivingActivity.selectedMenuIndex == 4) {
            linkUrl = getResources().getString(R.string.ll_test_appointment);
            linkText.setText(linkUrl);
        }
        if (AC_OnlineDrivingActivity.selectedMenuIndex == 5) {
            linkUrl = getResources().getString(R.string.mock_test_ll);
            linkText.setText(linkUrl);
        }
        if (AC_OnlineDrivingActivity.selectedMenuIndex == 6) {
            linkUrl = getResources().getString(R.string.edit_ll_application);
            linkText.setText(linkUrl);
        }
        if (AC_OnlineDrivingActivity.selectedMenuIndex == 7) {
            linkUrl = getResources().getString(R.string.print_ll);
            linkText.setText(linkUrl);
        }
        if (AC_OnlineDrivingActivity.selectedMenuIndex == 8) {
            linkUrl = getResources().getString(R.string.new_dl_application);
            linkText.setText(linkUrl);
        }
        if (AC_OnlineDrivingActivity.selectedMenuIndex == 9) {
            linkUrl = getResources().getString(R.string.dl_application_status);
            linkText.setText(linkUrl);
        }
        if (AC_OnlineDrivingActivity.selectedMenuIndex == 10) {
            linkUrl = getResources().getString(R.string.dl_test_cancel);
            linkText.setText(linkUrl);
        }
        if (AC_OnlineDrivingActivity.selectedMenuIndex == 11) {
            linkUrl = getResources().getString(R.string.free_payment_online);
            linkText.setText(linkUrl);
        }
        if (AC_OnlineDrivingActivity.selectedMenuIndex == 12) {
            linkUrl = getResources().getString(R.string.dl_test_appointment);
            linkText.setText(linkUrl);
        }
        // Indexes 13 and 14 use literal addresses instead of resources, with the same string
        // stored in the field and shown on screen.
        if (AC_OnlineDrivingActivity.selectedMenuIndex == 13) {
            linkUrl = "https://parivahan.gov.in/rcdlstatus/?pur_cd=101";
            linkText.setText("https://parivahan.gov.in/rcdlstatus/?pur_cd=101");
        }
        if (AC_OnlineDrivingActivity.selectedMenuIndex == 14) {
            linkUrl = "https://vahan.nic.in/nrservices/faces/user/citizen/citizenlogin.xhtml";
            linkText.setText("https://vahan.nic.in/nrservices/faces/user/citizen/citizenlogin.xhtml");
        }

        copyButton.setOnClickListener(new ClipboardCopyListener(clipboard));
    }

    /**
     * Copies linkUrl as it stands at click time, then confirms with a long Snackbar anchored on
     * the clicked view.
     */
    class ClipboardCopyListener implements View.OnClickListener {

        final ClipboardManager clipboard;

        ClipboardCopyListener(ClipboardManager clipboard) {
            this.clipboard = clipboard;
        }


        @Override
        public void onClick(View v) {
            // "Source Text" is only the clip's label; the copied content is linkUrl.
            ClipData clip = ClipData.newPlainText("Source Text", linkUrl);
            clipboard.setPrimaryClip(clip);
            Snackbar.make(v, "Link has been copied.", Snackbar.LENGTH_LONG)
                    .show();
        }


    }

    /**
     * Closes only this screen through finish(), without the back-press ad that onBackPressed
     * requests.
     */
    class FinishClickListener implements View.OnClickListener {


        @Override
        public void onClick(View v) {
            finish();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        AdManager.getInstance(this).releaseAds();

    }
}
