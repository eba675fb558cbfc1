/*
 * Returns one dependency of a UseCaseCameraImpl on each invoke, chosen by index. Index 0 reads d,
 * 1 reads e, and any other value reads f. The code calls get() on that field on every invoke and
 * casts the result to UseCaseSurfaceManager, SessionConfigAdapter or CapturePipeline.
 */
package androidx.camera.camera2.impl;

import androidx.camera.camera2.adapter.SessionConfigAdapter;

import kotlin.jvm.functions.Function0;

public final class UseCaseDependencyProvider implements Function0 {
    public final int index;
    public final UseCaseCameraImpl cameraImpl;

    public UseCaseDependencyProvider(UseCaseCameraImpl useCaseCameraImpl, int i) {
        this.index = i;
        this.cameraImpl = useCaseCameraImpl;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return (UseCaseSurfaceManager) this.cameraImpl.d.get();
            case 1:
                return (SessionConfigAdapter) this.cameraImpl.e.get();
            default:
                return (CapturePipeline) this.cameraImpl.f.get();
        }
    }
}
