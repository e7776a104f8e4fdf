/*
 * A four-function calculator shown in a dialog rather than as its own screen. showCalculator
 * inflates the dialog, binds its views and calls bindButtons; the digit and dot handlers append to
 * the display, and the operator handlers call applyOperation. State is shared across presses.
 * operands collects the entered values, operation holds the pending operator, and freshInput makes
 * the next digit replace the display instead of extending it. Operator codes are 1 add, 2
 * subtract, 3 multiply, 4 divide and 5 equals, and results are computed in float and shown with
 * three decimals.
 */
package com.pritefen.chemicatlight;

import android.app.Dialog;
import android.content.Context;
import android.text.InputType;
import android.text.method.DigitsKeyListener;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;

public class CalculatorScreen extends android.support.v7.app.AppCompatActivity {
	EditText display;
	TextView oneButton;
	TextView twoButton;
	TextView threeButton;
	TextView fourButton;
	TextView fiveButton;
	TextView sixButton;
	TextView sevenButton;
	TextView eightButton;
	TextView nineButton;
	TextView zeroButton;
	TextView decimalButton;
	TextView equalsButton;
	TextView clearButton;
	TextView backButton;
	TextView plusButton;
	TextView minusButton;
	TextView multiplyButton;
	TextView divideButton;
	/**
	 * Holds the left value waiting for an operator, and for a moment also the right one; each
	 * completed operation leaves only its result here.
	 */
	ArrayList<Float> operands = new ArrayList<Float>();
	/**
	 * The pending operator code, applied when the next operator or equals is pressed; 0 means
	 * none, so the first operator of a chain only stores its operand.
	 */
	int operation = 0;
	/**
	 * The operator that becomes pending once the current one is applied; equals maps to 0, so a
	 * shown result starts no chain.
	 */
	int nextOperation;
	float firstOperand;
	float secondOperand;
	/**
	 * True after any operator or result, so the next digit or dot clears the display before
	 * appending.
	 */
	boolean freshInput = false;
	
	/**
	 * Evaluates left to right with no precedence, because each operator press applies the
	 * previously pending one. Trace of 2 + 3 * 4 =: + stores [2]; * gives [2,3], shows 5.000 and
	 * leaves * pending; = gives [5,4], shows 20.000 and resets. If the display does not parse, as
	 * when it is empty, the exception comes before any state changes and the press is ignored.
	 */
	private void applyOperation(int next) {
		// handle potential exceptions
		try {
			// The comma becomes a dot because String.format uses the default locale, which may
			// write a result such as 5,000 that parseFloat rejects on the next press.
			operands.add(Float.parseFloat(display.getText().toString().replace(",", ".")));
			if (!(next == 5))
				nextOperation = next;
			if (next == 5)
				nextOperation = 0;
			// Cases 1 to 4 read two operands. Float division by zero gives infinity or NaN, not an
			// exception.
			switch (operation) {
			case 0:
				break;
			case 1:
				firstOperand = operands.get(0);
				secondOperand = operands.get(1);
				// Empties the list so the result becomes the only left operand for the next step.
				operands.removeAll(operands);
				operands.add(firstOperand + secondOperand);
				display.setText(String.format("%.3f", operands.get(0)));
				break;
			case 2:
				firstOperand = operands.get(0);
				secondOperand = operands.get(1);
				operands.removeAll(operands);
				operands.add(firstOperand - secondOperand);
				display.setText(String.format("%.3f", operands.get(0)));
				break;
			case 3:
				firstOperand = operands.get(0);
				secondOperand = operands.get(1);
				operands.removeAll(operands);
				operands.add(firstOperand * secondOperand);
				display.setText(String.format("%.3f", operands.get(0)));
				break;
			case 4:
				firstOperand = operands.get(0);
				secondOperand = operands.get(1);
				operands.removeAll(operands);
				operands.add(firstOperand / secondOperand);
				display.setText(String.format("%.3f", operands.get(0)));
				break;

			}
			// Set even when nothing was computed, so typing after any operator starts a new
			// number.
			freshInput = true;
			operation = nextOperation;
			// Equals ends the chain. The result stays on the display but is not kept as an
			// operand; if an operator follows, the result is parsed again from the display.
			if (next == 5) {
				firstOperand = 0f;
				secondOperand = 0f;
				operands.removeAll(operands);
			}
		} catch (Exception e) {
		}
	}
	
	/**
	 * Must run before any button is pressed, since bindButtons and every handler use the views
	 * assigned here. The content is set and the dialog shown before findViewById so that the views
	 * exist.
	 */
	public void showCalculator(Context context){
		// display the dialog window
		Dialog calculatorDialog = new Dialog(context);
		calculatorDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		calculatorDialog.setContentView(R.layout.calc);
		calculatorDialog.show();
		// bind the calculator views
		display = (EditText) calculatorDialog.findViewById(R.id.editText1);
		decimalButton = (TextView) calculatorDialog.findViewById(R.id.button23);
		clearButton = (TextView) calculatorDialog.findViewById(R.id.button22);
		sevenButton = (TextView) calculatorDialog.findViewById(R.id.button11);
		eightButton = (TextView) calculatorDialog.findViewById(R.id.button12);
		nineButton = (TextView) calculatorDialog.findViewById(R.id.button13);
		divideButton = (TextView) calculatorDialog.findViewById(R.id.button9);
		fourButton = (TextView) calculatorDialog.findViewById(R.id.button6);
		fiveButton = (TextView) calculatorDialog.findViewById(R.id.button7);
		sixButton = (TextView) calculatorDialog.findViewById(R.id.button8);
		multiplyButton = (TextView) calculatorDialog.findViewById(R.id.button10);
		oneButton = (TextView) calculatorDialog.findViewById(R.id.button1);
		twoButton = (TextView) calculatorDialog.findViewById(R.id.button2);
		threeButton = (TextView) calculatorDialog.findViewById(R.id.button3);
		plusButton = (TextView) calculatorDialog.findViewById(R.id.button4);
		minusButton = (TextView) calculatorDialog.findViewById(R.id.button5);
		backButton = (TextView) calculatorDialog.findViewById(R.id.button16);
		zeroButton = (TextView) calculatorDialog.findViewById(R.id.button20);
		equalsButton = (TextView) calculatorDialog.findViewById(R.id.button14);
		// Accepts a sign and a decimal point besides digits.
		display.setKeyListener(DigitsKeyListener.getInstance(true, true));
		// TYPE_NULL suppresses the soft keyboard, so input comes only from the dialog's buttons. It
		// is set raw after the key listener, which resets the input type and which it would replace.
		display.setRawInputType(InputType.TYPE_NULL);
		// new action for each calculator button
		bindButtons();
	}
	
	/**
	 * Every digit handler follows one pattern: clear a stale display when freshInput is set, reset
	 * the flag, then append its digit.
	 */
	void bindButtons(){
		sevenButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (freshInput)
					display.setText("");
				freshInput = false;
				display.append("7");
			}
		});
		eightButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (freshInput)
					display.setText("");
				freshInput = false;
				display.append("8");
			}
		});
		nineButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (freshInput)
					display.setText("");
				freshInput = false;
				display.append("9");
			}
		});
		divideButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				applyOperation(4);

			}
		});
		// Resets the whole calculation but leaves freshInput as it is; the display is empty either
		// way.
		clearButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				display.setText("");
				firstOperand = 0;
				secondOperand = 0;
				operands.removeAll(operands);
				operation = 0;
				nextOperation = 0;

			}
		});
		fourButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (freshInput)
					display.setText("");
				freshInput = false;
				display.append("4");
			}
		});
		fiveButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (freshInput)
					display.setText("");
				freshInput = false;
				display.append("5");
			}
		});
		sixButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (freshInput)
					display.setText("");
				freshInput = false;
				display.append("6");
			}
		});
		zeroButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (freshInput)
					display.setText("");
				freshInput = false;
				display.append("0");
			}
		});
		multiplyButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				applyOperation(3);

			}
		});
		oneButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (freshInput)
					display.setText("");
				freshInput = false;
				display.append("1");
			}
		});
		twoButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (freshInput)
					display.setText("");
				freshInput = false;
				display.append("2");
			}
		});
		threeButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (freshInput)
					display.setText("");
				freshInput = false;
				display.append("3");
			}
		});
		minusButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				applyOperation(2);

			}
		});
		plusButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				applyOperation(1);

			}
		});
		equalsButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				applyOperation(5);

			}
		});
		decimalButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// After an operator or a result it starts a new number, as a digit does; a second dot
				// makes parseFloat fail and the next operator press is ignored.
				if (freshInput)
					display.setText("");
				freshInput = false;
				display.append(".");
			}
		});
		backButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Removes the last character and puts the cursor after the new last character. One
				// character, or empty text, simply becomes empty. Neither freshInput nor the
				// stored operands change.
				int length = display.getText().toString().length();
				if (length > 1) {
					display.setText(display.getText().toString()
							.substring(0, length - 1));
					display.setSelection(length - 1);
				} else
					display.setText("");
			}
		});
	}
}
