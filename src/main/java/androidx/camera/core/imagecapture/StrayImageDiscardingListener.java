/*
 * An image-available listener that takes the newest image from the reader and closes it at once,
 * logging the acquisition and a warning for each discarded image.
 */
package androidx.camera.core.imagecapture;

import androidx.camera.core.Logger;
import androidx.camera.core.impl.ImageReaderProxy;
import androidx.camera.core.impl.utils.Threads;

public final class StrayImageDiscardingListener implements ImageReaderProxy.OnImageAvailableListener {
    public StrayImageDiscardingListener(CaptureNode captureNode) {
    }

    // Discards any image acquired while no request is active.
    @Override
    public final void onImageAvailable(ImageReaderProxy imageReaderProxy) {
        // An IllegalStateException from any step is swallowed and the callback returns quietly;
        // any other throwable propagates unchanged through sneakyThrow.
        try {
            AutoCloseable image = imageReaderProxy.acquireLatestImage();
            // Logged before the null test, so every callback leaves a debug line even when no
            // image is available.
            Logger.d("CaptureNode", "OnImageAvailableListener: mCurrentRequest ID = null, image.isNull = " + (image == null));
            if (image != null) {
                Threads.checkMainThread();
                Logger.w("CaptureNode", "Discarding ImageProxy which was inadvertently acquired: " + image);
                image.close();
            }
        } catch (IllegalStateException unused) {
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
