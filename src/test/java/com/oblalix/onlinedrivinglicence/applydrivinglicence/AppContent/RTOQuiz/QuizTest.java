/*
 * Checks the quiz screens under Robolectric, mostly through AC_QuizActivity's static counters,
 * which outlive any one activity. newRound zeroes those counters before each test so scores can't
 * leak from one test into the next. startSet picks a set through the static
 * AC_RTOExamActivity.selectedSet before building the quiz, because onCreate reads it. Idling the
 * main looper for one second lets the quiz's 600 ms mark delay run out.
 */
package com.oblalix.onlinedrivinglicence.applydrivinglicence.AppContent.RTOQuiz;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.oblalix.onlinedrivinglicence.applydrivinglicence.AppContent.TrafficSignal.AC_Traffice_lights;
import com.oblalix.onlinedrivinglicence.applydrivinglicence.R;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Quiz sets, quiz, result and traffic lights. */
@RunWith(RobolectricTestRunner.class)
public class QuizTest {
    private static final int[] OPTIONS = {R.id.opt1, R.id.opt2, R.id.opt3, R.id.opt4};

    @Before
    public void newRound() {
        AC_QuizActivity.correctCount = 0;
        AC_QuizActivity.roundCorrectCount = 0;
        AC_QuizActivity.currentQuestion = 0;
        AC_QuizActivity.answered = 0;
        AC_QuizActivity.questionNumber = 1;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The TextView under root showing exactly this text, or null. */
    private static View viewWithText(View root, String text) {
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) {
            return root;
        }
        // The search is depth-first in child order, so the first match in layout order wins.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = viewWithText(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static AC_QuizActivity startSet(int set) {
        AC_RTOExamActivity.selectedSet = set;
        return Robolectric.buildActivity(AC_QuizActivity.class).setup().get();
    }

    @Test
    public void setListShowsFifteenSetsAndOpensTheChosenOne() {
        AC_RTOExamActivity sets = Robolectric.buildActivity(AC_RTOExamActivity.class).setup().get();
        ListView list = sets.findViewById(R.id.quizList);
        assertEquals(15, list.getAdapter().getCount());
        // Rows are numbered from 1 while positions start at 0, and the label has two spaces after
        // the dash.
        for (int i = 0; i < 15; i++) {
            View row = list.getAdapter().getView(i, null, list);
            assertEquals("Quiz Set -  " + (i + 1), ((TextView) row.findViewById(R.id.item)).getText().toString());
            assertEquals(String.valueOf(i + 1), ((TextView) row.findViewById(R.id.tv_count)).getText().toString());
        }
        // Tapping position 2 stores 2, the 0-based index of the third set in the raw data.
        list.performItemClick(list.getAdapter().getView(2, null, list), 2, 2);
        assertEquals(AC_QuizActivity.class.getName(), shadowOf(sets).getNextStartedActivity().getComponent().getClassName());
        assertEquals(2, AC_RTOExamActivity.selectedSet);
    }

    @Test
    public void aRoundScoresEachAnswerAndEndsOnTheResult() throws Exception {
        // 14 is the last of the fifteen sets.
        int set = 14;
        JSONArray questions = new JSONArray(new Scanner(RuntimeEnvironment.getApplication().getResources()
                .openRawResource(R.raw.quiz_sets), "UTF-8").useDelimiter("\\A").next()).getJSONArray(set);
        // Two sets opening on different questions shows that the stored index really chooses the
        // data.
        assertNotEquals(text(startSet(0), R.id.tv_question), text(startSet(1), R.id.tv_question));
        AC_QuizActivity quiz = startSet(set);
        for (int i = 0; i < questions.length(); i++) {
            assertEquals(questions.getJSONObject(i).getString("q"), text(quiz, R.id.tv_question));
            int right = questions.getJSONObject(i).getInt("a");
            // Only the first answer is right: (right + 1) % 3 never equals right for right 0 to 2
            // (right 2 gives option 0), so the result must show 1 right out of the question count.
            quiz.findViewById(OPTIONS[i == 0 ? right : (right + 1) % 3]).performClick();
            // One second outlasts the 600 ms mark delay, so the next question or the result is in
            // place before the next pass of the loop.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        assertEquals(AC_QuizResultActivity.class.getName(), shadowOf(quiz).getNextStartedActivity().getComponent().getClassName());
        assertTrue(quiz.isFinishing());
        assertEquals(questions.length(), AC_QuizActivity.answered);
        AC_QuizResultActivity result = Robolectric.buildActivity(AC_QuizResultActivity.class).setup().get();
        assertEquals("1", text(result, R.id.txtYs));
        assertEquals(String.valueOf(questions.length()), text(result, R.id.txtNo));
    }

    @Test
    public void resultResetKeepsTheTotalAndBackClearsIt() {
        AC_QuizActivity.correctCount = 4;
        AC_QuizActivity.roundCorrectCount = 2;
        AC_QuizActivity.currentQuestion = 3;
        AC_QuizActivity.answered = 3;
        AC_QuizActivity.questionNumber = 4;
        // The counters are preset as if mid-session: 4 right in total, 2 this round, 3 answered.
        AC_QuizResultActivity result = Robolectric.buildActivity(AC_QuizResultActivity.class).setup().get();
        viewWithText(result.getWindow().getDecorView(), "Reset").performClick();
        assertEquals(AC_QuizActivity.class.getName(), shadowOf(result).getNextStartedActivity().getComponent().getClassName());
        assertTrue(result.isFinishing());
        assertEquals(4, AC_QuizActivity.correctCount);
        // All three counters are non-negative, so a zero sum means Reset cleared each one.
        assertEquals(0, AC_QuizActivity.roundCorrectCount + AC_QuizActivity.currentQuestion + AC_QuizActivity.answered);
        assertEquals(1, AC_QuizActivity.questionNumber);

        AC_QuizResultActivity again = Robolectric.buildActivity(AC_QuizResultActivity.class).setup().get();
        // Back, unlike Reset, also clears the running total.
        viewWithText(again.getWindow().getDecorView(), "Back").performClick();
        assertTrue(again.isFinishing());
        assertEquals(0, AC_QuizActivity.correctCount);
    }

    @Test
    public void leavingMidRoundStartsTheNextSetAtItsFirstQuestion() {
        AC_QuizActivity quiz = startSet(0);
        quiz.findViewById(R.id.opt1).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // onBackPressed clears the counters, so set 3 then opens at question 1 of its 3.
        quiz.onBackPressed();
        assertEquals(0, AC_QuizActivity.currentQuestion);
        assertEquals("Question 1 / 3", text(startSet(3), R.id.tv_question_number));
    }

    @Test
    public void trafficLightsShowTheThreeLightsAndGoBack() {
        AC_Traffice_lights lights = Robolectric.buildActivity(AC_Traffice_lights.class).setup().get();
        View root = lights.getWindow().getDecorView();
        // Each light's meaning must appear as the exact text of some view.
        for (int meaning : new int[]{R.string.red_light, R.string.amber_light, R.string.green_light}) {
            assertNotNull(viewWithText(root, lights.getString(meaning)));
        }
        lights.findViewById(R.id.imgBack).performClick();
        assertTrue(lights.isFinishing());
    }
}
