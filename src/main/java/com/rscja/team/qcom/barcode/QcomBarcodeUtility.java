/*
 * Implements IBarcodeUtility by forwarding each call to the static ScannerUtility singleton,
 * passing the context and any boolean flag unchanged. Every method is synchronized on this
 * instance, so calls through one instance run one at a time. a, n and s return without forwarding
 * when the context is null; the others pass it on as given. Most methods forward to the
 * ScannerUtility method of the same letter, but c, s, t and u map to s, t, u and c.
 */
package com.rscja.team.qcom.barcode;

import android.content.Context;

import com.rscja.deviceapi.interfaces.IBarcodeUtility;
import com.rscja.scanner.utility.ScannerUtility;

/**
 * 条码类实现
 */
public class QcomBarcodeUtility implements IBarcodeUtility {
    /**
     * Never assigned in this class, so it stays null unless set elsewhere.
     */
    public static QcomBarcodeUtility INSTANCE = null;
    /**
     * Obtained once when the class loads and shared by all instances.
     */
    public static final ScannerUtility scannerUtility = ScannerUtility.v();


    @Override
    public final synchronized void a(Context context) {
        // A null context makes this a no-op instead of being forwarded.
        if (null == context) {
            return;
        }
        scannerUtility.a(context);
    }

    @Override
    public final synchronized void b(Context context) {
        scannerUtility.b(context);
    }

    @Override
    public final synchronized void c(Context context) {
        // Forwards to ScannerUtility.s, not c.
        scannerUtility.s(context);
    }

    @Override
    public final synchronized void d(Context context) {
        scannerUtility.d(context);
    }

    @Override
    public final synchronized void e(Context context) {
        scannerUtility.e(context);
    }

    @Override
    public final synchronized void f(Context context) {
        scannerUtility.f(context);
    }

    @Override
    public final synchronized void g(Context context) {
        scannerUtility.g(context);
    }

    @Override
    public final synchronized void h(Context context) {
        scannerUtility.h(context);
    }

    @Override
    public final synchronized void i(Context context) {
        scannerUtility.i(context);
    }

    @Override
    public final synchronized void j(Context context) {
        scannerUtility.j(context);
    }

    @Override
    public final synchronized void k(Context context) {
        scannerUtility.k(context);
    }

    @Override
    public final synchronized void l(Context context) {
        scannerUtility.l(context);
    }

    @Override
    public final synchronized void m(Context context) {
        scannerUtility.m(context);
    }

    @Override
    public final synchronized void n(Context context) {
        // Same null guard as a: nothing is forwarded without a context.
        if (null == context) {
            return;
        }
        scannerUtility.n(context);
    }

    @Override
    public final synchronized void o(Context context) {
        scannerUtility.o(context);
    }

    /**
     * The flag is passed through unchanged; q and r do the same.
     */
    @Override
    public final synchronized void p(Context context, boolean open) {
        scannerUtility.p(context, open);
    }

    @Override
    public final synchronized void q(Context context, boolean open) {
        scannerUtility.q(context, open);
    }

    @Override
    public final synchronized void r(Context context, boolean open) {
        scannerUtility.r(context, open);
    }

    @Override
    public final synchronized void s(Context context) {
        // Null guard, then forwards to ScannerUtility.t.
        if (null == context) {
            return;
        }
        scannerUtility.t(context);
    }

    @Override
    public final synchronized void t(Context context) {
        // Forwards to ScannerUtility.u.
        scannerUtility.u(context);
    }

    @Override
    public final synchronized void u(Context context) {
        // Forwards to ScannerUtility.c.
        scannerUtility.c(context);
    }

}
