/*
 * Barcode decoder singleton that configures the scanner through the shared BarcodeUtility and
 * turns scan-result broadcasts into callbacks. b(Context) stores the context, runs a fixed
 * sequence of utility calls with pauses, then registers ScanReceiver once. d() and e() forward to
 * the utility with that stored context, so b() must run first. ScanReceiver builds a BarcodeEntity
 * for the listener set through c(). a() unregisters the receiver, calls utility.s and clears the
 * context.
 */
package com.rscja.team.mtk.barcode.decoder;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.SystemClock;

import com.rscja.barcode.BarcodeDecoder;
import com.rscja.barcode.BarcodeUtility;
import com.rscja.deviceapi.entity.BarcodeEntity;

/**
 * 条码类实现
 */
public class MtkBarcodeDecoder extends BarcodeDecoder {

    /**
     * Built once in the static initializer, so every caller shares the same context, receiver and
     * listener.
     */
    public static final MtkBarcodeDecoder INSTANCE;
    public BarcodeUtility utility = BarcodeUtility.v();
    public Context context = null;
    public BroadcastReceiver receiver = null;
    /**
     * Read on every broadcast; while it is null, incoming scan results are dropped.
     */
    public BarcodeDecoder.DecodeCallback listener = null;

    static {
        INSTANCE = new MtkBarcodeDecoder();
    }

    /**
     * Inner class, so it reads the listener field of the enclosing decoder at the moment each
     * broadcast arrives.
     */
    public class ScanReceiver extends BroadcastReceiver {
        @Override
        public final void onReceive(Context context, Intent intent) {
            if (listener != null) {
                String data = null;
                String status = null;
                // -2 marks no result; it is kept when neither extra format supplies a code.
                int resultCode = -2;
                int decodeTime = -1;
                byte[] dataBytes = null;
                String codeType = null;
                int codeId = -1;

                BarcodeEntity entity = new BarcodeEntity();

                // Two extra layouts are accepted: a non-null "resultStatus" selects the barcodeXxx
                // keys, otherwise the older data/SCAN_STATE keys are read.
                String resultStatus = intent.getStringExtra("resultStatus");
                if (resultStatus != null) {
                    status = resultStatus;
                    resultCode = intent.getIntExtra("barcodeResultCode", -2);
                    data = intent.getStringExtra("barcodeStringData");
                    dataBytes = intent.getByteArrayExtra("barcodeByteData");
                    decodeTime = intent.getIntExtra("barcodeDecodeTime", -1);
                    codeId = intent.getIntExtra("barcodeCode", -1);
                    codeType = intent.getStringExtra("barcodeNAME");
                } else {
                    data = intent.getStringExtra("data");
                    dataBytes = intent.getByteArrayExtra("dataBytes");
                    status = intent.getStringExtra("SCAN_STATE");
                    decodeTime = intent.getIntExtra("DecodeTime", -1);
                    codeType = intent.getStringExtra("CODE_TYPE");
                    // The older layout carries no result code, so one is derived: any string data
                    // gives 1, no data gives -2.
                    resultCode = (data != null) ? 1 : -2;
                }
                if (dataBytes == null && data != null && data.length() > 0) {
                    dataBytes = data.getBytes();
                }
                // Only the text and result code reach the entity; the other extras are not passed
                // on.
                entity.b = data;
                entity.a = resultCode;
                // A "cancel" status suppresses the callback; a null status still delivers, since
                // "cancel".equals(null) is false.
                if (!"cancel".equals(status)) {
                    listener.onDecodeComplete(entity);
                }
            }
        }
    }

    @Override
    public final synchronized void a() {
        // Both must be set, because unregistering needs the context that registered the receiver.
        if ((receiver != null) && (context != null)) {
            context.unregisterReceiver(receiver);
            receiver = null;
        }

        // Called even when context is already null, for example when a() runs twice.
        utility.s(context);

        if (context != null) {
            context = null;
        }
    }

    @Override
    public final boolean b(Context context) {

        // Same monitor as the synchronized methods a(), d() and e(), so they cannot run in the
        // middle of setup.
        synchronized (MtkBarcodeDecoder.this) {
            this.context = context;

            // Apply the scanner settings, then listen for scan results.
            utility.i(context);
            utility.u(context);
            // Waits 100 ms after the first two utility calls before the rest of the settings are
            // applied.
            SystemClock.sleep(100);

            utility.c(context);
            utility.b(context);
            utility.f(context);
            utility.r(context, false);
            utility.g(context);
            utility.p(context, false);
            utility.k(context);
            utility.q(context, false);
            utility.l(context);
            utility.j(context);
            utility.o(context);
            utility.m(context);
            utility.h(context);
            utility.d(context);
            utility.e(context);
            utility.t(context);

            // Waits a further 900 ms, so b() blocks for about one second plus the utility calls.
            SystemClock.sleep(900);

            // Guarded so that repeated b() calls do not register a second receiver.
            if (receiver == null && this.context != null) {
                receiver = new ScanReceiver();
                IntentFilter filter = new IntentFilter();
                filter.addAction("com.scanner.broadcast");
                // Only senders holding this permission can deliver to the receiver; the null
                // scheduler runs onReceive on the main thread.
                this.context.registerReceiver(receiver, filter, "com.rscja.scanner.barcode", null);

            }
        }
        // Always reports success; failures inside the utility calls are not reflected here.
        return true;
    }

    @Override
    public final void c(BarcodeDecoder.DecodeCallback listener) {
        // Not synchronized; the new listener is seen by the next broadcast.
        this.listener = listener;
    }

    @Override
    public final synchronized void d() {
        utility.n(context);

    }

    @Override
    public final synchronized void e() {
        utility.a(context);

    }

}
