/*
 * Reacts to a Throwable given to invoke. Only an ImageCaptureException whose n field equals 3
 * leads to further work. That work passes the still-capture control's b.f value, together with a
 * new propagateResultOrEnqueueRequest object built from the still-capture and use-case controls,
 * to BuildersKt.c. Every path returns Unit.
 */
package androidx.camera.camera2.impl;

import androidx.camera.core.ImageCaptureException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Deferred;

public final class CaptureErrorHandler implements Function1 {
    public final StillCaptureRequestControl stillCaptureControl;
    public final Deferred deferred;
    public final UseCaseCameraRequestControl useCaseControl;

    public CaptureErrorHandler(StillCaptureRequestControl stillCaptureRequestControl, Deferred deferred,
                               StillCaptureRequestControl.CaptureRequest captureRequest, UseCaseCameraRequestControl useCaseControl) {
        this.stillCaptureControl = stillCaptureRequestControl;
        this.deferred = deferred;
        this.useCaseControl = useCaseControl;
    }

    @Override
    public final Object invoke(Object obj) {
        Throwable th = (Throwable) obj;
        // Any other throwable, including null, is ignored and the handler returns.
        if (!(th instanceof ImageCaptureException) || ((ImageCaptureException) th).n != 3) {
            return Unit.INSTANCE;
        }
        StillCaptureRequestControl stillCaptureControl = this.stillCaptureControl;
        UseCaseCameraRequestControl useCaseControl = this.useCaseControl;
        // The new object holds both controls and two null arguments. It goes to BuildersKt.c with
        // the control's b.f value, two nulls and 3, all passed as they stand.
        BuildersKt.c(stillCaptureControl.b.f, null, null, new StillCaptureRequestControl$propagateResultOrEnqueueRequest$1$1(stillCaptureControl, useCaseControl, null, null), 3);
        return Unit.INSTANCE;
    }
}
