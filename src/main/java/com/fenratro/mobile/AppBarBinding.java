/*
 * Holds an app bar layout and its toolbar together with three bound values: navigation icon, title
 * and toolbar color. Each value is set through an abstract setter that the subclass implements.
 */
package com.fenratro.mobile;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

public abstract class AppBarBinding extends ViewDataBinding {
  public final AppBarLayout appBarLayout;

  public final MaterialToolbar toolbar;

  public Drawable mNavigationIcon;

  public String mTitle;

  /**
   * Kept as a string and handed as is to the color adapter in the subclass.
   */
  public String mToolbarColor;

  public AppBarBinding(DataBindingComponent _bindingComponent, View _root,
      AppBarLayout appBarLayout, MaterialToolbar toolbar) {
    // Zero observable fields, so changes come only through the three setters.
    super((Object) _bindingComponent, _root, 0);
    this.appBarLayout = appBarLayout;
    this.toolbar = toolbar;
  }

  public abstract void setNavigationIcon(Drawable navigationIcon);

  public abstract void setToolbarColor(String toolbarColor);

  public abstract void setTitle(String title);
}
