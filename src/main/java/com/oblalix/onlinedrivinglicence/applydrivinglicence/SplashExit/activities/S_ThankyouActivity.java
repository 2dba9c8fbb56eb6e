package com.oblalix.onlinedrivinglicence.applydrivinglicence.SplashExit.activities;

import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import com.oblalix.onlinedrivinglicence.applydrivinglicence.R;

/**
 * Thanks the user, then ends the app by finishing every screen of its task.
 */
public class S_ThankyouActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.s_activity_thankyou);
        // After 2000 ms, finishAffinity closes this screen and those below it in the task that
        // share its affinity.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finishAffinity();
            }
        }, 2000);
    }
}
