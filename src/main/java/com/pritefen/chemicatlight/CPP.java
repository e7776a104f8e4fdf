/*
 * Screen that, given a chain of substances joined by "=", finds reactions linking each
 * neighbouring pair. onCreate fixes the mode once from isNetworkAvailable. Online, rcpp sends the
 * chain as a query to a fixed web search and shows the page in the WebView. Offline, SolveTask
 * runs findMatch over the local formula list off the UI thread and prints one numbered line per
 * pair, while a SubscriptTimer calls applySubscripts to draw digits after letters as subscripts.
 * The text watcher and the timer share subscriptPending, and the text watcher also re-enables the
 * search button that an online query disables.
 */
package com.pritefen.chemicatlight;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.RelativeSizeSpan;
import android.text.style.SubscriptSpan;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CPP extends AppCompatActivity {
    EditText inputView;
    /**
     * Local list searched by findMatch, one reaction per string, taken from the first table in
     * app.tables.
     */
    String[]formulas;
    TextView resultView;
    WebView webView;
    Button searchButton;
    /**
     * Theme text colour, used to colour the online example page.
     */
    int textColor;
    /**
     * Set once in onCreate; chooses between web search and local search for the whole life of the
     * activity.
     */
    boolean isOnline;
    ProgressBar progressBar;
    /**
     * 1 when the input changed since subscripts were last applied; the text watcher sets it and
     * SubscriptTimer clears it.
     */
    int subscriptPending = 1;
    CountDownTimer subscriptTimer;

    /**
     * Returning true tells the WebView the load was handled here, so tapped links open in this
     * same view.
     */
    private class UrlLoader extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {     // Для правильной отработки нажатий на ссылки в WebView
            view.loadUrl(url);
            return true;
        }
    }

    public CPP(){
        // Array clone is shallow: a separate array holding the same formula strings.
        formulas = app.tables[0].clone();
    }

    /**
     * Runs the offline search: it gets the input already split on "=", builds the text in the
     * background and shows the progress bar only while the work runs.
     */
    class SolveTask extends AsyncTask<String[], Integer, String>{
        /**
         * Pairs each term with the next one, so the last term only ever serves as the second of a
         * pair. "Fe=FeCl2=Fe(OH)2" gives two lines, "1) " for Fe to FeCl2 and "2) " for FeCl2 to
         * Fe(OH)2, each followed by a blank line. "Fe=" splits to one term and yields an empty
         * string.
         */
        protected String solveAll(String[]... params) {            //Поиск соответствий
            String[] input = params[0];
            String result = "";
            for (int i = 0; i < input.length; i++)
                if(i != input.length -1)
                    result += String.valueOf(i+1)+") "+findMatch(input[i], input[i+1])+"\n\n";
            return result;
        }
        /**
         * Called from onPostExecute on the UI thread; hides the progress bar shown in onPreExecute
         * and replaces the result text.
         */
        protected void showResult(String result){                          //Вывод результатов
            super.onPostExecute(result);
            CPP.this.progressBar.setVisibility(View.INVISIBLE);
            CPP.this.resultView.setText(result);
        }

        @Override
        protected String doInBackground(String[]... params) {
            return solveAll(params);                                                                      //Обработка процесса
        }
        @Override
        protected void onPostExecute(String result) {
            showResult(result);                                                                            //По завершении работы вывод
        }
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            CPP.this.progressBar.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Returns the first formula in which exp1 stands as a whole term and exp2 appears later as a
     * term. exp1 must sit at the start or after "+", with an optional digit coefficient. exp2 must
     * end the formula or be followed by "+", and must directly follow a separator or a digit. Case
     * is ignored and Pattern.quote makes both inputs literal. With no match the result is "
     * -----".
     */
    public String findMatch(String exp1, String exp2){                      //Поиск соответствий, способный обрабатывать различные дополнительные знаки
        String [] list = formulas.clone();
        for (int i = 0; i < formulas.length; i++)
            list[i] = formulas[i].replace("=", "==");
        String result = " -----";
        Pattern p = Pattern.compile(String.format("(.*\\+|^)[1-9]*%s[+=].*[1-9+=]%s([+].*|$)", Pattern.quote(exp1), Pattern.quote(exp2)), Pattern.CASE_INSENSITIVE);
        for(String s : list) {
            Matcher m = p.matcher(s);
            // Later matches are still scanned but ignored, because only the " -----" value gets
            // replaced.
            if (m.matches())
                if (result.equals(" -----")) result = s.replace("==", "=");
        }
        return result;
    }
    /**
     * True when the mobile network, or failing that Wi-Fi, is in the CONNECTED state; any
     * exception during the lookup is printed and leaves the result false.
     */
    public boolean isNetworkAvailable(Context context) {                    //Проверка доступа к интерент
        boolean isNetworkAvailable = false;
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo nInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            if (nInfo != null && nInfo.getState() == NetworkInfo.State.CONNECTED)
                isNetworkAvailable = true;
            else {
                nInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                if (nInfo != null && nInfo.getState() == NetworkInfo.State.CONNECTED)
                    isNetworkAvailable = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isNetworkAvailable;
    }
    /**
     * Rebuilds the input so that digits after a letter or ")" show as subscripts at 75% size; text
     * of one character or less is left alone.
     */
    public void applySubscripts(){
        if (inputView.getText().toString().length() > 1){
            // Saved because setText moves the cursor; the same string is set back, so the position
            // stays in range.
            int selPos = inputView.getSelectionStart();
            SubscriptSpan[] ssp = inputView.getText().getSpans(0, inputView.getText().length(), SubscriptSpan.class);
            // Starts from the plain string so subscripts from earlier passes are dropped before
            // new ones are added.
            Spannable rem = new SpannableString(inputView.getText().toString());
            for (SubscriptSpan aSsp : ssp) {
                rem.removeSpan(aSsp);
            }
            inputView.setText(rem);
            Spannable span = new SpannableString(inputView.getText().toString());
            // Each match is a letter or ")" plus one or two digits, and start()+1 skips that first
            // character so only the digits get spans. In "Ca(OH)2" the match is ")2" and only "2"
            // is marked. In "2H2O" the leading coefficient has nothing before it and stays normal.
            // In "C100" only "10" is taken.
            Matcher matcher = Pattern.compile("([a-zA-Z]|\\))\\d{1,2}").matcher(inputView.getText().toString());
            // The nested finds handle at most nine digit groups in order; any group past the ninth
            // keeps normal size.
            if (matcher.find()) {
                try{
                    span.setSpan(new SubscriptSpan(), matcher.start()+1, matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    span.setSpan(new RelativeSizeSpan(0.75f), matcher.start()+1, matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                catch(Exception ignored){}
                if(matcher.find()) {
                    try{
                        span.setSpan(new SubscriptSpan(), matcher.start()+1, matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        span.setSpan(new RelativeSizeSpan(0.75f), matcher.start()+1, matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    catch(Exception ignored){}

                    if(matcher.find()) {
                        try{
                            span.setSpan(new SubscriptSpan(), matcher.start()+1, matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            span.setSpan(new RelativeSizeSpan(0.75f), matcher.start()+1, matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                        catch(Exception ignored){}

                        if(matcher.find()) {
                            try{
                                span.setSpan(new SubscriptSpan(), matcher.start()+1, matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                span.setSpan(new RelativeSizeSpan(0.75f), matcher.start()+1, matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            }
                            catch(Exception ignored){}

                            if(matcher.find()) {
                                try{
                                    span.setSpan(new SubscriptSpan(), matcher.start()+1, matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    span.setSpan(new RelativeSizeSpan(0.75f), matcher.start()+1, matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                }
                                catch(Exception ignored){}

                                if(matcher.find()) {
                                    try{
                                        span.setSpan(new SubscriptSpan(), matcher.start()+1, matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                        span.setSpan(new RelativeSizeSpan(0.75f), matcher.start()+1, matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    }
                                    catch(Exception ignored){}

                                    if(matcher.find()) {
                                        try{
                                            span.setSpan(new SubscriptSpan(), matcher.start()+1, matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                            span.setSpan(new RelativeSizeSpan(0.75f), matcher.start()+1, matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                        }
                                        catch(Exception ignored){}

                                        if(matcher.find()) {
                                            try{
                                                span.setSpan(new SubscriptSpan(), matcher.start()+1, matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                                span.setSpan(new RelativeSizeSpan(0.75f), matcher.start()+1, matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                            }
                                            catch(Exception ignored){}

                                            if(matcher.find()) {
                                                try{
                                                    span.setSpan(new SubscriptSpan(), matcher.start()+1, matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                                    span.setSpan(new RelativeSizeSpan(0.75f), matcher.start()+1, matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                                }
                                                catch(Exception ignored){}
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // This setText fires the text watcher again, which sets subscriptPending back to 1 and
            // enables the search button.
            inputView.setText(span);
            inputView.setSelection(selPos);
        }
    }
    /**
     * Ticks every interval ms and reformats the input only if it changed since the last pass, so
     * formatting lags typing by at most one tick.
     */
    public class SubscriptTimer extends CountDownTimer {
        public SubscriptTimer(long startTime, long interval) {
            super(startTime, interval);
        }

        @Override
        public void onFinish() {                                        //Не используется
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (subscriptPending == 1){
                applySubscripts();
                // Cleared after applySubscripts returns, because its setText calls set the flag to
                // 1 through the watcher; clearing it first would reformat on every tick.
                subscriptPending = 0;
            }
        }
    }
    /**
     * Closes the screen with the right-slide animation in place of the default transition; the
     * home button takes the same path.
     */
    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(R.anim.right_in, R.anim.right_out);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Language and theme are applied before setContentView so the layout inflates with them.
        super.onCreate(savedInstanceState);
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
        Configuration conf = new Configuration();
        Locale loc = new Locale(sharedPref.getString("language", ""));
        Locale.setDefault(loc);
        conf.locale = loc;
        getBaseContext().getResources().updateConfiguration(conf, null);
        // Any non-empty stored theme value picks the alternate theme and its text colour.
        if (!sharedPref.getString("theme", "").equals("")) {
            setTheme(R.style.AppTheme1);
            textColor = this.getResources().getColor(R.color.textColor1);
        }
        else{
            textColor = this.getResources().getColor(R.color.textColor);
        }
        setTitle(this.getString(R.string.Main7));
        setContentView(R.layout.activity_cpp);
        webView = (WebView) findViewById(R.id.webView2);
        resultView = (TextView) findViewById(R.id.fcpp);
        inputView = (EditText)findViewById(R.id.tcpp);
        searchButton = (Button) findViewById(R.id.brcpp);
        progressBar = (ProgressBar) findViewById(R.id.progressBarcpp);
        isOnline = isNetworkAvailable(this);
        if (isOnline) {
            // Masking with 0xFFFFFF drops the alpha byte so the colour prints as six hex digits,
            // for example 0xFF336699 becomes "#336699".
            String html = "<html>\n" +"<body>\n" +"<font style=\"color:" + String.format("#%06X", (0xFFFFFF & textColor)) + "\" size=\"2\">\n" +"    <center><h1>" + getString(R.string.CPPexample) + "</h1></center></font>" +"</body>\n" +"</html>";
            webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
            // The theme background shows through the page.
            webView.setBackgroundColor(Color.TRANSPARENT);
            webView.setWebViewClient(new UrlLoader());
            // Online answers appear in the WebView, so the local result view is hidden.
            resultView.setVisibility(View.INVISIBLE);
            Toast toast = Toast.makeText(getApplicationContext(), R.string.OnlineWork, Toast.LENGTH_LONG);
            toast.show();
        }
        else{
            // Offline results go to resultView, so the WebView is hidden.
            webView.setVisibility(View.INVISIBLE);
            // The very long duration keeps the ticks coming for as long as the activity is open;
            // onDestroy cancels it. This timer only starts in offline mode.
            subscriptTimer = new SubscriptTimer(1000000000, 250).start();
            Toast toast = Toast.makeText(getApplicationContext(), R.string.OfflineWork, Toast.LENGTH_LONG);
            toast.show();
        }
        inputView.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit re-arms the subscript pass and re-enables the button that an online
                // search disabled.
                subscriptPending = 1;
                searchButton.setEnabled(true);//Включение кнопки при изменении тектста
            }
            public void afterTextChanged(Editable s) {
            }
        });
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (subscriptTimer != null)
            subscriptTimer.cancel();
    }
    /**
     * The toolbar home button behaves like back.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
    /**
     * Search button handler: hides the keyboard and clears old results, then acts only if the
     * input contains "="; without one nothing else happens.
     */
    public void rcpp(View v){
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        resultView.setText("");
        String uri = "";
        // The input is sent only when it contains "=", percent-encoded whole, so "+", "&" and "#"
        // reach the server as they were typed.
        if(isOnline && inputView.getText().toString().matches(".*=.*")){
            uri = "http://www.nigma.ru/?s=" + Uri.encode(inputView.getText().toString())+"&t=web&rg=t%3D%D0%9C%D0%BE%D1%81%D0%BA%D0%B2%D0%B0_c%3D%D0%A0%D0%BE%D1%81%D1%81%D0%B8%D1%8F_&rg_view=%D0%9C%D0%BE%D1%81%D0%BA%D0%B2%D0%B5&yn=1&gl=1&rm=1&ms=1&yh=1&av=1&nm=1&lang=all&srt=0&sf=1";
            webView.loadUrl(uri);
            // Stays disabled until the next edit re-enables it through the text watcher.
            searchButton.setEnabled(false);//Выключение кнопки при новом запросе
        }
        if(!isOnline && inputView.getText().toString().matches(".*=.*")){
            // "A=B=C" splits to ["A","B","C"], which SolveTask turns into two pairs; split drops
            // trailing empty parts.
            String[] input = inputView.getText().toString().split("=");
            new SolveTask().execute(input);
        }
    }
}
