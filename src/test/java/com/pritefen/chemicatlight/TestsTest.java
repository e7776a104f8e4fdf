/*
 * Robolectric tests of the quiz screen, which read and set its fields directly. Each question
 * string holds its text up to ":" followed by options marked "(А)", with the correct one marked
 * "(А1)". A round is 20 answers, after which a result dialog shows the log and can restart. A test
 * can swap questions, reset questionCount and call nextQuestion() to control what is asked.
 */
package com.pritefen.chemicatlight;

import static com.pritefen.chemicatlight.Screens.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TestsTest {

    /**
     * The 400 ms idle lets the delayed next question appear before the following click.
     */
    private static void answer(Tests tests, int button) {
        tests.findViewById(button).performClick();
        Screens.idle(400);
    }

    @Test
    public void roundOfTwentyEndsInTheResultDialogAndRestarts() {
        Tests tests = Robolectric.setupActivity(Tests.class);
        for (int i = 0; i < 20; i++) {
            // The shown text stops at ":" because the options go onto the buttons.
            assertTrue(tests.questionView.getText().toString().endsWith(":"));
            answer(tests, R.id.button11);
        }
        assertTrue(tests.resultDialog.isShowing());
        String log = ((TextView) tests.resultDialog.findViewById(R.id.textView4)).getText().toString();
        // 20 occurrences split the log into 21 parts, so the count is length − 1.
        assertEquals(20, log.split("Вопрос:").length - 1);

        // The dialog's button restarts the round.
        ViewGroup result = (ViewGroup) tests.resultDialog.findViewById(R.id.textView4).getParent();
        // The last child of the log's parent is taken as the restart button.
        result.getChildAt(result.getChildCount() - 1).performClick();
        assertFalse(tests.resultDialog.isShowing());
        // After a restart the counter is 1, because it counts the question already shown.
        assertEquals(1, tests.questionCount);
        assertEquals("", tests.resultLog);
    }

    @Test
    public void correctAndWrongAnswersWithTheCorrectOptionLast() {
        prefs().edit().putString("language", "en").commit();
        Tests tests = Robolectric.setupActivity(Tests.class);
        // The correct option is third, so it lands on answerButton3 with its trailing space kept.
        String question = "What is the molar mass of water H2O: (А)16 g/mol (А)20 g/mol (А1)18 g/mol ";
        assertTrue(Arrays.asList(tests.questions).contains(question));
        tests.questions = new String[] {question};
        tests.questionCount = 0;
        // questionCount is reset to 0 so that nextQuestion() starts from the single swapped-in
        // question.
        tests.nextQuestion();
        assertEquals("18 g/mol ", tests.answerButton3.getText().toString());
        answer(tests, R.id.button13);
        // Although the array holds one question, the round still counts to 20.
        assertEquals("Correct! Question 2 of 20", ShadowToast.getTextOfLatestToast());
        answer(tests, R.id.button11);
        assertEquals("Wrong! Question 3 of 20", ShadowToast.getTextOfLatestToast());
        assertTrue(tests.resultLog, tests.resultLog.endsWith("Your answer: 16 g/mol \n  Correct answer: 18 g/mol \n\n"));
    }

    @Test
    public void correctOptionWhoseTextAlsoStandsBeforeIt() {
        Tests tests = Robolectric.setupActivity(Tests.class);
        tests.questions = new String[] {"How many atoms are in one H2 molecule: (А)1 (А1)2 (А)12 "};
        tests.questionCount = 0;
        tests.nextQuestion();
        answer(tests, R.id.button12);
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("Верно!"));
        // The correct text "2" also appears earlier in "H2" and inside "12". The second button
        // must still be judged correct, and its own text logged.
        assertTrue(tests.resultLog, tests.resultLog.endsWith(": 2 \n  Правильный ответ: 2 \n\n"));
    }

    @Test
    public void problemsMenuLoadsTheProblems() {
        Tests tests = Robolectric.setupActivity(Tests.class);
        // Passes a menu item whose id is 2 to the activity's item handler, as do 3 and 4 below.
        shadowOf(tests).clickMenuItem(2);
        List<String> problems = Arrays.asList(tests.questions);
        assertEquals(3, problems.size());
        assertTrue(problems.get(0).startsWith("Найдите молярную массу NaCl:"));
        assertTrue(problems.contains(tests.currentQuestion));
        // The view shows the start of the current problem, up to where its options begin.
        assertTrue(tests.questionView.getText().toString(), tests.currentQuestion.startsWith(tests.questionView.getText().toString()));
    }

    @Test
    public void menuOpensTheCalculatorAndTheConverter() {
        Tests tests = Robolectric.setupActivity(Tests.class);
        shadowOf(tests).clickMenuItem(3);
        Dialog calculator = ShadowDialog.getLatestDialog();
        assertTrue(calculator.isShowing());
        assertTrue(calculator.findViewById(R.id.editText1) instanceof EditText);
        shadowOf(tests).clickMenuItem(4);
        Dialog converter = ShadowDialog.getLatestDialog();
        assertTrue(converter.isShowing());
        assertEquals("Перевести", ((TextView) converter.findViewById(R.id.massconvert)).getText().toString());
    }
}
