/*
 * Base type for the profile screen layout. It holds final references to the app bar, toolbar,
 * action button, switch, rating bar, profile image, two included ProfileItemBinding rows and the
 * text views for the profile's details, plus a ProfileViewModel field. The constructor only stores
 * the views it is given, and this type declares no setter for the view model.
 */
package com.fenratro.mobile;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.fenratro.mobile.feature.profile.ProfileViewModel;
import com.fenratro.mobile.shared.color.StyleAwareMaterialButton;

public abstract class ProfileBinding extends ViewDataBinding {

    public final AppBarLayout appBar;
    public final StyleAwareMaterialButton actionButton;
    public final TextView addressView;
    public final TextView labelView;
    public final ProfileItemBinding firstItem;
    public final TextView phoneView;
    public final FrameLayout container;
    public final SwitchMaterial switchView;
    public final ProfileItemBinding secondItem;
    public final TextView statusView;
    public final RatingBar ratingBar;
    public final TextView subtitleView;
    public final TextView titleView;
    public final MaterialToolbar toolbar;
    public final ImageView profileImage;
    public final TextView versionView;
    public ProfileViewModel mViewModel;

    public ProfileBinding(DataBindingComponent bindingComponent, View root,
                          AppBarLayout appBar, StyleAwareMaterialButton actionButton, TextView addressView, TextView labelView,
                          ProfileItemBinding firstItem, TextView phoneView, FrameLayout container, SwitchMaterial switchView,
                          ProfileItemBinding secondItem, TextView statusView, RatingBar ratingBar, TextView subtitleView,
                          TextView titleView, MaterialToolbar toolbar, ImageView avatarView, TextView versionView) {
        // A local field count of 5 tells the base class to track five observable fields for this
        // layout.
        super((Object) bindingComponent, root, 5);
        this.appBar = appBar;
        this.actionButton = actionButton;
        this.addressView = addressView;
        this.labelView = labelView;
        // firstItem and secondItem are ProfileItemBinding objects rather than plain views, so each
        // carries its own bound values and dirty state.
        this.firstItem = firstItem;
        this.phoneView = phoneView;
        this.container = container;
        this.switchView = switchView;
        this.secondItem = secondItem;
        this.statusView = statusView;
        this.ratingBar = ratingBar;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
        this.toolbar = toolbar;
        // The avatarView parameter is stored in profileImage, so callers pass the image view in
        // that position of the argument list.
        this.profileImage = avatarView;
        this.versionView = versionView;
    }
}
