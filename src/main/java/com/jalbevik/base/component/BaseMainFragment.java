/*
 * Main screens set their header title and menu items through subclass hooks once their view
 * exists, then register themselves as the host activity's current main fragment.
 */
package com.jalbevik.base.component;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class BaseMainFragment extends BaseFragment {

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setHeaderBarTitle();
        initHeaderBarMenuItem();
        mContainerActivity.setCurrentMainFragment(this);
    }

    protected abstract void setHeaderBarTitle();

    protected abstract void initHeaderBarMenuItem();
}
