// Stand-in for the Chainway (rscja) device SDK's ScannerUtility (not served): the scanner service's settings.
package com.rscja.scanner.utility;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * The scanner settings and scan control of the device. The stand-in device has no scan engine: it keeps
 * the last value of each setting and otherwise does nothing. Scan results reach the decoders the way the
 * device's scanner service sends them, as broadcasts (see com.rscja.team.*.barcode.decoder).
 */
public class ScannerUtility {
    private static final ScannerUtility INSTANCE = new ScannerUtility();
    /** The last value given to each setting, by the setter's name. */
    public final Map<String, Boolean> settings = new HashMap<>();

    public static ScannerUtility v() {
        return INSTANCE;
    }

    public synchronized void a(Context context) {
        settings.put("a", Boolean.TRUE);
    }

    public synchronized void b(Context context) {
        settings.put("b", Boolean.TRUE);
    }

    public synchronized void c(Context context) {
        settings.put("c", Boolean.TRUE);
    }

    public synchronized void d(Context context) {
        settings.put("d", Boolean.TRUE);
    }

    public synchronized void e(Context context) {
        settings.put("e", Boolean.TRUE);
    }

    public synchronized void f(Context context) {
        settings.put("f", Boolean.TRUE);
    }

    public synchronized void g(Context context) {
        settings.put("g", Boolean.TRUE);
    }

    public synchronized void h(Context context) {
        settings.put("h", Boolean.TRUE);
    }

    public synchronized void i(Context context) {
        settings.put("i", Boolean.TRUE);
    }

    public synchronized void j(Context context) {
        settings.put("j", Boolean.TRUE);
    }

    public synchronized void k(Context context) {
        settings.put("k", Boolean.TRUE);
    }

    public synchronized void l(Context context) {
        settings.put("l", Boolean.TRUE);
    }

    public synchronized void m(Context context) {
        settings.put("m", Boolean.TRUE);
    }

    public synchronized void n(Context context) {
        settings.put("n", Boolean.TRUE);
    }

    public synchronized void o(Context context) {
        settings.put("o", Boolean.TRUE);
    }

    public synchronized void p(Context context, boolean open) {
        settings.put("p", open);
    }

    public synchronized void q(Context context, boolean open) {
        settings.put("q", open);
    }

    public synchronized void r(Context context, boolean open) {
        settings.put("r", open);
    }

    public synchronized void s(Context context) {
        settings.put("s", Boolean.TRUE);
    }

    public synchronized void t(Context context) {
        settings.put("t", Boolean.TRUE);
    }

    public synchronized void u(Context context) {
        settings.put("u", Boolean.TRUE);
    }
}
