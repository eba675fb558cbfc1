/*
 * Declares the binding for a menu entry with an icon, holding one RoundMenuViewModel.MenuUiModel
 * whose setter the implementation supplies.
 */
package com.fenratro.mobile;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.fenratro.mobile.feature.driver.mission.menu.RoundMenuViewModel;

public abstract class MenuItemWithIconBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    public MenuItemWithIconBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setMenuItem(RoundMenuViewModel.MenuUiModel menuItem);

    public RoundMenuViewModel.MenuUiModel mMenuItem;

}
