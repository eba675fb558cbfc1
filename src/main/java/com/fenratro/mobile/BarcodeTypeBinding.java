/*
 * Holds the views of a barcode metadata item (a RecyclerView plus title, subtitle and detail text)
 * and its barcode variable. The subclass receives a barcode through setBarcode and maps its fields
 * onto these views.
 */
package com.fenratro.mobile;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenratro.mobile.feature.metadata.MetadataModel;

public abstract class BarcodeTypeBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;
    public final RecyclerView barcodeList;
    public final TextView detailView;
    public final TextView subtitleView;
    public final TextView titleView;
    public MetadataModel.Barcode barcode;

    static {
        DEFAULT_VALUE = 0;
    }

    public BarcodeTypeBinding(View view, TextView detailView, TextView subtitleView, TextView titleView,
            DataBindingComponent component, RecyclerView barcodeList) {
        // The last argument, 0, registers no observable field slots, so changes reach the views
        // only through the barcode variable.
        super((Object) component, view, 0);
        this.barcodeList = barcodeList;
        this.detailView = detailView;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
    }

    /**
     * Implementations store the barcode and schedule a rebind.
     */
    public abstract void setBarcode(MetadataModel.Barcode barcode);
}
