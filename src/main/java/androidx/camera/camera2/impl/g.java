/*
 * Runnable that passes a stored int to one of six targets picked by n, so an int-taking call can
 * be queued as a Runnable. The two-argument constructor fixes kind 1, which runs a wrapped
 * runnable at a given thread priority. The three-argument constructor leaves the kind to the
 * caller.
 */
package androidx.camera.camera2.impl;

import android.view.View;

import androidx.camera.camera2.pipe.core.AndroidThreads;
import androidx.camera.core.impl.CameraCaptureCallback;
import androidx.core.content.res.ResourcesCompat;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.sidesheet.SideSheetBehavior;

import java.lang.ref.Reference;
import java.util.function.IntConsumer;

public final class g implements Runnable {

    public final int n;
    public final Object p;
    public final int o;

    public g(int value, Object target, int kind) {
        this.n = kind;
        this.p = target;
        this.o = value;
    }

    public g(int priority, Runnable runnable) {
        this.n = 1;
        this.o = priority;
        this.p = runnable;
    }

    @Override
    public final void run() {
        switch (n) {
            case 0:
                ((CameraCaptureCallback) p).a(o);
                break;
            case 1:
                int[] values = AndroidThreads.a_2;
                // setThreadPriority without a thread id changes the calling thread. The priority
                // is therefore set on whichever thread runs this task before the wrapped runnable
                // starts, and it stays in effect afterwards.
                android.os.Process.setThreadPriority(o);
                ((Runnable) p).run();
                break;
            case 2:
                ((IntConsumer) p).accept(o);
                break;
            case 3:
                ((ResourcesCompat.FontCallback) p).b(o);
                break;
            case 4:
                MaterialButton button = (MaterialButton) p;
                int[] states = MaterialButton.e0;
                button.setIconSize(o);
                break;
            default:
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) p;
                Reference reference = sideSheetBehavior.C;
                // The sheet's view is held through a Reference. If the reference is unset or
                // cleared, nothing is moved.
                View v = reference != null ? (View) reference.get() : null;
                if (v != null) {
                    sideSheetBehavior.z(v, o, false);
                    break;
                }
                break;
        }
    }
}
