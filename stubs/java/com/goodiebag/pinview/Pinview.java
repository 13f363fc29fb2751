/*
 * Stand-in for the Pinview widget library (not served by any registry here): a plain text field
 * that the one-time code is typed into.
 */
package com.goodiebag.pinview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class Pinview extends EditText {

    public Pinview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** What was typed. */
    public String getValue() {
        return getText().toString();
    }
}
