/*
 * A Function0 that builds zoom state from a ZoomControl. Selector 0 makes a new ZoomValue from
 * 1.0f and the control's b_3 and c; other selectors wrap d's current value in a new
 * MutableLiveData.
 */
package androidx.camera.camera2.impl;

import androidx.camera.camera2.adapter.ZoomValue;
import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;

public final class w implements Function0 {
    public final int n;
    public final ZoomControl o;

    public w(ZoomControl zoomControl, int i) {
        this.n = i;
        this.o = zoomControl;
    }

    @Override
    public final Object invoke() {
        int i = this.n;
        ZoomControl zoomControl = this.o;
        switch (i) {
            case 0:
                return new ZoomValue(1.0f, zoomControl.b_3, zoomControl.c);
            default:
                return new MutableLiveData((ZoomValue) zoomControl.d.getValue());
        }
    }
}
