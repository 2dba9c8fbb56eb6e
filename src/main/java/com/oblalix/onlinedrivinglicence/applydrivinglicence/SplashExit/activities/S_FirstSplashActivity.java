/*
 * First splash screen after the launch screen: a three-column grid of promoted apps plus a native
 * ad, both loaded through loadAds when the connectivity receiver fires. The receiver is registered
 * in onResume and removed in onPause. On Android 6 and later, creation also asks for read and
 * write external storage through addPermissionIfNeeded and requestStoragePermissions, using
 * request code 1111, which onRequestPermissionsResult handles. Back is ignored; the ll_getstart
 * view moves on to the second splash screen and finishes this one.
 */
package com.oblalix.onlinedrivinglicence.applydrivinglicence.SplashExit.activities;

import android.annotation.TargetApi;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.oblalix.onlinedrivinglicence.applydrivinglicence.R;
import com.oblalix.onlinedrivinglicence.applydrivinglicence.SplashExit.Receiver.S_NetworkChangeReceiver;
import com.pesonal.adsdk.AppModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import adapters.FirstSplashAppAdapter;

public class S_FirstSplashActivity extends AppCompatActivity implements View.OnClickListener {
    RecyclerView appRecyclerView;
    private FirstSplashAppAdapter adapter;
    private ArrayList<AppModel> ads;
    private S_NetworkChangeReceiver networkReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.s_activity_first_splash);

        appRecyclerView = findViewById(R.id.rvApplist);
        appRecyclerView.setHasFixedSize(true);
        int spanCount = 3;
        int orientation = GridLayoutManager.VERTICAL;
        boolean reverseLayout = false;

        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(this, spanCount,
                orientation, reverseLayout);
        appRecyclerView.setLayoutManager(layoutManager);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestStoragePermissions();
        }
    }

    /**
     * Adds the permission to the list when it is not granted. Returns false only when it is
     * ungranted and the system would show no rationale, which is the case before the first request
     * or after the user chose not to be asked again. A granted permission, or an ungranted one
     * with a rationale available, returns true. For example, an ungranted READ with no rationale
     * is added and returns false.
     */
    private boolean addPermissionIfNeeded(List<String> permissionsList, String permission) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                permissionsList.add(permission);
                // Check for Rationale Option
                if (!shouldShowRequestPermissionRationale(permission))
                    return false;
            }
        }
        return true;
    }

    private void requestStoragePermissions() {
        // Check Version of Android
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Check Permissions Status
            List<String> permissionsRejected = new ArrayList<>();
            List<String> permissionsList = new ArrayList<>();
            // Each storage permission is checked separately, and only the ungranted ones go into
            // the single request below.
            if (!addPermissionIfNeeded(permissionsList, android.Manifest.permission.READ_EXTERNAL_STORAGE))
                permissionsRejected.add("Read Storage");
            if (!addPermissionIfNeeded(permissionsList, android.Manifest.permission.WRITE_EXTERNAL_STORAGE))
                permissionsRejected.add("Write Storage");
            // When both permissions are already held, the list is empty and no dialog is shown.
            if (permissionsList.size() > 0) {
                // The code 1111 must match the case in onRequestPermissionsResult, or the result
                // goes to the superclass instead.
                requestPermissions(permissionsList.toArray(new String[permissionsList.size()]), 1111);
            }
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 1111: {
                // READ and WRITE are pre-seeded as granted so a result that lacks one (already
                // granted, or the dialog cancelled) still counts as granted.
                Map<String, Integer> perms = new HashMap<>();
                // Initial
                perms.put(android.Manifest.permission.READ_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
                perms.put(android.Manifest.permission.WRITE_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
                // Fill with results
                for (int i = 0; i < permissions.length; i++)
                    perms.put(permissions[i], grantResults[i]);
                // Check for storage permissions
                if (perms.get(android.Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                        && perms.get(android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                }
            }
            break;
            default:
                // Any request code other than 1111 is passed on unchanged.
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    private void displayAds(ArrayList<AppModel> ads) {
        appRecyclerView.setVisibility(View.VISIBLE);
        // A new adapter over the SDK's splash-app list replaces any previous one on each load.
        adapter = new FirstSplashAppAdapter(this, ads);
        appRecyclerView.setAdapter(adapter);
    }

    /**
     * Nothing in onCreate calls this method, so the native ad and the grid appear only after a
     * connectivity broadcast. Each call requests a fresh native ad into native_ad_container and
     * rebuilds the grid.
     */
    public void loadAds() {
        com.pesonal.adsdk.AdManager.getInstance(this).showNativeAd(this, findViewById(R.id.native_ad_container), new com.pesonal.adsdk.AdManager.NativeAdListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdFailed() {
            }
        });
        ads = com.pesonal.adsdk.AdManager.getInstance(this).getSplashApps();
        displayAds(ads);
    }

    /**
     * The override does nothing and does not call super, so Back cannot close this screen.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_getstart:
                Intent intent = new Intent(S_FirstSplashActivity.this, S_SecondSplashActivity.class);
                startActivity(intent);
                // Finishing removes this screen from the back stack, so Back on the second splash
                // screen does not return here.
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A fresh receiver bound to this screen is registered on every resume and paired with the
        // unregister in onPause.
        networkReceiver = new S_NetworkChangeReceiver(this);
        registerReceiver(networkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    protected void onPause() {
        super.onPause();
        unregisterReceiver(networkReceiver);
    }

}
