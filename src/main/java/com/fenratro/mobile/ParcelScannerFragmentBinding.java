/*
 * Holds the parcel scanner layout's scanner binding, two chips, two item cards, a placeholder and
 * the manual barcode button for ViewDataBinding. The constructor stores each reference once, and
 * mViewModel stays null until assigned.
 */
package com.fenratro.mobile;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.fenratro.mobile.feature.dispatcher.ParcelScannerViewModel;

/**
 * Base for the parcel scanner screen: the scanner view, the barcode and RFID cards and the manual
 * barcode button.
 */
public abstract class ParcelScannerFragmentBinding extends ViewDataBinding {

    public final AppBarLayout appBarLayout;
    /**
     * Both chips are plain TextViews of the same type, so their constructor order decides which
     * field holds which chip.
     */
    public final TextView barcodeChip;
    public final TextView barcodeChipRFID;
    public final NoActionPlaceholderBinding placeholder;
    /**
     * parcelCard and rfidCard are two separate instances of the same card binding, each with its
     * own setUiModel, so updating one card leaves the other unchanged.
     */
    public final ParcelScannerItemCardBinding parcelCard;
    public final ParcelScannerItemCardBinding rfidCard;
    public final FloatingActionButton manualBarcodeFab;
    public final ScannerBinding scanner;
    public final MaterialToolbar toolbar;

    public ParcelScannerViewModel mViewModel;

    public ParcelScannerFragmentBinding(DataBindingComponent _bindingComponent, View _root,
            AppBarLayout appBarLayout, TextView barcodeChip, TextView barcodeChipRFID,
            NoActionPlaceholderBinding placeholder, ParcelScannerItemCardBinding parcelCard,
            ParcelScannerItemCardBinding rfidCard, FloatingActionButton manualBarcodeFab,
            ScannerBinding scanner, MaterialToolbar toolbar) {
        // 7 is the local field count for ViewDataBinding, which sizes its listener slots for
        // observed values.
        super((Object) _bindingComponent, _root, 7);
        this.appBarLayout = appBarLayout;
        this.barcodeChip = barcodeChip;
        this.barcodeChipRFID = barcodeChipRFID;
        this.placeholder = placeholder;
        this.parcelCard = parcelCard;
        this.rfidCard = rfidCard;
        this.manualBarcodeFab = manualBarcodeFab;
        this.scanner = scanner;
        this.toolbar = toolbar;
    }
}
