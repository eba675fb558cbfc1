/*
 * Declares the base binding for the parcel check-items screen: the screen's views, its four nested
 * bindings and the view model variable, for a subclass to map and drive. Each field is final and
 * set once in the constructor from the matching parameter.
 */
package com.fenratro.mobile;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.fenratro.mobile.feature.parcel.delivery.successful.check.items.ParcelCheckItemsViewModel;

/**
 * Binding for the check-items screen. appBar, loadingOverlay, progressIndicator and scanner
 * are nested bindings of included layouts, and the rest are plain views.
 */
public abstract class ParcelCheckItemsBinding extends ViewDataBinding {

    // views
    public final AppBarBinding appBar;

    /**
     * Two fields share one declaration, and each is still assigned separately in the constructor.
     */
    public final TextView titleText, subtitleText;

    public final ExtendedFloatingActionButton primaryButton;

    public final ExtendedFloatingActionButton secondaryButton;

    public final NestedScrollView scrollView;

    public final RecyclerView itemList;

    public final LinearLayout contentLayout;

    public final LoadingOverlayBinding loadingOverlay;

    /**
     * Both floating buttons share one declaration and are assigned separately in the constructor.
     */
    public final FloatingActionButton addButton, scanButton;

    public final LinearLayout footerLayout;

    public final FailureParcelFlowProgressBinding progressIndicator;

    /**
     * The constructor fills this field from its scannerBinding parameter.
     */
    public final ScannerBinding scanner;

    public final MaterialCheckBox checkBox;

    // variables
    public ParcelCheckItemsViewModel viewModel;

    // constructor
    public ParcelCheckItemsBinding(
            DataBindingComponent bindingComponent, View view, AppBarBinding appBar,
            TextView titleText, TextView subtitleText, ExtendedFloatingActionButton primaryButton,
            ExtendedFloatingActionButton secondaryButton, NestedScrollView scrollView,
            RecyclerView itemList, LinearLayout contentLayout, LoadingOverlayBinding loadingOverlay,
            FloatingActionButton addButton, FloatingActionButton scanButton,
            LinearLayout footerLayout, FailureParcelFlowProgressBinding progressIndicator,
            ScannerBinding scannerBinding, MaterialCheckBox checkBox) {

        // 16 is the number of observable slots the base class reserves for a subclass to register
        // observed values in.
        super((Object) bindingComponent, view, 16);
        this.appBar = appBar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.scrollView = scrollView;
        this.itemList = itemList;
        this.contentLayout = contentLayout;
        this.loadingOverlay = loadingOverlay;
        this.addButton = addButton;
        this.scanButton = scanButton;
        this.footerLayout = footerLayout;
        this.progressIndicator = progressIndicator;
        this.scanner = scannerBinding;
        this.checkBox = checkBox;
    }
}
