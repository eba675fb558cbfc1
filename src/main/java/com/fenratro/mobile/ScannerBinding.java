/*
 * Declares the scanner screen binding. Its final view fields are the camera preview, barcode
 * overlay, RFID panel and two floating buttons, and it holds a ScannerViewModel set through
 * setViewModel. The 5 passed to the base constructor is the number of observable slots, which the
 * implementation fills with five LiveData streams.
 */
package com.fenratro.mobile;

import android.view.View;
import android.widget.LinearLayout;

import androidx.camera.view.PreviewView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.fenratro.camerascanner.overlay.EmptyBarcodeOverlay;
import com.fenratro.mobile.feature.scanner.ScannerViewModel;

public abstract class ScannerBinding extends ViewDataBinding {

    public final EmptyBarcodeOverlay barcodeOverlay;

    public final PreviewView previewView;

    public final FloatingActionButton secondaryFab;

    public final LinearLayout rfidPanel;

    public final FloatingActionButton scanFab;

    /**
     * Null until setViewModel runs; read on every binding pass and again by the scan button's
     * click handler.
     */
    public ScannerViewModel mViewModel;

    public ScannerBinding(DataBindingComponent _bindingComponent, View _root
        , EmptyBarcodeOverlay barcodeOverlay
        , PreviewView previewView
        , FloatingActionButton secondaryFab
        , LinearLayout rfidPanel
        , FloatingActionButton scanFab
    ) {
        super((Object) _bindingComponent, _root, 5);
        this.barcodeOverlay = barcodeOverlay;
        this.previewView = previewView;
        this.secondaryFab = secondaryFab;
        this.rfidPanel = rfidPanel;
        this.scanFab = scanFab;
    }
    public abstract void setViewModel(ScannerViewModel viewModel);
}
