/*
 * Computes and shows the molar mass of a typed formula. onCreate applies the stored language and
 * theme and picks a name table by whether the locale is English. It also wires a text watcher and
 * a repeating timer: the watcher clears the result and sets subscriptPending, and the timer's
 * ticks re-apply subscript formatting to the input while that flag is set. reshcclick gets a
 * counts array from parserka, sums it against atomicmasses, then fills doli with matching table
 * names, a note from getOrganicNote, per-index mass shares and a note from getSolubilityNote. The
 * menu opens the calculator and converter dialogs, or saves or shares both result views.
 */
package com.pritefen.chemicatlight;

import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.RelativeSizeSpan;
import android.text.style.SubscriptSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CMM extends AppCompatActivity {
	/**
	 * Mass per index of the counts array returned by parserka.parse; reshcclick uses the same
	 * index order for the epn table and the dolix labels.
	 */
	double[] atomicmasses;
	/**
	 * Formula of the last calculation, or empty; the watcher compares the input with it to tell a
	 * real edit from a re-set of the same text.
	 */
	String lastf;
	/**
	 * Name table searched for the formula; onCreate replaces the constructor's copy with table 6
	 * or table 1, depending on locale.
	 */
	String[] bazka;
	/**
	 * Entries of the form formula-code, read by getSolubilityNote.
	 */
	String[] solubilities;
	EditText t;
	Button reshc;
	TextView mmass;
	TextView doli;
	boolean useng;
	/**
	 * True when no theme preference is set and the default theme stays; passed to
	 * ScreenshotShareHelper.
	 */
	boolean needTheme;
	/**
	 * A value of 1 asks the next timer tick to run subscriptOnChangeText, which then resets it to
	 * 0; it starts at 1 so the first tick formats the input.
	 */
	int subscriptPending = 1;
	CountDownTimer subscriptTimer;
	parserka parser;

	public CMM() {
		atomicmasses = new double[] {108.0, 24.0, 55.0, 63.5, 65.4, 27.0, 12.0, 56.0, 52.0, 137.0, 7.0, 39.0, 23.0, 9.0, 19.0, 80.0, 127.0, 31.0, 14.0, 32.0, 10.8, 1.0, 16.0, 35.5, 40.0, 28.0, 58.9, 58.7, 74.9, 79.0, 85.5, 132.9, 87.6, 207.2, 200.6};
		lastf = "";
		subscriptPending = 1;
		bazka = app.tables[2].clone();
		solubilities = app.tables[4].clone();
	}

	public void onBackPressed() {
		finish();
		overridePendingTransition(R.anim.right_in, R.anim.right_out);
	}

	public boolean onOptionsItemSelected(MenuItem item) {
		boolean handled = false;
		switch (item.getItemId()) {
			case android.R.id.home :
				onBackPressed();
				handled = true;
				break;
			// Ids 1 to 4 are the items added in onCreateOptionsMenu.
			case 1 :
				new CalculatorScreen().showCalculator(this);
				handled = true;
				break;
			case 2 :
				new ConverterActivity().showDialog(this);
				handled = true;
				break;
			case 3 :
				// Save and share both capture mmass and doli and pass their texts joined by a
				// blank line.
				new ScreenshotShareHelper(this, needTheme).showSaveDialog(new View[]{mmass, doli}, mmass.getText().toString() + "\n\n"
						+ doli.getText().toString());
				handled = true;
				break;
			case 4 :
				new ScreenshotShareHelper(this, needTheme).showShareDialog(new View[]{mmass, doli}, mmass.getText().toString() + "\n\n"
						+ doli.getText().toString());
				handled = true;
				break;
			default :
				handled = super.onOptionsItemSelected(item);
		}
		return handled;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
		Configuration config = new Configuration();
		String lang = prefs.getString("language", "");
		Locale locale = new Locale(lang);
		Locale.setDefault(locale);
		config.locale = locale;
		getBaseContext().getResources().updateConfiguration(config, null);
		String theme = prefs.getString("theme", "");
		if (!theme.equals("")) {
			setTheme(R.style.AppTheme1);
			needTheme = false;
		}
		else needTheme = true;
		Locale current = Locale.getDefault();
		String language = current.toString();
		// Only an exact "en" locale string matches; a tag with a country, such as en_US, takes the
		// other table and the other match rule in reshcclick.
		if (language.equals("en")) {
			useng = true;
			bazka = app.tables[6].clone();
		}
		else {
			bazka = app.tables[1].clone();
			useng = false;
		}
		setTitle(getString(R.string.Main4label));
		setContentView(R.layout.activity_cmm);
		parser = new parserka();
		mmass = (TextView) findViewById(R.id.mmass);
		t = (EditText) findViewById(R.id.t);
		doli = (TextView) findViewById(R.id.doli);
		reshc = (Button) findViewById(R.id.reshc);
		// The result stays hidden until a calculation runs.
		mmass.setVisibility(View.INVISIBLE);
		t.addTextChangedListener(new TextWatcher() {
			public void afterTextChanged(Editable s) {
			}

			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Because of this comparison, the subscript pass re-setting the same text after a
				// calculation does not clear the shown result.
				if (!lastf.equals(t.getText().toString())) {
					mmass.setText("0");
					mmass.setVisibility(View.INVISIBLE);
					doli.setText("");
					// Re-enabled so a new calculation can run, since reshcclick disables the
					// button after each run.
					reshc.setClickable(true);
					subscriptPending = 1;
				}
			}
		});
		// periodically re-applies subscripts to the input after it changed, until onDestroy
		subscriptTimer = new SubscriptTimer(1000000000L, 250L).start();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stops the timer so its ticks no longer touch the views once the activity is gone.
		subscriptTimer.cancel();
	}

	public boolean onCreateOptionsMenu(Menu menu) {
		menu.add(0, 1, 0, R.string.Calculator);
		menu.add(1, 2, 0, R.string.Converter);
		menu.add(2, 3, 0, getString(R.string.SaveShare7));
		menu.add(3, 4, 0, getString(R.string.SaveShare8));
		// Only the calculator and converter items are forced into the overflow menu; save and
		// share keep the default placement.
		menu.getItem(0).setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
		menu.getItem(1).setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
		return true;
	}

	public void reshcclick(View v) {
		lastf = t.getText().toString();
		// Empty input does nothing and leaves the button clickable.
		if (!lastf.equals("")) {
			final InputMethodManager inputManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
			inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
			// Blocks repeated runs on the same input until the watcher sees an edit.
			reshc.setClickable(false);
			double mm = 0;
			mmass.setText("");
			doli.setText("");
			int[] counts = parser.parse(lastf);
			// Example: a count of 2 at index 21 and 1 at index 22 gives mm = 2*1.0 + 1*16.0 =
			// 18.0.
			for (int i = 0; i < counts.length; i++)
				mm += counts[i] * atomicmasses[i];
			mmass.setText("M(" + lastf);
			// The formula is subscripted while mmass holds only "M(" and the formula, before the
			// mass figure is appended.
			subscriptOnChangeMolMass();
			mmass.append(") = " + String.valueOf(mm));
			Pattern ma;
			// English entries end with -formula, and the name is the text before the last dash;
			// other entries start with formula-, and the name follows the first dash.
			// Pattern.quote keeps characters such as parentheses literal.
			if (useng) ma = Pattern.compile("^.*-" + Pattern.quote(lastf) + "$", Pattern.CASE_INSENSITIVE);
			else ma = Pattern.compile("^" + Pattern.quote(lastf) + "-.*$", Pattern.CASE_INSENSITIVE);
			for (String s : bazka) {
				Matcher m = ma.matcher(s);
				if (m.matches()) {
					// Every matching entry is appended, each wrapped in bars, with inner dashes
					// turned into spaces and the text upper-cased.
					if (useng)
						doli.append("|" + (s.substring(0, s.lastIndexOf("-"))).replace("-", " ").toUpperCase() + "|");
					else doli.append("|" + s.replace(s.substring(0, s.indexOf("-") + 1), "").replace("-", " ").toUpperCase() + "|");
				}
			}
			doli.append(getOrganicNote(lastf, counts));
			// Same index order as atomicmasses; epnc is the count-weighted sum, and the last
			// figure is mm minus epnc cut to an int, e.g. 2*1 + 1*8 = 10 and 18.0 - 10 gives 8.
			int[] epn = new int[]{47, 12, 25, 29, 30, 13, 6, 26, 24, 56, 3, 19, 11, 4, 9, 35, 53, 15, 7, 16, 5, 1, 8, 17, 20, 14, 27, 28, 33, 34, 37, 55, 38, 82, 80};
			int epnc = 0;
			for (int i = 0; i < counts.length; i++)
				epnc += counts[i] * epn[i];
			doli.append("\n" + getString(R.string.CMMepn1)+ ": " + epnc + " " + getString(R.string.CMMepn2)+" " + epnc + " " + getString(R.string.CMMepn3) + " " + ((int) (mm - epnc)) + " " + getString(R.string.CMMepn4) +"\n");
			String[] dolix = new String[]{getString(R.string.CMMdolistring1), getString(R.string.CMMdolistring2), getString(R.string.CMMdolistring3), getString(R.string.CMMdolistring4), getString(R.string.CMMdolistring5), getString(R.string.CMMdolistring6), getString(R.string.CMMdolistring7), getString(R.string.CMMdolistring8), getString(R.string.CMMdolistring9), getString(R.string.CMMdolistring10), getString(R.string.CMMdolistring11), getString(R.string.CMMdolistring12), getString(R.string.CMMdolistring13), getString(R.string.CMMdolistring14), getString(R.string.CMMdolistring15), getString(R.string.CMMdolistring16), getString(R.string.CMMdolistring17), getString(R.string.CMMdolistring18), getString(R.string.CMMdolistring19), getString(R.string.CMMdolistring20), getString(R.string.CMMdolistring21), getString(R.string.CMMdolistring22), getString(R.string.CMMdolistring23), getString(R.string.CMMdolistring24), getString(R.string.CMMdolistring25), getString(R.string.CMMdolistring26), getString(R.string.CMMdolistring27), getString(R.string.CMMdolistring28), getString(R.string.CMMdolistring29), getString(R.string.CMMdolistring30), getString(R.string.CMMdolistring31), getString(R.string.CMMdolistring32), getString(R.string.CMMdolistring33), getString(R.string.CMMdolistring34), getString(R.string.CMMdolistring35)}; 
			for (int i = 0; i < counts.length; i++) {
				// Only indices present in the formula get a line; the share is that index's mass
				// over mm with three decimals, e.g. 2.0 / 18.0 * 100 gives 11.111.
				if (counts[i] != 0.0) {
					doli.append("\n" + dolix[i] + " " + (String.valueOf(counts[i] * atomicmasses[i] + getString(R.string.CMMdoli1) + (String.format("%(.3f ", (counts[i] * atomicmasses[i]) / mm * 100)) + getString(R.string.CMMdoli2))));
				}
			}
			doli.append("\n" + getSolubilityNote(lastf));
			mmass.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Returns an empty string when no entry matches, otherwise text that starts with a newline.
	 */
	public String getSolubilityNote(String formula) {
		String rastv = "";
		String reas = "";
		// If several entries start with the formula, the last one in solubilities wins.
		Pattern fk = Pattern.compile(String.format("%s-.*", Pattern.quote(formula)), Pattern.CASE_INSENSITIVE);
		for (String s : solubilities) {
			Matcher matcher = fk.matcher(s);
			if (matcher.matches()) reas = s;
		}
		// The codes after the first dash become localized words; two-letter codes are replaced
		// first so their letters are not taken by the single-letter replacements.
		if (!reas.equals("")) rastv = reas.substring(reas.indexOf("-") + 1).replace("РР", getString(R.string.CMMrastv8)).replace("МР", getString(R.string.CMMrastv9)).replace("МГ", getString(R.string.CMMrastv10)).replace("НГ", getString(R.string.CMMrastv11)).replace("Р", getString(R.string.CMMrastv5)+"(>1%)").replace("М", getString(R.string.CMMrastv7)+"(0,01-0,1%)").replace("Н", getString(R.string.CMMrastv6)+"(<0,01%)").replace("Г", getString(R.string.CMMrastv4)).replace("Д", getString(R.string.CMMrastv3));
		if (!rastv.equals("")) {
			// The text is checked as a whole: exactly ?, 0 or 00 becomes its own note, and 00 is
			// replaced before 0 so it yields one note, not two; anything else is framed by
			// CMMrastv2 and CMMrastv1.
			if (rastv.matches("\\?|0|00")) rastv = rastv.replace("?", "\n" + getString(R.string.CMMrastv13)).replace("00", "\n" + getString(R.string.CMMrastv14)).replace("0", "\n" + getString(R.string.CMMrastv12));
			else rastv = "\n" + getString(R.string.CMMrastv2) + " " + rastv + " " + getString(R.string.CMMrastv1);
		}
		return rastv;
	}

	/**
	 * Picks CMMorno2 when the count at index 6 is above one and the formula lacks CO3, or when the
	 * formula equals one of five exact, case-sensitive strings; otherwise CMMorno1. Both are
	 * wrapped in newlines.
	 */
	public String getOrganicNote(String formula, int[] counts) {
		String gidr = "";
		if (((counts[6] > 1) && (!formula.matches(".*CO3.*"))) || (formula.equals("CH4")) || (formula.equals("CH3OH")) || formula.equals("CH3Cl") || formula.equals("CCl4") || formula.equals("CF4")) {
			gidr = "\n" + getString(R.string.CMMorno2) + "\n";
		}
		else gidr = "\n" + getString(R.string.CMMorno1) + "\n";
		return gidr;
	}

	public void subscriptOnChangeText() {
		String str = t.getText().toString();
		SpannableString finalstr;
		SubscriptSpan ssRemoveAll[];
		if (str.length() > 1) {
			int selectionStartPosition = t.getSelectionStart();
			ssRemoveAll = t.getText().getSpans(0, t.getText().length(), SubscriptSpan.class);
			// Rebuilding from toString drops every span, so the text restarts unformatted before
			// digits are marked again.
			finalstr = new SpannableString(t.getText().toString()); 
			for (SubscriptSpan remove : ssRemoveAll) {
				finalstr.removeSpan(remove);
			}
			t.setText(finalstr);
			finalstr = new SpannableString(t.getText().toString()); 
			// Matches a letter or closing parenthesis followed by one or two digits; the span
			// starts one past the match, so in Ca(OH)2 only the 2 is marked.
			Pattern pt = Pattern.compile("([a-zA-Z]|\\))\\d{1,2}");
			Matcher ms = pt.matcher(t.getText().toString());
			// only the first four digit groups are subscripted
			int found = 0;
			while (found < 4 && ms.find()) {
				try {
					finalstr.setSpan(new SubscriptSpan(), ms.start() + 1, ms.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
					finalstr.setSpan(new RelativeSizeSpan(0.75f), ms.start() + 1, ms.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				}
				catch (Exception e) {
				}
				found++;
			}
			t.setText(finalstr);
			// setText moves the cursor, so the position saved earlier is restored.
			t.setSelection(selectionStartPosition);
		}
	}

	public void subscriptOnChangeMolMass() {
		String str = mmass.getText().toString();
		Spannable finalstr;
		// Texts of one character or none are left as they are.
		if (str.length() > 1) {
			finalstr = new SpannableString(mmass.getText().toString());
			Pattern pt = Pattern.compile("([a-zA-Z]|\\))\\d{1,2}");
			Matcher ms = pt.matcher(finalstr);
			// only the first six digit groups are subscripted
			int found = 0;
			while (found < 6 && ms.find()) {
				try {
					finalstr.setSpan(new SubscriptSpan(), ms.start() + 1, ms.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
					finalstr.setSpan(new RelativeSizeSpan(0.75f), ms.start() + 1, ms.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				}
				catch (Exception e) {
				}
				found++;
			}
			mmass.setText(finalstr);
		}
	}
	
	/**
	 * Ticks arrive on the thread that created the timer, here the main thread in onCreate, so the
	 * formatting pass can change the EditText directly; onFinish has no work.
	 */
	public class SubscriptTimer extends CountDownTimer {
		public SubscriptTimer(long futur, long interval) {
			super(futur, interval);
		}

		@Override
		public void onFinish() {

		}

		@Override
		public void onTick(long millisUntilFinished) {
			// Resetting to 0 after one pass means each edit costs one reformat, not one on every
			// tick.
			if (subscriptPending == 1) {
				subscriptOnChangeText();
				subscriptPending = 0;
			}
		}
	}
}
