/*
 * Runs one piece of DefaultSurfaceProcessor work chosen by kind: registering an output surface
 * with the renderer, delivering a surface-output event to a consumer, or turning a surface request
 * into an input Surface backed by a new SurfaceTexture. Kinds 0 and 2 act on the processor's
 * renderer a, executor c, map h and handler d.
 */
package androidx.camera.core.processing;

import android.graphics.SurfaceTexture;
import android.util.Size;
import android.view.Surface;

import androidx.camera.core.SurfaceOutput;
import androidx.camera.core.SurfaceRequest;
import androidx.camera.core.processing.util.GLUtils;
import androidx.core.util.Consumer;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

public final class c implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public c(Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                DefaultSurfaceProcessor defaultSurfaceProcessor = (DefaultSurfaceProcessor) first;
                SurfaceOutput surfaceOutput = (SurfaceOutput) second;
                // S receives the processor's executor c and a callback e bound to this output; the
                // Surface it returns goes to the renderer's g and is then recorded in h under the
                // output.
                Surface outputSurface = ((SurfaceOutputImpl) surfaceOutput).S(defaultSurfaceProcessor.c, new e(defaultSurfaceProcessor, surfaceOutput));
                defaultSurfaceProcessor.a.g(outputSurface);
                defaultSurfaceProcessor.h.put((SurfaceOutputImpl) surfaceOutput, outputSurface);
                return;
            case 1:
                ((Consumer) ((AtomicReference) second).get()).accept(SurfaceOutput.Event.a((SurfaceOutputImpl) first));
                return;
            default:
                DefaultSurfaceProcessor processor = (DefaultSurfaceProcessor) first;
                SurfaceRequest surfaceRequest = (SurfaceRequest) second;
                processor.i++;
                OpenGlRenderer openGlRenderer = processor.a;
                // GLUtils.d and GLUtils.c are called on renderer state before the SurfaceTexture
                // is created on the renderer's texture m.
                GLUtils.d(openGlRenderer.a_2, true);
                GLUtils.c(openGlRenderer.c);
                SurfaceTexture surfaceTexture = new SurfaceTexture(openGlRenderer.m);
                Size size = surfaceRequest.b;
                // The texture's buffers take the requested size from surfaceRequest.b.
                surfaceTexture.setDefaultBufferSize(size.getWidth(), size.getHeight());
                Surface surface = new Surface(surfaceTexture);
                Executor executor = processor.c;
                // Callback f is registered on executor c before the surface is offered; callback g
                // holds the processor, the request, the texture and the surface.
                surfaceRequest.b(executor, new f(processor, surfaceRequest));
                surfaceRequest.a(surface, executor, new g(processor, surfaceRequest, surfaceTexture, surface));
                // Frame-available callbacks go to the processor itself and are posted on its
                // handler d.
                surfaceTexture.setOnFrameAvailableListener(processor, processor.d);
                return;
        }
    }
}
