/*
 * Supplies a camera value on demand, chosen by n. With n 0 it builds a Camera2CameraInfo for a
 * PhysicalCameraInfoAdapter. With any other n it reads the stream configuration map from the
 * ZslControlImpl's camera metadata.
 */
package androidx.camera.camera2.adapter;

import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.params.StreamConfigurationMap;

import androidx.camera.camera2.interop.Camera2CameraInfo;
import androidx.camera.camera2.pipe.compat.Camera2CameraMetadata;

import kotlin.jvm.functions.Function0;

public final class g implements Function0 {

    public final int n;

    /**
     * Its type depends on n: a PhysicalCameraInfoAdapter when n is 0, otherwise a ZslControlImpl.
     */
    public final Object o;

    public g(int i, Object obj) {
        this.n = i;
        this.o = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.n;
        Object obj = this.o;
        switch (i) {
            case 0:
                PhysicalCameraInfoAdapter physicalCameraInfoAdapter = (PhysicalCameraInfoAdapter) obj;
                Camera2CameraInfo camera2CameraInfo = new Camera2CameraInfo();
                String cameraId = physicalCameraInfoAdapter.n.a.a;
                return camera2CameraInfo;
            default:
                CameraCharacteristics.Key<StreamConfigurationMap> key = CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP;
                Object value = ((Camera2CameraMetadata) ((ZslControlImpl) obj).a_2).c(key);
                // A result that is not null is cast to StreamConfigurationMap; the metadata lookup
                // itself returns an untyped value.
                StreamConfigurationMap streamConfigurationMap = value != null ? (StreamConfigurationMap) value : null;
                // If the metadata has no value for the key, throwIllegalState is called with a
                // message before any return.
                if (streamConfigurationMap == null) {
                    kotlin.properties.AppThrowHelper.throwIllegalState("Required value was null.");
                }
                return streamConfigurationMap;
        }
    }
}
