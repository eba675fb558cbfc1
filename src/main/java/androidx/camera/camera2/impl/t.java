/*
 * A Function0 that resolves one collaborator of a UseCaseCameraRequestControlImpl on demand,
 * calling get() on the field matching its selector each time invoke runs; this class caches
 * nothing itself.
 */
package androidx.camera.camera2.impl;

import kotlin.jvm.functions.Function0;

public final class t implements Function0 {
    public final int n;
    public final UseCaseCameraRequestControlImpl o;

    public t(UseCaseCameraRequestControlImpl useCaseCameraRequestControlImpl, int i) {
        this.n = i;
        this.o = useCaseCameraRequestControlImpl;
    }

    // Returns the component picked by the selector given at construction.
    @Override
    public final Object invoke() {
        int i = this.n;
        UseCaseCameraRequestControlImpl useCaseCameraRequestControlImpl = this.o;
        switch (i) {
            case 0:
                return (CapturePipeline) useCaseCameraRequestControlImpl.a_2.get();
            case 1:
                return (UseCaseSurfaceManager) useCaseCameraRequestControlImpl.d.get();
            // Every selector other than 0 or 1 lands here and yields the camera state.
            default:
                return (UseCaseCameraState) useCaseCameraRequestControlImpl.b_3.get();
        }
    }
}
