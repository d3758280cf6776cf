/*
 * Button used by the base layouts that adds no behaviour beyond the compat button.
 */
package com.jalbevik.base.android;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

public class BaseButton extends AppCompatButton {
    public BaseButton(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
