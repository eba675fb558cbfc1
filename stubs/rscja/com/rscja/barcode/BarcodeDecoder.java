// Stand-in for the Chainway (rscja) device SDK's BarcodeDecoder (not served): the laser decoder's contract,
// implemented by the platform decoders (com.rscja.team.*.barcode.decoder).
package com.rscja.barcode;

import android.content.Context;

import com.rscja.deviceapi.entity.BarcodeEntity;

public abstract class BarcodeDecoder {

    /** Receives each decode the scanner reports. */
    public interface DecodeCallback {
        void onDecodeComplete(BarcodeEntity barcodeEntity);
    }

    /** Closes the decoder. */
    public abstract void a();

    /** Opens the decoder for the context; true when it is ready. */
    public abstract boolean b(Context context);

    /** Sets the callback that receives decodes. */
    public abstract void c(DecodeCallback callback);

    /** Starts a scan. */
    public abstract void d();

    /** Stops a scan. */
    public abstract void e();
}
