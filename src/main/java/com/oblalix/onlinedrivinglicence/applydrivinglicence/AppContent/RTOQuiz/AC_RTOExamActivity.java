/*
 * Lists fifteen quiz sets and opens the quiz for the tapped one behind an interstitial ad.
 * onCreate preloads an ad, fills the native ad container, wires the back image and builds the list
 * with QuizSetAdapter. A row tap asks the ad manager for an interstitial. Only when that ad
 * reports closed does the code start AC_QuizActivity and store the row position in the static
 * selectedSet. onResume requests an app-open ad on every return to the foreground, and onDestroy
 * releases the ads.
 */
package com.oblalix.onlinedrivinglicence.applydrivinglicence.AppContent.RTOQuiz;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.oblalix.onlinedrivinglicence.applydrivinglicence.R;

public class AC_RTOExamActivity extends AppCompatActivity {
    /**
     * Zero-based index of the last tapped set, from 0 for the first row to 14 for the last.
     */
    public static int selectedSet;
    ListView quizList;
    public String[] quizSets = {"Quiz Set -  1", "Quiz Set -  2", "Quiz Set -  3", "Quiz Set -  4", "Quiz Set -  5", "Quiz Set -  6", "Quiz Set -  7", "Quiz Set -  8", "Quiz Set -  9", "Quiz Set -  10", "Quiz Set -  11", "Quiz Set -  12", "Quiz Set -  13", "Quiz Set -  14", "Quiz Set -  15"};

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The ad manager is told of every back press, whether it comes from the system or from the
        // back image.
        com.pesonal.adsdk.AdManager.getInstance(this).handleBackPressed();
    }


    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.ac_activity_rtoexam);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);


        com.pesonal.adsdk.AdManager.getInstance(this).preloadAd(this, new com.pesonal.adsdk.AdManager.PreloadListener() {

            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdFailed() {
            }
        });



        com.pesonal.adsdk.AdManager.getInstance(this).showNativeAd(this, findViewById(R.id.native_ad_container), new com.pesonal.adsdk.AdManager.NativeAdListener() {

            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdFailed() {
            }
        });
        // Tapping the back image takes the same path as the system back, including the ad manager
        // call.
        findViewById(R.id.imgBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();

            }
        });
        QuizSetAdapter quizSetAdapter = new QuizSetAdapter(this, this.quizSets);
        this.quizList = findViewById(R.id.quizList);
        this.quizList.setAdapter(quizSetAdapter);
        this.quizList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // The quiz opens once the interstitial ad has been closed
                com.pesonal.adsdk.AdManager.getInstance(AC_RTOExamActivity.this).showInterstitialAd(AC_RTOExamActivity.this, new com.pesonal.adsdk.AdManager.InterstitialCloseListener() {
                    @Override
                    public void onAdClosed() {
                        AC_RTOExamActivity.this.startActivity(new Intent(AC_RTOExamActivity.this, AC_QuizActivity.class));
                        // startActivity returns before the new screen is created, so this
                        // assignment still comes before that screen's onCreate. For example,
                        // tapping "Quiz Set -  3" stores 2.
                        selectedSet = position;
                    }
                });

            }
        });
    }

    public class QuizSetAdapter extends ArrayAdapter<String> {
        private final Activity activity;
        private final String[] items;

        QuizSetAdapter(Activity activity, String[] items) {
            super(activity, R.layout.ac_row_quiz_category, items);
            this.activity = activity;
            this.items = items;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Builds a new row on every call and labels it with the set name and a one-based
            // number, so position 0 shows 1 beside "Quiz Set -  1".
            View row = this.activity.getLayoutInflater().inflate(R.layout.ac_row_quiz_category, null, true);
            ((TextView) row.findViewById(R.id.item)).setText(this.items[position]);
            ((TextView) row.findViewById(R.id.tv_count)).setText(String.valueOf(position + 1));
            return row;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        com.pesonal.adsdk.AdManager.getInstance(this).destroyAds();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including when the user comes back from a quiz.
        com.pesonal.adsdk.AdManager.getInstance(this).showAppOpenAd(this, new com.pesonal.adsdk.AdManager.AppOpenAdListener() {

            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdFailed() {
            }
        });
    }
}
