/*
 * Click handler for one barcode row that passes the row's barcode and its adapter position to the
 * adapter's add listener.
 */
package com.fenratro.mobile.feature.metadata.barcode;

import android.view.View;

public final
class BarcodeItemClickListener implements View.OnClickListener {

    public final BarcodeListAdapter adapter;
    public final BarcodeInputUiModel input;
    public final int position;

    public
    BarcodeItemClickListener(BarcodeListAdapter barcodeListAdapter, BarcodeInputUiModel barcodeInputUiModel, int i) {
        this.adapter = barcodeListAdapter;
        this.input = barcodeInputUiModel;
        this.position = i;
    }

    @Override
    public final
    void onClick(View view) {
        // input must be a BarcodeInput, since any other BarcodeInputUiModel fails this cast.
        this.adapter.getAddListener().invoke(((BarcodeInputUiModel.BarcodeInput) this.input).getBarcode(), this.position);
    }
}
