// Replacement of SearchableSpinner (com.toptoche.searchablespinnerlibrary), written from the app's calls.
package com.toptoche.searchablespinnerlibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Spinner;

/**
 * The app only uses Spinner members (setAdapter, setSelection, setOnItemSelectedListener,
 * getItemAtPosition), so this is a plain Spinner without the search dialog.
 */
public class SearchableSpinner extends Spinner {

    public SearchableSpinner(Context context) {
        super(context);
    }

    public SearchableSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SearchableSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
