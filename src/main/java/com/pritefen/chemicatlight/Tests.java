/*
 * Runs a 20-question multiple-choice quiz drawn from one section of a language-specific text
 * loaded by app. onCreate picks the text, splits a section into questions and calls nextQuestion,
 * which draws a random question, fills up to five answer buttons and plays questionAnim. An answer
 * handler (ts1 to ts5) shows a toast, appends to resultLog, disables the buttons and plays
 * answerAnim, whose end listener calls nextQuestion again, so answering drives the loop. On the
 * 21st call the log is shown in resultDialog, and canc restarts. The options menu swaps between
 * the <tr> and <zd> sections.
 */
package com.pritefen.chemicatlight;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Locale;
import java.util.Random;

public class Tests extends android.support.v7.app.AppCompatActivity {
	
	/**
	 * Questions drawn so far: values 1 to 20 show a question, and 21 shows the result dialog.
	 */
	int questionCount = 0;
	int markerIndex;
	/**
	 * 0 while questions come from the <tr> section, 1 for the <zd> section; it decides which
	 * section switch the menu offers.
	 */
	int mode = 0;
	
	String data;
	String[] questions;
	/**
	 * The full option string that matched the right answer, as it appears in the result log.
	 */
	String correctOption;
	/**
	 * The right answer text, taken from after the (А1) marker up to, but not including, the space
	 * before the next marker.
	 */
	String correctText;
	String currentQuestion;
	/**
	 * Gains one entry per answered question and is shown in resultDialog at the end.
	 */
	String resultLog = "";
	
	Button answerButton1;
	Button answerButton2;
	Button answerButton3;
	Button answerButton4;
	Button answerButton5;
	TextView questionView;
	Toast correctToast;
	Toast wrongToast;
	RelativeLayout animLayout;
	private Animation questionAnim;
	private Animation answerAnim;
	Dialog resultDialog;
	
	/**
	 * Closes the result dialog and restarts. The count goes back to 0, so nextQuestion shows
	 * question 1 with an empty log.
	 */
	public void canc(View view)
	{
		resultDialog.dismiss();
		questionCount = 0;
		resultLog = "";
		nextQuestion();
	}
	
	public void nextQuestion()
	{
		questionCount++;
		
		if (questionCount < 21)
		{
			//prepare the feedback toasts for the next question
			if (questionCount < 20){
				// The toasts name the number of the next question out of 20, so on question k they
				// say k+1. On question 20 they are not rebuilt, and the ones built for question 19
				// are shown.
				correctToast = Toast.makeText(this, getString(R.string.TestSm1) + " " + (questionCount+1) + " " + getString(R.string.TestSm3) + " 20", Toast.LENGTH_SHORT);
				wrongToast = Toast.makeText(this, getString(R.string.TestSm2) + " " + (questionCount+1) + " " + getString(R.string.TestSm3) + " 20", Toast.LENGTH_SHORT);
				correctToast.setGravity(Gravity.CENTER, 0, -80);
				wrongToast.setGravity(Gravity.CENTER, 0, -80);}
			
			//generate question
			Random rand = new Random();
			// Drawn with replacement, so the same question can appear more than once in a run.
			int n = rand.nextInt(questions.length);
			currentQuestion = questions[n];
			//getting right answer
			markerIndex = currentQuestion.indexOf("(А1)");
			// For "Q:(А)a (А1)b (А)c " the cut starts 4 characters after the marker and ends one
			// before the next (А), giving "b". When the marked option is last, indexOf returns -1
			// and substring throws; the catch then takes the rest of the string minus its final
			// character, which is again "b" for "Q:(А)a (А1)b ".
			try
			{correctText = currentQuestion.substring(markerIndex+4, currentQuestion.indexOf("(А)", markerIndex+4)-1);}
			catch (Exception e){
			correctText = currentQuestion.substring(markerIndex+4, currentQuestion.length()-1);}
			//set the question and options
			questionView.setText(questions[n].substring(0, questions[n].indexOf(":")+1));
			// Turning the marker into a plain (А) makes every option a piece of the split.
			// options[0] is the question text, so answers start at index 1; the example above
			// gives "Q:", "a ", "b ", "c ".
			String[] options = questions[n].replace("(А1)", "(А)").split("\\(А\\)");
			int index = 1;
			// Checks indexes 1 to 5. An index past the end of the array throws, and the empty
			// catch skips it.
			while (index < 6){
			try {
			// The whole option must be the correct text and its trailing space, not just contain
			// it, as in ts1..ts5.
			//save completed right option
			if (options[index].equals(correctText + " "))
				correctOption = options[index];
			// Any "1) " in the option is removed for display, after correctOption has been saved
			// unchanged.
			options[index]=options[index].replace("1) ", "");}
			catch (Exception e){}
			index++;}
			// A missing option throws here, which hides that button instead of leaving it
			// clickable with the previous question's text.
			try {answerButton1.setText(options[1]); answerButton1.setVisibility(View.VISIBLE);}
			catch (Exception e) {answerButton1.setVisibility(View.INVISIBLE);}
			try {answerButton2.setText(options[2]); answerButton2.setVisibility(View.VISIBLE);}
			catch (Exception e) {answerButton2.setVisibility(View.INVISIBLE);}
			try {answerButton3.setText(options[3]); answerButton3.setVisibility(View.VISIBLE);}
			catch (Exception e) {answerButton3.setVisibility(View.INVISIBLE);}
			try {answerButton4.setText(options[4]); answerButton4.setVisibility(View.VISIBLE);}
			catch (Exception e) {answerButton4.setVisibility(View.INVISIBLE);}
			try {answerButton5.setText(options[5]); answerButton5.setVisibility(View.VISIBLE);}
			catch (Exception e) {answerButton5.setVisibility(View.INVISIBLE);}
			//animation!
			animLayout.startAnimation(questionAnim);
		}
		//display result dialog
		if (questionCount == 21)
		{answerButton1.setVisibility(View.INVISIBLE);
		answerButton2.setVisibility(View.INVISIBLE);
		answerButton3.setVisibility(View.INVISIBLE);
		answerButton4.setVisibility(View.INVISIBLE);
		answerButton5.setVisibility(View.INVISIBLE);
		resultDialog.setTitle(getString(R.string.TestsRes1));
		TextView text = (TextView) resultDialog.findViewById(R.id.textView4);
		text.setText(resultLog);
		resultDialog.show();}
		
		//set buttons clickable
		answerButton1.setClickable(true);
		answerButton2.setClickable(true);
		answerButton3.setClickable(true);
		answerButton4.setClickable(true);
		answerButton5.setClickable(true);
	}
	
	/**
	 * Attached to answerAnim, so the answer animation plays out before the question changes.
	 */
	Animation.AnimationListener animationListener = new Animation.AnimationListener() {

	    public void onAnimationStart(Animation animation) {
	    }

	    public void onAnimationEnd(Animation animation) {
	    	nextQuestion();
	    }

	    public void onAnimationRepeat(Animation animation) {
	    }
	};
	
	@Override
    public void onBackPressed() {
		// The transition is overridden after finish so that it replaces the default closing
		// animation.
		finish();
		overridePendingTransition(R.anim.right_in, R.anim.right_out);
    }
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//user settings
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
		//language
		Configuration config = new Configuration();
		// An unset preference gives an empty language, so the default locale string is not "en"
		// and the second text is chosen.
		Locale locale = new Locale(preferences.getString("language", ""));
		Locale.setDefault(locale);
		config.locale = locale;
		// Updating the configuration before setContentView and getString makes the layout and
		// strings follow the chosen language.
		getBaseContext().getResources().updateConfiguration(config,
				null);
		//theme
		if(!preferences.getString("theme", "").equals("")){
			// Any non-empty theme value selects AppTheme1. setTheme must come before
			// setContentView to take effect.
			setTheme(R.style.AppTheme1);}
		//texts for the current language
		if (Locale.getDefault().toString().equals("en"))
		{
			// app.texts is filled in the Application's onCreate, which runs before any activity is
			// created.
			data = app.texts[7];
		}
		else
		{
			data = app.texts[5];
		}

		setTitle(getString(R.string.Main2label));
		setContentView(R.layout.activity_tests);
		
		//create result dialog window
		resultDialog = new Dialog(this);
		// Not cancelable, so the back key does not dismiss the results.
		resultDialog.setCancelable(false);
		resultDialog.setContentView(R.layout.result);

		ImageView cat = (ImageView) resultDialog.findViewById(R.id.cat);
		cat.setVisibility(View.INVISIBLE);
		
		//separating questions
		questions = data.substring((data.indexOf("<tr>")+4), (data.indexOf("</tr>")-1)).split("--");
		//finding our stuff
		animLayout = (RelativeLayout) findViewById(R.id.anm);
		answerButton1 = (Button) findViewById(R.id.button11);
		answerButton2 = (Button) findViewById(R.id.button12);
		answerButton3 = (Button) findViewById(R.id.button13);
		answerButton4 = (Button) findViewById(R.id.button14);
		answerButton5 = (Button) findViewById(R.id.button15);
		questionView  = (TextView) findViewById(R.id.textView3);
		//animations!
		questionAnim = AnimationUtils.loadAnimation(this, R.anim.buttonanim1);
		answerAnim = AnimationUtils.loadAnimation(this, R.anim.buttonanim2);
		answerAnim.setAnimationListener(animationListener);
		//start the test!
		nextQuestion();
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// создаем переключатель на OptionsMenu
		menu.add(0, 1, 0, R.string.Theory);
		menu.add(1, 2, 0, R.string.Problems);
		menu.add(2, 3, 0, R.string.Calculator);
		menu.add(3, 4, 0, R.string.Converter);

		// Items 1 and 2 are the section switches and stay in the overflow menu.
		menu.getItem(0).setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
		menu.getItem(1).setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);

		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			
			onBackPressed();

			break;
		case 1:
			
			mode = 0;
			// Each section runs from just after its opening tag to one character before its
			// closing tag and is split on "--". questionCount is not reset, so the current run
			// continues with the new section.
			questions = data.substring((data.indexOf("<tr>")+4), (data.indexOf("</tr>")-1)).split("--");
			nextQuestion();

			break;
		case 2:

			mode = 1;
			questions = data.substring((data.indexOf("<zd>")+4), (data.indexOf("</zd>")-1)).split("--");
			nextQuestion();

			break;
		case 3:

			// The calculator and converter open as dialogs on this activity's context.
			new CalculatorScreen().showCalculator(this);

			break;
		case 4:

			new ConverterActivity().showDialog(this);

			break;
		default:
			return super.onOptionsItemSelected(item);
		}
		return true;
	}
	
	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		// Each switch item has its own group, so only the one leading to the other section is
		// shown.
		menu.setGroupVisible(0, (mode==1));
		menu.setGroupVisible(1, (mode==0));
	    return super.onPrepareOptionsMenu(menu);
	}
	
	/**
	 * Clicks on a button with blank text do nothing. The log entry is the same for a right or a
	 * wrong answer; only the toast differs. Disabling every button until answerAnim ends stops a
	 * second answer to the same question.
	 */
	public void ts1(View view){
		if(!answerButton1.getText().toString().equals("")){
			// A button holds its option with the trailing space, so only the option at the
			// (А1) marker equals the correct text and that space.
			if (answerButton1.getText().toString().equals(correctText + " ")){
				correctToast.show();
				resultLog += getString(R.string.TestsRes2)+"\n" + currentQuestion.substring(0, currentQuestion.indexOf(":"))+"\n  "
				+getString(R.string.TestsRes3)+" " + answerButton1.getText().toString()+"\n  "
						+getString(R.string.TestsRes4)+" " + correctOption+"\n\n";}
			else {
				wrongToast.show();
				resultLog += getString(R.string.TestsRes2)+"\n" + currentQuestion.substring(0, currentQuestion.indexOf(":"))+"\n  "
						+getString(R.string.TestsRes3)+" " + answerButton1.getText().toString()+"\n  "
								+getString(R.string.TestsRes4)+" " + correctOption+"\n\n";}
			animLayout.startAnimation(answerAnim);
			answerButton1.setClickable(false);
			answerButton2.setClickable(false);
			answerButton3.setClickable(false);
			answerButton4.setClickable(false);
			answerButton5.setClickable(false);}
	}
	
	/**
	 * Same as ts1, for the second button.
	 */
	public void ts2(View view){
		if(!answerButton2.getText().toString().equals("")){
			if (answerButton2.getText().toString().equals(correctText + " ")){
				correctToast.show();
				resultLog += getString(R.string.TestsRes2)+"\n" + currentQuestion.substring(0, currentQuestion.indexOf(":"))+"\n  "
						+getString(R.string.TestsRes3)+" " + answerButton2.getText().toString()+"\n  "
								+getString(R.string.TestsRes4)+" " + correctOption+"\n\n";}
			else {
				wrongToast.show();
				resultLog += getString(R.string.TestsRes2)+"\n" + currentQuestion.substring(0, currentQuestion.indexOf(":"))+"\n  "
						+getString(R.string.TestsRes3)+" " + answerButton2.getText().toString()+"\n  "
								+getString(R.string.TestsRes4)+" " + correctOption+"\n\n";}
			animLayout.startAnimation(answerAnim);
			answerButton1.setClickable(false);
			answerButton2.setClickable(false);
			answerButton3.setClickable(false);
			answerButton4.setClickable(false);
			answerButton5.setClickable(false);}
	}
	
	/**
	 * Same as ts1, for the third button.
	 */
	public void ts3(View view){
		if(!answerButton3.getText().toString().equals("")){
			if (answerButton3.getText().toString().equals(correctText + " ")){
				correctToast.show();
				resultLog += getString(R.string.TestsRes2)+"\n" +currentQuestion.substring(0, currentQuestion.indexOf(":"))+"\n  "
						+getString(R.string.TestsRes3)+" " + answerButton3.getText().toString()+"\n  "
								+getString(R.string.TestsRes4)+" " + correctOption+"\n\n";}
			else {
				wrongToast.show();
				resultLog += getString(R.string.TestsRes2)+"\n" + currentQuestion.substring(0, currentQuestion.indexOf(":"))+"\n  "
						+getString(R.string.TestsRes3)+" " + answerButton3.getText().toString()+"\n  "
								+getString(R.string.TestsRes4)+" " + correctOption+"\n\n";}
			animLayout.startAnimation(answerAnim);
			answerButton1.setClickable(false);
			answerButton2.setClickable(false);
			answerButton3.setClickable(false);
			answerButton4.setClickable(false);
			answerButton5.setClickable(false);}
	}
	
	/**
	 * Same as ts1, for the fourth button.
	 */
	public void ts4(View view){
		if(!answerButton4.getText().toString().equals("")){
			if (answerButton4.getText().toString().equals(correctText + " ")){
				correctToast.show();
				resultLog += getString(R.string.TestsRes2)+"\n" + currentQuestion.substring(0, currentQuestion.indexOf(":"))+"\n  "
						+getString(R.string.TestsRes3)+" " + answerButton4.getText().toString()+"\n  "
										+getString(R.string.TestsRes4)+" " + correctOption+"\n\n";}
			else {
				wrongToast.show();
				resultLog += getString(R.string.TestsRes2)+"\n" + currentQuestion.substring(0, currentQuestion.indexOf(":"))+"\n  "
						+getString(R.string.TestsRes3)+" " + answerButton4.getText().toString()+"\n  "
								+getString(R.string.TestsRes4)+" " + correctOption+"\n\n";}
			animLayout.startAnimation(answerAnim);
			answerButton1.setClickable(false);
			answerButton2.setClickable(false);
			answerButton3.setClickable(false);
			answerButton4.setClickable(false);
			answerButton5.setClickable(false);}
	}
	
	/**
	 * Same as ts1, for the fifth button.
	 */
	public void ts5(View view){
		if(!answerButton5.getText().toString().equals("")){
			if (answerButton5.getText().toString().equals(correctText + " ")){
				correctToast.show();
				resultLog += getString(R.string.TestsRes2)+"\n" + currentQuestion.substring(0, currentQuestion.indexOf(":"))+"\n  "
						+getString(R.string.TestsRes3)+" " + answerButton5.getText().toString()+"\n  "
										+getString(R.string.TestsRes4)+" " + correctOption+"\n\n";}
			else {
				wrongToast.show();
				resultLog += getString(R.string.TestsRes2)+"\n" + currentQuestion.substring(0, currentQuestion.indexOf(":"))+"\n  "
						+getString(R.string.TestsRes3)+" " + answerButton5.getText().toString()+"\n  "
								+getString(R.string.TestsRes4)+" " + correctOption+"\n\n";}
			animLayout.startAnimation(answerAnim);
			answerButton1.setClickable(false);
			answerButton2.setClickable(false);
			answerButton3.setClickable(false);
			answerButton4.setClickable(false);
			answerButton5.setClickable(false);}
	}
}
