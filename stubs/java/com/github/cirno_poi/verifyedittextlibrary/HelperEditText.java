// Stand-in for VerifyEditText's hidden input field: a plain EditText.
package com.github.cirno_poi.verifyedittextlibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class HelperEditText extends EditText {
    public HelperEditText(Context context) { super(context); }

    public HelperEditText(Context context, AttributeSet attrs) { super(context, attrs); }
}
