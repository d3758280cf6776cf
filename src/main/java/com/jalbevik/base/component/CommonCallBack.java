/*
 * Callback the BaseActivity dialogs invoke on a button press, passing data.
 */
package com.jalbevik.base.component;

public interface CommonCallBack {
    void onAction(Object data);
}
