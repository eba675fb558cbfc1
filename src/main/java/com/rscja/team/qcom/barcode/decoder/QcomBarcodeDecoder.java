/*
 * Barcode decoder singleton that configures the scanner through BarcodeUtility and listens for
 * three broadcasts: scan results, decoded images and parameter responses. b(Context) stores the
 * context, applies a fixed series of utility calls with pauses, then registerReceivers() registers
 * any receiver not yet present. ScanReceiver turns result extras into a BarcodeEntity for the
 * listener set by c(). ParameterResponseReceiver wakes every thread waiting on lock, and is
 * delivered on its own HandlerThread. a() calls unregisterReceivers(), which also stops that
 * thread, then utility.s, and clears the context; d() and e() need b() to have stored the context
 * first.
 */
package com.rscja.team.qcom.barcode.decoder;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.SystemClock;

import com.rscja.barcode.BarcodeDecoder;
import com.rscja.barcode.BarcodeUtility;
import com.rscja.deviceapi.entity.BarcodeEntity;

/**
 * 条码类实现
 */
public class QcomBarcodeDecoder extends BarcodeDecoder {

    /**
     * Created in the static initializer; all callers share its receivers, thread and context.
     */
    public static final QcomBarcodeDecoder INSTANCE;
    public BarcodeUtility utility = BarcodeUtility.v();
    public Context context = null;
    /**
     * The thread and handler exist only while the parameter receiver is registered;
     * unregisterReceivers() quits the thread and clears both.
     */
    public HandlerThread thread = null;
    public Handler handler = null;
    public BroadcastReceiver scanReceiver = null;
    public ImageReceiver imageReceiver = null;
    public ParameterResponseReceiver parameterReceiver = null;

    public BarcodeDecoder.DecodeCallback listener = null;

    /**
     * Monitor notified by ParameterResponseReceiver whenever a parameter response arrives.
     */
    public Object lock = new Object();


    static {
        INSTANCE = new QcomBarcodeDecoder();
    }

    /**
     * Registered with a filter for one action, and it also checks that action before notifying.
     */
    public class ParameterResponseReceiver extends BroadcastReceiver {
        @Override
        public final void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("com.rscja.scanner.barcode.ZEBRA_PARAMETER_RESPONSE".equals(action)) {
                intent.getIntExtra("paramValue", -1);
                // Wake up threads waiting for a parameter response.
                synchronized (lock) {
                    // notifyAll must be called while holding the lock's monitor, or it throws
                    // IllegalMonitorStateException.
                    lock.notifyAll();
                }
            }
        }
    }


    public class ImageReceiver extends BroadcastReceiver {
        @Override
        public final void onReceive(Context context, Intent intent) {
            intent.getByteArrayExtra("imageData");
        }
    }

    /**
     * Same extra parsing as the result layouts above: a non-null "resultStatus" selects the
     * barcodeXxx keys, otherwise the data/SCAN_STATE keys are used.
     */
    public class ScanReceiver extends BroadcastReceiver {
        @Override
        public final void onReceive(Context context, Intent intent) {
            if (listener != null) {
                String data = null;
                String status = null;
                int resultCode = -2;
                int decodeTime = -1;
                byte[] dataBytes = null;
                String codeType = null;
                int codeId = -1;

                BarcodeEntity entity = new BarcodeEntity();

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
                    // The older layout has no result code: any string data gives 1, missing data
                    // gives -2.
                    resultCode = (data != null) ? 1 : -2;
                }

                // Only the text and result code are copied into the entity.
                entity.b = data;
                entity.a = resultCode;
                // A "cancel" status skips the callback; any other status, including null, delivers
                // it.
                if (!"cancel".equals(status)) {
                    listener.onDecodeComplete(entity);
                }
            }
        }
    }

    @Override
    public final synchronized void a() {
        // Runs while the context is still set, because unregisterReceivers() only unregisters when the context is
        // non-null.
        unregisterReceivers();

        // Called even when context is already null, for example on a second a().
        utility.s(context);

        if (context != null) {
            context = null;
        }
    }

    @Override
    public final boolean b(Context context) {

        synchronized (QcomBarcodeDecoder.this) {
            // Stored first so that registerReceivers(), d(), e() and a() use the same context.
            this.context = context;

            // Apply the scanner settings, then listen for scan results.
            utility.f(context);
            utility.r(context,false);
            utility.p(context,false);
            utility.q(context,false);
            utility.j(context);
            utility.t(context);
            utility.u(context);
            // Waits 100 ms between the first group of settings and the second.
            SystemClock.sleep(100);

            utility.i(context);
            utility.c(context);
            utility.b(context);
            utility.g(context);

            utility.k(context);
            utility.l(context);
            utility.o(context);
            utility.m(context);
            utility.h(context);
            utility.d(context);
            utility.e(context);
            // A further 900 ms pause before listening, so b() blocks for about one second.
            SystemClock.sleep(900);

            // Runs inside the synchronized block, so a() cannot unregister the receivers while
            // they are being registered.
            registerReceivers();

        }
        // Always returns true, whatever the utility calls did.
        return true;
    }

    @Override
    public final void c(BarcodeDecoder.DecodeCallback listener) {
        // Unsynchronized assignment; the next scan broadcast reads the new listener.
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

    /**
     * Each receiver is guarded by its own null check, so calling this again only registers what is
     * missing, and nothing happens without a context.
     */
    public final void registerReceivers() {
        if (scanReceiver == null && context != null) {
            scanReceiver = new ScanReceiver();
            IntentFilter filter = new IntentFilter();
            filter.addAction("com.scanner.broadcast");
            // Only senders holding the given permission reach these receivers; the null scheduler
            // delivers scan and image broadcasts on the main thread.
            context.registerReceiver(scanReceiver, filter, "com.rscja.scanner.barcode", null);
        }

        if (imageReceiver == null && context != null) {
            imageReceiver = new ImageReceiver();
            IntentFilter filter = new IntentFilter();
            filter.addAction("com.rscja.scanner.action.GET_LAST_DEC_IMAGE");
            context.registerReceiver(imageReceiver, filter, "com.rscja.scanner.barcode", null);
        }

        // The thread is created only together with the parameter receiver, and both are torn down
        // together in unregisterReceivers().
        if (thread == null && parameterReceiver == null && context != null) {
            thread = new HandlerThread(" KeyboardEmulator2DReceiver");
            thread.start();
            parameterReceiver = new ParameterResponseReceiver();
            handler = new Handler(thread.getLooper());
            IntentFilter intentFilter = new IntentFilter("com.rscja.scanner.barcode.ZEBRA_PARAMETER_RESPONSE");
            // The handler ties onReceive to the background looper, so parameter responses are
            // handled without the main thread being free.
            context.registerReceiver(parameterReceiver, intentFilter, "com.rscja.scanner.barcode", handler);
        }
    }

    public final void unregisterReceivers() {
        // Receivers are unregistered only while the context is known; with a null context their
        // fields stay set.
        if (scanReceiver != null && context != null) {
            context.unregisterReceiver(scanReceiver);
            scanReceiver = null;
        }

        if (imageReceiver != null && context != null) {
            context.unregisterReceiver(imageReceiver);
            imageReceiver = null;
        }

        if (parameterReceiver != null && context != null) {
            context.unregisterReceiver(parameterReceiver);
            parameterReceiver = null;
        }

        // Quits the looper even if the parameter receiver could not be unregistered, and discards
        // any messages still queued.
        if (thread != null) {
            thread.quit();
            thread = null;
        }
        handler = null;
    }

}
