/*
 * Shows a pop-up unit converter whose six numeric fields change meaning with a mode chosen by four
 * buttons. showDialog builds the dialog, relabels or hides rows for the current selectedUnit and
 * wires every listener. A mode button stores the new mode, dismisses the dialog and calls
 * showDialog again, so the dialog is rebuilt from scratch. The convert button is a two-state
 * toggle keyed on its own text: the first press reads the first non-empty field in a fixed order
 * and fills the others, and the second press clears and re-enables every field. Text watchers on
 * each field disable the other fields while it holds text, which keeps the user to one source
 * value.
 */
package com.pritefen.chemicatlight;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

/**
 * State lives in instance fields rather than locals so that the anonymous listeners created in
 * showDialog read and write the same values, even across rebuilt dialogs.
 */
public class ConverterActivity extends AppCompatActivity {

    /**
     * Current mode: 1, 2, 3 or 4 selects a label set in showDialog and a formula table in the
     * convert listener, and 1 is the starting mode. Being a field, it survives each rebuild. Any
     * other value leaves the labels as the layout inflates them and makes convert skip every
     * formula.
     */
    int selectedUnit = 1;

    /**
     * Views of the dialog shown most recently. showDialog reassigns these on every call, so after
     * a mode switch the listeners that read them act on the new dialog's views.
     */
    Button convertButton;
    Button massButton;
    Button pressureButton;
    Button volumeButton;
    Button temperatureButton;

    /**
     * The six value fields are named for mode 1, but the other modes reuse the same fields and
     * only change their labels. In mode 4, tonInput, kgInput and gramInput hold Celsius, Kelvin
     * and Fahrenheit, as that mode's formulas show, and the other three are hidden.
     */
    EditText amuInput;
    EditText tonInput;
    EditText kgInput;
    EditText milligramInput;
    EditText microgramInput;
    EditText gramInput;

    /**
     * Each call creates a fresh Dialog, so listeners and watchers are registered on new views and
     * never stack on old ones. The mode buttons call it again to switch modes.
     */
    void showDialog(final Context context)
    {
        final Dialog dialog = new Dialog(context);
        // The no-title feature has to be requested before setContentView, and the content has to
        // be set before any findViewById below, or the lookups find no views.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.convert);
        dialog.show();

        massButton = (Button) dialog.findViewById(R.id.convertmass);
        pressureButton = (Button) dialog.findViewById(R.id.convertpressure);
        volumeButton = (Button) dialog.findViewById(R.id.convertvolume);
        temperatureButton = (Button) dialog.findViewById(R.id.converttemperature);

        tonInput = (EditText) dialog.findViewById(R.id.conton);
        kgInput = (EditText) dialog.findViewById(R.id.conkg);
        gramInput = (EditText) dialog.findViewById(R.id.congr);
        milligramInput = (EditText) dialog.findViewById(R.id.conmg);
        microgramInput = (EditText) dialog.findViewById(R.id.conmkg);
        amuInput = (EditText) dialog.findViewById(R.id.conaem);

        // Labels are locals because only this call relabels them; no listener reads them later.
        final TextView tonText = (TextView) dialog.findViewById(R.id.contonzz);
        final TextView kgText = (TextView) dialog.findViewById(R.id.conkgzz);
        final TextView gramText = (TextView) dialog.findViewById(R.id.congrzz);
        final TextView milligramText = (TextView) dialog.findViewById(R.id.conmgzz);
        final TextView microgramText = (TextView) dialog.findViewById(R.id.conmkgzz);
        final TextView amuText = (TextView) dialog.findViewById(R.id.conaemzz);
        convertButton = (Button) dialog.findViewById(R.id.massconvert);
        // Mode 4 hides these three rows, so every build first makes them visible again. The other
        // modes then rely on these rows showing.
        milligramText.setVisibility(View.VISIBLE);
        microgramText.setVisibility(View.VISIBLE);
        amuText.setVisibility(View.VISIBLE);
        milligramInput.setVisibility(View.VISIBLE);
        microgramInput.setVisibility(View.VISIBLE);
        amuInput.setVisibility(View.VISIBLE);

        // Picks the label strings for the mode. Modes 1 to 3 set all six labels, while mode 4 sets
        // three and hides the rest.
        if(selectedUnit == 1)
        {
            tonText.setText(context.getText(R.string.Convert6));
            kgText.setText(context.getText(R.string.Convert7));
            gramText.setText(context.getText(R.string.Convert8));
            milligramText.setText(context.getText(R.string.Convert9));
            microgramText.setText(context.getText(R.string.Convert11));
            amuText.setText(context.getText(R.string.Convert12));
        }
        else if(selectedUnit == 2)
        {
            tonText.setText(context.getText(R.string.Convert13));
            kgText.setText(context.getText(R.string.Convert14));
            gramText.setText(context.getText(R.string.Convert15));
            milligramText.setText(context.getText(R.string.Convert16));
            microgramText.setText(context.getText(R.string.Convert17));
            amuText.setText(context.getText(R.string.Convert18));
        }
        else if(selectedUnit == 3)
        {
            tonText.setText(context.getText(R.string.Convert19));
            kgText.setText(context.getText(R.string.Convert20));
            gramText.setText(context.getText(R.string.Convert21));
            milligramText.setText(context.getText(R.string.Convert22));
            microgramText.setText(context.getText(R.string.Convert23));
            amuText.setText(context.getText(R.string.Convert24));
        }
        else if(selectedUnit == 4)
        {
            tonText.setText(context.getText(R.string.Convert25));
            kgText.setText(context.getText(R.string.Convert26));
            gramText.setText(context.getText(R.string.Convert27));
            // Temperature needs only three fields, so the milligram, microgram and amu rows are
            // hidden, labels and inputs alike. Convert in this mode never reads or writes them.
            milligramText.setVisibility(View.INVISIBLE);
            microgramText.setVisibility(View.INVISIBLE);
            amuText.setVisibility(View.INVISIBLE);
            milligramInput.setVisibility(View.INVISIBLE);
            microgramInput.setVisibility(View.INVISIBLE);
            amuInput.setVisibility(View.INVISIBLE);
        }

        // Each mode button stores its mode, dismisses the current dialog and calls showDialog to
        // inflate a new one with the new labels. Values typed so far are not carried over.
        // Pressing the button of the mode already shown still rebuilds the dialog.
        massButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedUnit = 1;
                // Dismissing before rebuilding keeps a single converter dialog on screen.
                dialog.dismiss();
                showDialog(context);
            }
        });
        pressureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedUnit = 2;
                dialog.dismiss();
                showDialog(context);
            }
        });
        volumeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedUnit = 3;
                dialog.dismiss();
                showDialog(context);
            }
        });
        temperatureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedUnit = 4;
                dialog.dismiss();
                showDialog(context);
            }
        });

        // The button's text is the toggle state. Text equal to Convert5 means ready to convert,
        // and text equal to Convert28 means results are showing. Text matching neither makes a
        // press do nothing.
        convertButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(convertButton.getText().equals(context.getText(R.string.Convert5)))
                {
                    // Mode 1: the first non-empty field, checked in the order amuInput, tonInput,
                    // kgInput, milligramInput, microgramInput, gramInput, is the source, and the
                    // other five are overwritten from it. The watchers normally leave only one
                    // field editable, but if several hold text the earliest in this order wins.
                    if(selectedUnit == 1)
                    {
                        if(!amuInput.getText().toString().equals(""))
                        {
                            // A value that fails to parse throws NumberFormatException, which is
                            // swallowed here. The other fields keep their text, yet the button
                            // still switches to Convert28 below.
                            try{
                                // Commas become dots so a decimal comma parses, so "2,5" becomes
                                // 2.5. A grouping comma does not survive this: "1,000.5" becomes
                                // "1.000.5" and fails to parse.
                                double in = Double.parseDouble(amuInput.getText().toString().replace(",","."));
                                // The amu source is divided by 6.02 times a power of ten that
                                // differs per target. For example, an input of 6.02E23 gives about
                                // 1.0 in gramInput, 0.001 in kgInput, 1000 in milligramInput and
                                // 1.0E-6 in tonInput.
                                tonInput.setText(String.valueOf((in / (6.02 * Math.pow(10, 29)))));
                                kgInput.setText(String.valueOf((in / (6.02 * Math.pow(10, 26)))));
                                milligramInput.setText(String.valueOf((in / (6.02 * Math.pow(10, 20)))));
                                microgramInput.setText(String.valueOf((in / (6.02 * Math.pow(10, 17)))));
                                gramInput.setText(String.valueOf((in / (6.02 * Math.pow(10, 23)))));
                            }catch (Exception e){}
                        }
                        else if(!tonInput.getText().toString().equals(""))
                        {
                            try{
                            // The ton branch scales by powers of ten. An input of 2 gives kgInput
                            // 2000.0, gramInput 2000000.0, milligramInput 2.0E9 and amuInput about
                            // 1.204E30, because String.valueOf on a double switches to E notation
                            // at 10^7 and above.
                            double in = Double.parseDouble(tonInput.getText().toString().replace(",", "."));
                            amuInput.setText(String.valueOf((in * 6.02) * Math.pow(10, 29)));
                            kgInput.setText(String.valueOf(in * 1000));
                            milligramInput.setText(String.valueOf(in * Math.pow(10, 9)));
                            microgramInput.setText(String.valueOf(in * Math.pow(10, 12)));
                            gramInput.setText(String.valueOf(in * Math.pow(10, 6)));
                            }catch (Exception e){}
                        }
                        else if(!kgInput.getText().toString().equals(""))
                        {
                            try{
                            // An input of 0.5 gives tonInput 5.0E-4 (E notation again, since the
                            // value is below 10^-3), gramInput 500.0 and milligramInput 500000.0.
                            double in = Double.parseDouble(kgInput.getText().toString().replace(",", "."));
                            amuInput.setText(String.valueOf((in * 6.02) * Math.pow(10, 26)));
                            tonInput.setText(String.valueOf(in / 1000));
                            milligramInput.setText(String.valueOf(in * Math.pow(10, 6)));
                            microgramInput.setText(String.valueOf(in * Math.pow(10, 9)));
                            gramInput.setText(String.valueOf(in * 1000));
                            }catch (Exception e){}
                        }
                        else if(!milligramInput.getText().toString().equals(""))
                        {
                            try{
                            // An input of 250 gives gramInput 0.25, microgramInput 250000.0 and
                            // kgInput about 2.5E-4.
                            double in = Double.parseDouble(milligramInput.getText().toString().replace(",", "."));
                            amuInput.setText(String.valueOf((in * 6.02) * Math.pow(10, 20)));
                            tonInput.setText(String.valueOf(in * Math.pow(10, -9)));
                            kgInput.setText(String.valueOf(in * Math.pow(10, -6)));
                            microgramInput.setText(String.valueOf(in * 1000));
                            gramInput.setText(String.valueOf(in / 1000));
                            }catch (Exception e){}
                        }
                        else if(!microgramInput.getText().toString().equals(""))
                        {
                            try{
                            // An input of 1000 gives milligramInput 1.0, kgInput about 1.0E-6 and
                            // gramInput about 0.001.
                            double in = Double.parseDouble(microgramInput.getText().toString().replace(",", "."));
                            amuInput.setText(String.valueOf((in * 6.02) * Math.pow(10, 17)));
                            tonInput.setText(String.valueOf(in * Math.pow(10, -12)));
                            kgInput.setText(String.valueOf(in * Math.pow(10, -9)));
                            milligramInput.setText(String.valueOf(in / 1000));
                            gramInput.setText(String.valueOf(in * Math.pow(10, -6)));
                            }catch (Exception e){}
                        }
                        else if(!gramInput.getText().toString().equals(""))
                        {
                            try{
                            // An input of 1 gives kgInput 0.001, milligramInput 1000.0,
                            // microgramInput 1000000.0 and tonInput about 1.0E-6.
                            double in = Double.parseDouble(gramInput.getText().toString().replace(",", "."));
                            amuInput.setText(String.valueOf((in * 6.02) * Math.pow(10, 23)));
                            tonInput.setText(String.valueOf(in * Math.pow(10, -6)));
                            kgInput.setText(String.valueOf(in / 1000));
                            milligramInput.setText(String.valueOf(in * 1000));
                            microgramInput.setText(String.valueOf(in * Math.pow(10, 6)));
                            }catch (Exception e){}
                        }
                    }
                    else if(selectedUnit == 2)
                    {
                        // Mode 2 uses the same source order as mode 1. Each branch applies its own
                        // fixed factor to every other field, with no shared base value, so each
                        // factor between two fields appears in two branches, one per direction,
                        // and both copies change together.
                        if(!amuInput.getText().toString().equals(""))
                        {
                            try{
                            double in = Double.parseDouble(amuInput.getText().toString().replace(",", "."));
                            // An input of 2 gives tonInput 0.2, kgInput 200.0, gramInput 200000.0
                            // and milligramInput about 1500.1232.
                            tonInput.setText(String.valueOf(in / 10));
                            kgInput.setText(String.valueOf(in * 100));
                            milligramInput.setText(String.valueOf(in * 750.0616));
                            microgramInput.setText(String.valueOf(in * 0.986923));
                            gramInput.setText(String.valueOf(in* 1E5));
                            }catch (Exception e){}
                        }
                        else if(!tonInput.getText().toString().equals(""))
                        {
                            try{
                            double in = Double.parseDouble(tonInput.getText().toString().replace(",", "."));
                            // An input of 1 gives amuInput 10.0, kgInput 1000.0 and gramInput
                            // 1000000.0.
                            amuInput.setText(String.valueOf(in * 10));
                            kgInput.setText(String.valueOf(in * 1000));
                            milligramInput.setText(String.valueOf(in * 7500.616));
                            microgramInput.setText(String.valueOf(in * 9.869233));
                            gramInput.setText(String.valueOf(in * Math.pow(10, 6)));
                            }catch (Exception e){}
                        }
                        else if(!kgInput.getText().toString().equals(""))
                        {
                            try{
                            double in = Double.parseDouble(kgInput.getText().toString().replace(",", "."));
                            amuInput.setText(String.valueOf(in / 100));
                            tonInput.setText(String.valueOf(in / 1000));
                            milligramInput.setText(String.valueOf(in * 7.500616));
                            microgramInput.setText(String.valueOf(in * 0.009869));
                            gramInput.setText(String.valueOf(in * 1000));
                            }catch (Exception e){}
                        }
                        else if(!milligramInput.getText().toString().equals(""))
                        {
                            try{
                            double in = Double.parseDouble(milligramInput.getText().toString().replace(",", "."));
                            // The factors in this branch are written to about six digits, so
                            // results carry only that precision. An input of 750 gives kgInput
                            // about 99.99.
                            amuInput.setText(String.valueOf(in * 0.001333));
                            tonInput.setText(String.valueOf(in * 0.000133));
                            kgInput.setText(String.valueOf(in * 0.133322));
                            microgramInput.setText(String.valueOf(in * 0.001316));
                            gramInput.setText(String.valueOf(in * 133.322383));
                            }catch (Exception e){}
                        }
                        else if(!microgramInput.getText().toString().equals(""))
                        {
                            try{
                            double in = Double.parseDouble(microgramInput.getText().toString().replace(",", "."));
                            // An input of 1 gives amuInput 1.01325, tonInput 0.101325,
                            // milligramInput 759.999891 and gramInput about 101300.
                            amuInput.setText(String.valueOf(in * 1.01325));
                            tonInput.setText(String.valueOf(in * 0.101325));
                            kgInput.setText(String.valueOf(in * 101.324997));
                            milligramInput.setText(String.valueOf(in * 759.999891));
                            gramInput.setText(String.valueOf(in * 1.013 * Math.pow(10, 5)));
                            }catch (Exception e){}
                        }
                        else if(!gramInput.getText().toString().equals(""))
                        {
                            try{
                            double in = Double.parseDouble(gramInput.getText().toString().replace(",", "."));
                            // An input of 100000 gives amuInput 1.0, kgInput 100.0 and tonInput
                            // about 0.1.
                            amuInput.setText(String.valueOf(in * 0.00001));
                            tonInput.setText(String.valueOf(in * Math.pow(10, -6)));
                            kgInput.setText(String.valueOf(in * 0.001));
                            milligramInput.setText(String.valueOf(in * 0.007501));
                            microgramInput.setText(String.valueOf(in * 9.869 * Math.pow(10, -6)));
                            }catch (Exception e){}
                        }
                    }
                    else if(selectedUnit == 3)
                    {
                        // Mode 3 uses the same source order. For example, an amuInput of 1 gives
                        // gramInput 1.0, kgInput 0.001 and milligramInput 1000.0.
                        if(!amuInput.getText().toString().equals(""))
                        {
                            try{
                            double in = Double.parseDouble(amuInput.getText().toString().replace(",", "."));
                            tonInput.setText(String.valueOf(in * Math.pow(10, -6)));
                            kgInput.setText(String.valueOf(in * 0.001));
                            milligramInput.setText(String.valueOf(in * 1000));
                            microgramInput.setText(String.valueOf(in * 0.001));
                            gramInput.setText(String.valueOf(in));
                            }catch (Exception e){}
                        }
                        else if(!tonInput.getText().toString().equals(""))
                        {
                            try{
                            double in = Double.parseDouble(tonInput.getText().toString().replace(",", "."));
                            // An input of 1 gives amuInput 1000000.0, kgInput 1000.0 and
                            // milligramInput 1.0E9.
                            amuInput.setText(String.valueOf(in * Math.pow(10, 6)));
                            kgInput.setText(String.valueOf(in * 1000));
                            milligramInput.setText(String.valueOf(in * Math.pow(10, 9)));
                            microgramInput.setText(String.valueOf(in * 1000));
                            gramInput.setText(String.valueOf(in * Math.pow(10, 6)));
                            }catch (Exception e){}
                        }
                        else if(!kgInput.getText().toString().equals(""))
                        {
                            try{
                            double in = Double.parseDouble(kgInput.getText().toString().replace(",", "."));
                            // An input of 2 gives amuInput 2000.0, tonInput 0.002 and
                            // microgramInput 2.0, the same number as the input.
                            amuInput.setText(String.valueOf(in * 1000));
                            tonInput.setText(String.valueOf(in / 1000));
                            milligramInput.setText(String.valueOf(in * Math.pow(10, 6)));
                            microgramInput.setText(String.valueOf(in));
                            gramInput.setText(String.valueOf(in * 1000));
                            }catch (Exception e){}
                        }
                        else if(!milligramInput.getText().toString().equals(""))
                        {

                            try{
                            double in = Double.parseDouble(milligramInput.getText().toString().replace(",", "."));
                            // An input of 500 gives amuInput 0.5, gramInput 0.5 and microgramInput
                            // about 5.0E-4.
                            amuInput.setText(String.valueOf(in / 1000));
                            tonInput.setText(String.valueOf(in * Math.pow(10, -9)));
                            kgInput.setText(String.valueOf(in * Math.pow(10, -6)));
                            microgramInput.setText(String.valueOf(in * Math.pow(10, -6)));
                            gramInput.setText(String.valueOf(in / 1000));
                            }catch (Exception e){}
                        }
                        else if(!microgramInput.getText().toString().equals(""))
                        {
                            try{
                            double in = Double.parseDouble(microgramInput.getText().toString().replace(",", "."));
                            // An input of 1 gives kgInput 1.0, amuInput 1000.0 and tonInput 0.001.
                            amuInput.setText(String.valueOf(in * 1000));
                            tonInput.setText(String.valueOf(in / 1000));
                            kgInput.setText(String.valueOf(in));
                            milligramInput.setText(String.valueOf(in * Math.pow(10, 6)));
                            gramInput.setText(String.valueOf(in * 1000));
                            }catch (Exception e){}
                        }
                        else if(!gramInput.getText().toString().equals(""))
                        {
                            try{
                            double in = Double.parseDouble(gramInput.getText().toString().replace(",", "."));
                            // An input of 3 gives amuInput 3.0, kgInput 0.003, milligramInput
                            // 3000.0 and microgramInput 0.003.
                            amuInput.setText(String.valueOf(in));
                            tonInput.setText(String.valueOf((in * Math.pow(10, -6))));
                            kgInput.setText(String.valueOf(in / 1000));
                            milligramInput.setText(String.valueOf(in * 1000));
                            microgramInput.setText(String.valueOf(in / 1000));
                            }catch (Exception e){}
                        }
                    }
                    else if(selectedUnit == 4)
                    {
                        // Mode 4 reads only the three visible fields, in the order tonInput,
                        // kgInput, gramInput. The hidden rows are neither read nor written.
                        if(!tonInput.getText().toString().equals(""))
                        {
                            try{
                            double in = Double.parseDouble(tonInput.getText().toString().replace(",", "."));
                            // An input of 100 gives about 373.15 in kgInput and 212.0 in
                            // gramInput.
                            kgInput.setText(String.valueOf(273.15 + in)); // Celcius -> Kelvin
                            gramInput.setText(String.valueOf(in * 9.0 / 5.0 + 32.0)); // Celcius -> Fahrenheit
                            }catch (Exception e){}
                        }
                        else if(!kgInput.getText().toString().equals(""))
                        {
                            try{
                            double in = Double.parseDouble(kgInput.getText().toString().replace(",", "."));
                            // An input of 0 gives -273.15 in tonInput and about -459.67 in
                            // gramInput. This branch writes the Fahrenheit factor as 1.8, while
                            // the Celsius branch uses 9.0 / 5.0.
                            tonInput.setText(String.valueOf(in - 273.15)); // Kelvin -> Celcius
                            gramInput.setText(String.valueOf(((in - 273.15) * (1.8) + 32))); // Kelvin -> Fahrenheit
                            }catch (Exception e){}
                        }
                        else if(!gramInput.getText().toString().equals(""))
                        {
                            try{
                            double in = Double.parseDouble(gramInput.getText().toString().replace(",", "."));
                            // An input of 212 gives 100.0 in tonInput and about 373.15 in kgInput.
                            // The Kelvin value recomputes the Celsius formula from the input
                            // instead of reading tonInput back.
                            tonInput.setText(String.valueOf((in - 32.0) * 5.0 / 9.0)); // Fahrenheit -> Celcius
                            kgInput.setText(String.valueOf((in - 32.0) * 5.0 / 9.0 + 273.15)); // Fahrenheit -> Kelvin
                            }catch (Exception e){}
                        }
                    }
                    // This runs after any mode, even when nothing parsed or selectedUnit is
                    // outside 1 to 4, so the next press goes to the reset branch.
                    convertButton.setText(context.getText(R.string.Convert28));
                }
                else if(convertButton.getText().equals(context.getText(R.string.Convert28)))
                {
                    // Each setText in the convert branch fires that field's watcher, and each
                    // watcher disables the other five. So after a conversion that writes at least
                    // two fields, all six end up disabled: the last field written is disabled by
                    // an earlier one's watcher, and its own watcher disables the rest. They are
                    // therefore re-enabled here before clearing.
                    amuInput.setEnabled(true);
                    tonInput.setEnabled(true);
                    kgInput.setEnabled(true);
                    milligramInput.setEnabled(true);
                    microgramInput.setEnabled(true);
                    gramInput.setEnabled(true);

                    // Clearing fires the watchers again. Each sees an empty field and enables the
                    // other five, so the fields end empty and editable, ready for a new source
                    // value.
                    amuInput.setText("");
                    tonInput.setText("");
                    kgInput.setText("");
                    milligramInput.setText("");
                    microgramInput.setText("");
                    gramInput.setText("");
                    // Restoring Convert5 sends the next press back to the conversion branch.
                    convertButton.setText(context.getText(R.string.Convert5));
                }
            }
        });

        // While amuInput holds any text at all, even a lone space or comma, the other five fields
        // are disabled, so the user can type into only one field. Emptying it re-enables them. The
        // five watchers below apply the same rule to their own fields.
        amuInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if(!amuInput.getText().toString().equals("")){
                    tonInput.setEnabled(false);
                    kgInput.setEnabled(false);
                    milligramInput.setEnabled(false);
                    microgramInput.setEnabled(false);
                    gramInput.setEnabled(false);
                }
                else
                {
                    tonInput.setEnabled(true);
                    kgInput.setEnabled(true);
                    milligramInput.setEnabled(true);
                    microgramInput.setEnabled(true);
                    gramInput.setEnabled(true);
                }
            }
        });

        // Programmatic setText triggers this watcher too, which is how a conversion that writes
        // tonInput disables the other fields.
        tonInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if(!tonInput.getText().toString().equals("")){
                    amuInput.setEnabled(false);
                    kgInput.setEnabled(false);
                    milligramInput.setEnabled(false);
                    microgramInput.setEnabled(false);
                    gramInput.setEnabled(false);
                }
                else
                {
                    amuInput.setEnabled(true);
                    kgInput.setEnabled(true);
                    milligramInput.setEnabled(true);
                    microgramInput.setEnabled(true);
                    gramInput.setEnabled(true);
                }
            }
        });

        // The else branch enables all five others without checking whether another field still
        // holds text. The one-source rule therefore depends on only one field being editable at a
        // time.
        kgInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if(!kgInput.getText().toString().equals("")){
                    tonInput.setEnabled(false);
                    amuInput.setEnabled(false);
                    milligramInput.setEnabled(false);
                    microgramInput.setEnabled(false);
                    gramInput.setEnabled(false);
                }
                else
                {
                    tonInput.setEnabled(true);
                    amuInput.setEnabled(true);
                    milligramInput.setEnabled(true);
                    microgramInput.setEnabled(true);
                    gramInput.setEnabled(true);
                }
            }
        });

        // In mode 4 this field is hidden but still gets disabled and enabled by the other
        // watchers. Its own watcher fires only when its text changes, and mode 4 never writes it.
        milligramInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if(!milligramInput.getText().toString().equals("")){
                    tonInput.setEnabled(false);
                    kgInput.setEnabled(false);
                    amuInput.setEnabled(false);
                    microgramInput.setEnabled(false);
                    gramInput.setEnabled(false);
                }
                else
                {
                    tonInput.setEnabled(true);
                    kgInput.setEnabled(true);
                    amuInput.setEnabled(true);
                    microgramInput.setEnabled(true);
                    gramInput.setEnabled(true);
                }
            }
        });

        // Clearing any one field re-enables the others, so during the reset branch the final
        // enabled state comes from the last clear that runs.
        microgramInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if(!microgramInput.getText().toString().equals("")){
                    tonInput.setEnabled(false);
                    kgInput.setEnabled(false);
                    milligramInput.setEnabled(false);
                    amuInput.setEnabled(false);
                    gramInput.setEnabled(false);
                }
                else
                {
                    tonInput.setEnabled(true);
                    kgInput.setEnabled(true);
                    milligramInput.setEnabled(true);
                    amuInput.setEnabled(true);
                    gramInput.setEnabled(true);
                }
            }
        });

        // gramInput is the last field tested in every mode, so it becomes the source only when all
        // fields checked before it are empty.
        gramInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if(!gramInput.getText().toString().equals("")){
                    tonInput.setEnabled(false);
                    kgInput.setEnabled(false);
                    milligramInput.setEnabled(false);
                    microgramInput.setEnabled(false);
                    amuInput.setEnabled(false);
                }
                else
                {
                    tonInput.setEnabled(true);
                    kgInput.setEnabled(true);
                    milligramInput.setEnabled(true);
                    microgramInput.setEnabled(true);
                    amuInput.setEnabled(true);
                }
            }
        });
    }
}
