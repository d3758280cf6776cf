package com.jalbevik.base.fab;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The Clans floating action button under the base library's name.
 */
public class FloatingActionButton extends com.github.clans.fab.FloatingActionButton {
    /**
     * Two-argument constructor so the view can be inflated from XML layouts.
     */
    public FloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
