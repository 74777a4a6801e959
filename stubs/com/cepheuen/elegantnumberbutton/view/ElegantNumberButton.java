// Replacement for com.cepheuen:elegant-number-button (not served): a minus button, the number and a
// plus button in a row; the number stays within setRange and each change is reported with the old
// and the new value.
package com.cepheuen.elegantnumberbutton.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ElegantNumberButton extends LinearLayout {

    public interface OnValueChangeListener {
        void onValueChange(ElegantNumberButton view, int oldValue, int newValue);
    }

    private final TextView numberView;
    private int number;
    private int min = Integer.MIN_VALUE;
    private int max = Integer.MAX_VALUE;
    private OnValueChangeListener listener;

    public ElegantNumberButton(Context context) {
        this(context, null);
    }

    public ElegantNumberButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        Button minus = new Button(context);
        minus.setText("-");
        minus.setOnClickListener(v -> change(number - 1));
        numberView = new TextView(context);
        numberView.setGravity(Gravity.CENTER);
        numberView.setText(String.valueOf(number));
        Button plus = new Button(context);
        plus.setText("+");
        plus.setOnClickListener(v -> change(number + 1));
        addView(minus, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(numberView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(plus, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    /** Sets the bounds and brings the number within them. */
    public void setRange(Integer start, Integer end) {
        min = start;
        max = end;
        number = Math.max(min, Math.min(max, number));
        numberView.setText(String.valueOf(number));
    }

    public void setOnValueChangeListener(OnValueChangeListener listener) {
        this.listener = listener;
    }

    private void change(int value) {
        if (value < min || value > max) {
            return;
        }
        int old = number;
        number = value;
        numberView.setText(String.valueOf(number));
        if (listener != null) {
            listener.onValueChange(this, old, number);
        }
    }
}
