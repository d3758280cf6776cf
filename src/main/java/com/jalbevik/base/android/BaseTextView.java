/*
 * Text view that applies a bundled font resource as its typeface as soon as it is built from
 * layout attributes.
 */
package com.jalbevik.base.android;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.res.ResourcesCompat;

import com.jalbevik.base.R;

public class BaseTextView extends AppCompatTextView {
    public BaseTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        setFont(context);
    }

    private void setFont(Context context) {
        // ResourcesCompat resolves the font from the app's font resources using the given context.
        Typeface typeface = ResourcesCompat.getFont(context, R.font.helvetica_neue);
        setTypeface(typeface);
    }
}
