/*
 * Serves as a home menu of five buttons, each of which opens another screen. onCreate inflates the
 * layout, goes fullscreen and asks the ad manager to fill the native ad container. It then
 * registers this activity as the click listener of all five buttons, so a single onClick routes
 * every tap by view id. Two of the entries start the same link screen and differ only in the title
 * and index they write to static fields of AC_OnlineDrivingActivity just before starting it.
 */
package com.oblalix.onlinedrivinglicence.applydrivinglicence.AppContent;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.oblalix.onlinedrivinglicence.applydrivinglicence.AppContent.RTOQuiz.AC_RTOExamActivity;
import com.oblalix.onlinedrivinglicence.applydrivinglicence.AppContent.TrafficSignal.AC_Traffice_lights;
import com.oblalix.onlinedrivinglicence.applydrivinglicence.AppContent.onlineDrivingLicence.AC_OnlineDrivingActivity;
import com.oblalix.onlinedrivinglicence.applydrivinglicence.AppContent.onlineDrivingLicence.AC_Open_Link_Activity;
import com.oblalix.onlinedrivinglicence.applydrivinglicence.R;

public class AC_StartActivity extends AppCompatActivity implements View.OnClickListener {

    private void openDrivingLicence() {
        startActivity(new Intent(this, AC_OnlineDrivingActivity.class));
    }

    /**
     * The menu choice travels through static fields of AC_OnlineDrivingActivity that are set
     * before the start call, and only the showFb flag goes in the intent. This entry writes index
     * 13.
     */
    private void openLicenceInfo() {
        AC_OnlineDrivingActivity.selectedMenuTitle = "Online License Info";
        AC_OnlineDrivingActivity.selectedMenuIndex = 13;
        startActivity(new Intent(this, AC_Open_Link_Activity.class).putExtra("showFb", true));
    }

    private void openRtoQuiz() {
        startActivity(new Intent(this, AC_RTOExamActivity.class));
    }

    private void openTrafficSignal() {
        startActivity(new Intent(this, AC_Traffice_lights.class));
    }

    /**
     * Takes the same path as openLicenceInfo but writes index 14 and its own title, replacing
     * whatever an earlier tap left in those static fields.
     */
    private void openVehicleOwner() {
        AC_OnlineDrivingActivity.selectedMenuTitle = "Online Vehicle Owner";
        AC_OnlineDrivingActivity.selectedMenuIndex = 14;
        startActivity(new Intent(this, AC_Open_Link_Activity.class).putExtra("showFb", true));
    }

    private void setupClickListeners() {
        findViewById(R.id.drivinglicence).setOnClickListener(this);
        findViewById(R.id.drivinglicenceinfo).setOnClickListener(this);
        findViewById(R.id.vehicleowner).setOnClickListener(this);
        findViewById(R.id.RTOQuiz).setOnClickListener(this);
        findViewById(R.id.trafficsignal).setOnClickListener(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onClick(View view) {
        // Any view id outside the five cases falls to default and does nothing.
        switch (view.getId()) {
            case R.id.RTOQuiz:
                openRtoQuiz();
                return;
            case R.id.drivinglicence:
                openDrivingLicence();
                return;
            case R.id.drivinglicenceinfo:
                openLicenceInfo();
                return;
            case R.id.trafficsignal:
                openTrafficSignal();
                return;
            case R.id.vehicleowner:
                openVehicleOwner();
                return;
            default:
                return;
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.ac_activity_start);
        // Passing the flag as both value and mask sets only that bit.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        com.pesonal.adsdk.AdManager.getInstance(this).showNativeAd(this, findViewById(R.id.native_ad_container), new com.pesonal.adsdk.AdManager.NativeAdListener() {

            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdFailed() {
            }
        });
        // Runs after setContentView, because findViewById can only find the buttons once the
        // layout has been inflated.
        setupClickListeners();
    }
}
