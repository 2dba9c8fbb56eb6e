/*
 * Shows the score of a quiz round from static counters held on AC_QuizActivity: the round's
 * correct count and the current question value. Leaving by back clears all five counters. The
 * reset action clears four of them, keeping correctCount, and opens a fresh quiz.
 */
package com.oblalix.onlinedrivinglicence.applydrivinglicence.AppContent.RTOQuiz;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.oblalix.onlinedrivinglicence.applydrivinglicence.R;

public class AC_QuizResultActivity extends AppCompatActivity {
    TextView noCountView;
    TextView yesCountView;

    /**
     * Sets every shared counter back to its starting value: questionNumber starts at 1 and the
     * other four at 0.
     */
    private void resetQuizState() {
        AC_QuizActivity.correctCount = 0;
        AC_QuizActivity.currentQuestion = 0;
        AC_QuizActivity.roundCorrectCount = 0;
        AC_QuizActivity.answered = 0;
        AC_QuizActivity.questionNumber = 1;
    }

    public void clickBack(View view) {
        onBackPressed();
    }

    public void clickReset(View view) {
        AC_QuizActivity.roundCorrectCount = 0;
        AC_QuizActivity.currentQuestion = 0;
        AC_QuizActivity.answered = 0;
        AC_QuizActivity.questionNumber = 1;
        // The counters are reset before the start call, so the new quiz screen begins from
        // question 1. finish removes this result screen, so back does not return to it.
        startActivity(new Intent(getApplicationContext(), AC_QuizActivity.class));
        finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Clears the shared counters as this screen closes, so the next quiz that is entered
        // starts from zero.
        resetQuizState();
        finish();

    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.ac_activity_quiz_result);
        com.pesonal.adsdk.AdManager.getInstance(this).showNativeBannerAd(this, findViewById(R.id.native_ad_container), new com.pesonal.adsdk.AdManager.NativeAdListener() {

            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdFailed() {
            }
        });
        this.yesCountView = findViewById(R.id.txtYs);
        this.noCountView = findViewById(R.id.txtNo);
        this.yesCountView.setText("" + AC_QuizActivity.roundCorrectCount);
        this.noCountView.setText("" + AC_QuizActivity.currentQuestion);
    }
}
