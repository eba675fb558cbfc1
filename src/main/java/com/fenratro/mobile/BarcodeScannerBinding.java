/*
 * Abstract binding for the scanner screen layout. It holds the camera preview, barcode overlay,
 * image, three action buttons, their container and a status text, plus a view model field. The
 * constructor only stores the given views and passes a local field count of 8 to ViewDataBinding,
 * leaving observation and view updates to a subclass.
 */
package com.fenratro.mobile;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.camera.view.PreviewView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.fenratro.camerascanner.overlay.CenterGraphicBarcodeOverlay;
import com.fenratro.mobile.feature.scanner.standalone.BarcodeScannerViewModel;

public abstract class BarcodeScannerBinding extends ViewDataBinding {

    public final CenterGraphicBarcodeOverlay barcodeOverlay;
    public final PreviewView cameraPreview;
    public final ImageView image;
    public final FloatingActionButton primaryFab;
    public final FloatingActionButton secondaryFab;
    public final LinearLayout controlsContainer;
    public final FloatingActionButton tertiaryFab;
    public final TextView statusText;

    /**
     * Not assigned in this class, so it stays null until something sets it.
     */
    public BarcodeScannerViewModel mViewModel;

    public BarcodeScannerBinding(DataBindingComponent bindingComponent, View root, CenterGraphicBarcodeOverlay barcodeOverlay,
                                 PreviewView cameraPreview, ImageView image, FloatingActionButton primaryFab,
                                 FloatingActionButton secondaryFab, LinearLayout controlsContainer,
                                 FloatingActionButton tertiaryFab, TextView statusText) {
        // 8 is the number of observable local field slots reserved for registrations made by a
        // subclass.
        super((Object) bindingComponent, root, 8);
        this.barcodeOverlay = barcodeOverlay;
        this.cameraPreview = cameraPreview;
        this.image = image;
        this.primaryFab = primaryFab;
        this.secondaryFab = secondaryFab;
        this.controlsContainer = controlsContainer;
        this.tertiaryFab = tertiaryFab;
        this.statusText = statusText;
    }
}
