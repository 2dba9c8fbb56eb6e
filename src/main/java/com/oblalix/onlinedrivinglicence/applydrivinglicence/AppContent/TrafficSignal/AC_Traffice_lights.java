/*
 * Shows a fixed full-screen layout of the three traffic lights and their meanings. Its only
 * behaviour is the back icon, which finishes the activity and returns to the screen that opened
 * it.
 */
package com.oblalix.onlinedrivinglicence.applydrivinglicence.AppContent.TrafficSignal;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.oblalix.onlinedrivinglicence.applydrivinglicence.R;

/**
 * The red, amber and green traffic lights, each with what it means.
 */
public class AC_Traffice_lights extends AppCompatActivity {

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Hides the status bar for this screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.ac_activity_traffic_lights);
        findViewById(R.id.imgBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
