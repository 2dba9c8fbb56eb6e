/*
 * Exit screen with a three-column grid of promoted apps from the ad SDK and a yes/no exit panel. A
 * connectivity receiver, registered only while the screen is resumed, calls refreshApps, which
 * re-reads the exit-app list and rebuilds the grid. When that list is empty, the panel slides in
 * at once. Back reveals the panel if it is hidden. Yes opens the thank-you screen and then closes
 * this one; No just closes it.
 */
package com.oblalix.onlinedrivinglicence.applydrivinglicence.SplashExit.activities;

import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.oblalix.onlinedrivinglicence.applydrivinglicence.R;
import com.oblalix.onlinedrivinglicence.applydrivinglicence.SplashExit.Receiver.S_NetworkChangeReceiver;
import com.pesonal.adsdk.AppModel;

import java.util.ArrayList;

import adapters.ExitAppAdapter;

public class S_ExitActivity extends AppCompatActivity implements View.OnClickListener {
    private RecyclerView appRecyclerView;
    private ExitAppAdapter adapter;
    private ArrayList<AppModel> ads;
    private LinearLayout exitDialog;
    private ImageView yesButton, noButton;
    private S_NetworkChangeReceiver networkReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.s_activity_exit);

        initViews();
    }

    private void initViews() {
        appRecyclerView = findViewById(R.id.rvApplist);
        appRecyclerView.setHasFixedSize(true);
        int spanCount = 3;
        int orientation = GridLayoutManager.VERTICAL;
        boolean reverseLayout = false;

        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(this, spanCount, orientation, reverseLayout);
        appRecyclerView.setLayoutManager(layoutManager);

        exitDialog = findViewById(R.id.exit_dialog);
        exitDialog.setSelected(true);
        yesButton = findViewById(R.id.txtYes);
        yesButton.setOnClickListener(this);
        noButton = findViewById(R.id.txtNo);
        noButton.setOnClickListener(this);
    }

    private void displayApps(ArrayList<AppModel> ads) {
        appRecyclerView.setVisibility(View.VISIBLE);
        // With no apps to browse, the exit panel is shown straight away instead of waiting for
        // Back.
        if (ads.size() <= 0) {
            exitDialog.setVisibility(View.VISIBLE);
            exitDialog.setAnimation(AnimationUtils.loadAnimation(this, R.anim.s_anim_left_slide));
        }
        // A new adapter is built on every refresh and replaces the previous one.
        adapter = new ExitAppAdapter(this, ads);
        appRecyclerView.setAdapter(adapter);
    }

    public void refreshApps() {
        // onCreate never loads this list; the grid is filled only when the connectivity receiver
        // calls this method.
        ads = com.pesonal.adsdk.AdManager.getInstance(this).getExitApps();
        displayApps(ads);
    }

    @Override
    public void onBackPressed() {
        // Back never finishes this screen. It only reveals the panel when the panel is GONE, so
        // pressing Back while the panel is visible does nothing.
        if (exitDialog.getVisibility() == View.GONE) {
            exitDialog.setVisibility(View.VISIBLE);
            exitDialog.setAnimation(AnimationUtils.loadAnimation(this, R.anim.s_anim_left_slide));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txtYes:
                Intent intent = new Intent(S_ExitActivity.this, S_ThankyouActivity.class);
                startActivity(intent);
            // The txtYes case has no break, so after the thank-you screen is launched control
            // falls into this case and finish() runs as well.
            case R.id.txtNo:
                finish();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new receiver bound to this screen is created on each resume, so the one unregistered
        // in onPause is always the one registered here.
        networkReceiver = new S_NetworkChangeReceiver(this);
        registerReceiver(networkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    protected void onPause() {
        super.onPause();
        unregisterReceiver(networkReceiver);
    }

}
