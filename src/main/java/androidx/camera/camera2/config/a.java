/*
 * Supplies, as an injection Provider, one of two values taken from the graph-creation result that
 * UseCaseCameraConfig exposes through b.d. The kind fixed at construction decides which value.
 */
package androidx.camera.camera2.config;

import androidx.camera.camera2.impl.CameraGraphConfigProvider;
import androidx.camera.camera2.pipe.CameraGraph;

import javax.inject.Provider;

public final class a implements Provider {

    public final int a;
    public final UseCaseCameraConfig b;

    public a(UseCaseCameraConfig useCaseCameraConfig, int kind) {
        this.a = kind;
        this.b = useCaseCameraConfig;
    }

    @Override // javax.inject.Provider
    public final Object get() {
        Object result;
        switch (a) {
            case 0:
                // Kind 0 passes the result's field a through the config's function b.a to get a
                // CameraGraph. Every other kind returns the result's field b_3 as it is.
                CameraGraphConfigProvider.CameraGraphCreationResult cameraGraphCreationResult = (CameraGraphConfigProvider.CameraGraphCreationResult) b.d.getValue();
                result = (CameraGraph) b.a.invoke(cameraGraphCreationResult.a);
                return result;
            default:
                result = ((CameraGraphConfigProvider.CameraGraphCreationResult) b.d.getValue()).b_3;
                return result;
        }
    }
}
