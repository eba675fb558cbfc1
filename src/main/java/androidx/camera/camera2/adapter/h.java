/*
 * Serves two CameraX callback roles from one class. As an image-available listener it takes an
 * image from the reader and passes it to the ZslControlImpl held in o. As a future resolver it
 * uses n: 0 launches a coroutine that fetches camera presence data, and any other value attaches
 * the completer to a job.
 */
package androidx.camera.camera2.adapter;

import android.util.Log;

import androidx.camera.core.ImageProxy;
import androidx.camera.core.Logger;
import androidx.camera.core.impl.ImageReaderProxy;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.JobSupport;

public final class h implements CallbackToFutureAdapter.Resolver, ImageReaderProxy.OnImageAvailableListener {
    public final int n;
    /**
     * c always treats o as a ZslControlImpl, whatever n is. f expects a PipeCameraPresenceSource
     * when n is 0 and a JobSupport otherwise.
     */
    public final Object o;

    public h(int i, Object obj) {
        this.n = i;
        this.o = obj;
    }

    @Override // androidx.camera.core.impl.ImageReaderProxy.OnImageAvailableListener
    public final void c(ImageReaderProxy imageReaderProxy) {
        ZslControlImpl zslControlImpl = (ZslControlImpl) this.o;
        try {
            ImageProxy imageProxy = imageReaderProxy.a();
            // A null result from the reader is skipped, so nothing is passed on when no image is
            // returned.
            if (imageProxy != null) {
                zslControlImpl.c.c(imageProxy);
            }
        } catch (IllegalStateException ignored) {
            if (Logger.f(6, "CXCP")) {
                Log.e("CXCP", "Failed to acquire latest image");
            }
        }
    }

    @Override // androidx.concurrent.futures.CallbackToFutureAdapter.Resolver
    public final Object f(CallbackToFutureAdapter.Completer completer) {
        // Any nonzero n treats o as a job whose completion JobCompletionCompleter passes to the completer. n 0 launches
        // the fetch coroutine on scope g.
        if (this.n != 0) {
            ((JobSupport) this.o).B0(new JobCompletionCompleter(completer));
            // The resolver returns a label string that the future adapter uses in its toString,
            // for debugging.
            return "Job.asListenableFuture";
        }
        PipeCameraPresenceSource pipeCameraPresenceSource = (PipeCameraPresenceSource) this.o;
        // The completer is handed to the fetch coroutine, which must complete it itself; this
        // method returns before that happens.
        BuildersKt.c(pipeCameraPresenceSource.g, null, null, new PipeCameraPresenceSource$fetchData$1$1(pipeCameraPresenceSource, completer, null), 3);
        return "FetchData for PipeCameraPresence0";
    }
}
