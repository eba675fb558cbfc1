// Stand-in for the Chainway (rscja) device SDK's IBarcodeUtility (not served): the platform barcode
// utility's contract (scanner settings and scan control), implemented per platform.
package com.rscja.deviceapi.interfaces;

import android.content.Context;

public interface IBarcodeUtility {
    void a(Context context);
    void b(Context context);
    void c(Context context);
    void d(Context context);
    void e(Context context);
    void f(Context context);
    void g(Context context);
    void h(Context context);
    void i(Context context);
    void j(Context context);
    void k(Context context);
    void l(Context context);
    void m(Context context);
    void n(Context context);
    void o(Context context);
    void p(Context context, boolean open);
    void q(Context context, boolean open);
    void r(Context context, boolean open);
    void s(Context context);
    void t(Context context);
    void u(Context context);
}
