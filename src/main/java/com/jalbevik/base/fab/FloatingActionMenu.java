package com.jalbevik.base.fab;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The Clans floating action menu under the base library's name.
 */
public class FloatingActionMenu extends com.github.clans.fab.FloatingActionMenu {
    /**
     * Two-argument constructor so the view can be inflated from XML layouts.
     */
    public FloatingActionMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
