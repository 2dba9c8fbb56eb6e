package com.oblalix.onlinedrivinglicence.applydrivinglicence.AppContent.RTOQuiz;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.oblalix.onlinedrivinglicence.applydrivinglicence.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Scanner;

/**
 * Asks the questions of the set chosen in AC_RTOExamActivity one at a time; a tapped option is
 * scored and marked, then the next question follows, and after the last one the result screen.
 */
public class AC_QuizActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Right answers kept across a Reset from the result screen.
     */
    public static int correctCount;
    /**
     * Right answers of this round.
     */
    public static int roundCorrectCount;
    /**
     * 0-based index of the question on screen; at the end, the number of questions gone through.
     */
    public static int currentQuestion;
    /**
     * Options tapped this round, right or wrong alike.
     */
    public static int answered;
    /**
     * 1-based number of the question on screen.
     */
    public static int questionNumber = 1;
    /**
     * The position in this array is the option index compared with a question's "a", so the order
     * must match opt1 to opt4.
     */
    private static final int[] OPTION_IDS = {R.id.opt1, R.id.opt2, R.id.opt3, R.id.opt4};
    private JSONArray questions;
    // Set while a tapped option is shown marked, so a second tap doesn't score the same question.
    private boolean marking;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.ac_activity_quiz);
        // With \A as delimiter, next() returns the whole raw file as one token. An empty file
        // throws NoSuchElementException.
        String data = new Scanner(getResources().openRawResource(R.raw.quiz_sets), "UTF-8").useDelimiter("\\A").next();
        try {
            // selectedSet is a 0-based index into the file's top-level array. An index out of
            // range throws JSONException, which ends here as a crash.
            questions = new JSONArray(data).getJSONArray(AC_RTOExamActivity.selectedSet);
        } catch (JSONException e) {
            throw new IllegalStateException("Broken quiz data", e);
        }
        // All four options share onClick, which finds the tapped one by its id.
        for (int id : OPTION_IDS) {
            findViewById(id).setOnClickListener(this);
        }
        showQuestion();
    }

    /**
     * Leaving mid-round clears every counter, as the result screen's Back does, so the next set
     * starts at its first question.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        correctCount = 0;
        roundCorrectCount = 0;
        currentQuestion = 0;
        answered = 0;
        questionNumber = 1;
    }

    private JSONObject question() {
        // optJSONObject returns null past the end, so this is only called while currentQuestion is
        // below questions.length().
        return questions.optJSONObject(currentQuestion);
    }

    private void showQuestion() {
        JSONObject question = question();
        JSONArray options = question.optJSONArray("o");
        ((TextView) findViewById(R.id.tv_question_number)).setText("Question " + questionNumber + " / " + questions.length());
        ((TextView) findViewById(R.id.tv_question)).setText(question.optString("q"));
        // A question may have fewer than four options; the views left over are hidden.
        for (int i = 0; i < OPTION_IDS.length; i++) {
            TextView option = findViewById(OPTION_IDS[i]);
            // This clears the right or wrong mark left by the previous question.
            option.setBackgroundResource(R.drawable.bg_option);
            option.setVisibility(i < options.length() ? View.VISIBLE : View.GONE);
            option.setText(options.optString(i));
        }
        // Taps count again only once the next question is on screen.
        marking = false;
    }

    @Override
    public void onClick(View view) {
        if (marking) {
            return;
        }
        marking = true;
        int chosen = 0;
        // Only the four option views have this listener, so the loop finds the id before running
        // past the array.
        while (OPTION_IDS[chosen] != view.getId()) {
            chosen++;
        }
        // "a" is the 0-based index of the right option. A missing "a" reads as 0, the first
        // option.
        boolean right = chosen == question().optInt("a");
        answered++;
        if (right) {
            correctCount++;
            roundCorrectCount++;
        }
        view.setBackgroundResource(right ? R.color.quiz_right : R.color.quiz_wrong);
        // Both advance before the delay, so the runnable sees the next index, and questionNumber
        // stays currentQuestion + 1.
        currentQuestion++;
        questionNumber++;
        // The mark stays on screen for a moment before the next question or the result.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // After the last answer, currentQuestion equals the length (e.g. 3 for a
                // three-question set), so the result follows.
                if (currentQuestion < questions.length()) {
                    showQuestion();
                } else {
                    startActivity(new Intent(AC_QuizActivity.this, AC_QuizResultActivity.class));
                    // Finishing keeps the quiz off the back stack. The static counters stay for
                    // the result screen.
                    finish();
                }
            }
        }, 600);
    }
}
