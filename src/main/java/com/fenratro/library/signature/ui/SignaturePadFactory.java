/*
 * Serves as the signature pad's layout and view-creation callbacks, with the variant deciding what
 * the captured object is. Variants 0 and 1 treat it as a Placeable and place it at the origin of
 * the given placement scope. Other variants treat it as a pad binding, build a pad view from a
 * Context and attach that view to the controller.
 */
package com.fenratro.library.signature.ui;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.compose.ui.layout.Placeable;

import com.fenratro.library.signature.controller.DefaultSignatureController;
import com.fenratro.library.signature.controller.PadBinding;
import com.fenratro.library.signature.controller.PadSurface;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SignaturePadFactory implements Function1 {
    public final int variant;
    public final Object captured;

    public SignaturePadFactory(int i, Object obj) {
        this.variant = i;
        this.captured = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                Placeable placeable = (Placeable) this.captured;
                Placeable.PlacementScope placementScope = (Placeable.PlacementScope) obj;
                placementScope.getClass();
                // Offsets of 0 put the child at the parent's top left, with no extra z-index.
                placementScope.place(placeable, 0, 0, 0f);
                return Unit.INSTANCE;
            case 1:
                Placeable placeable2 = (Placeable) this.captured;
                Placeable.PlacementScope placementScope2 = (Placeable.PlacementScope) obj;
                placementScope2.getClass();
                placementScope2.place(placeable2, 0, 0, 0f);
                return Unit.INSTANCE;
            default:
                PadBinding padBinding = (PadBinding) this.captured;
                Context context = (Context) obj;
                context.getClass();
                PadView padView = new PadView(context, null);
                // Turning off state saving stops the view from restoring its own contents; the
                // controller's bitmap is reapplied below instead.
                padView.setSaveEnabled(false);
                DefaultSignatureController defaultSignatureController = (DefaultSignatureController) padBinding;
                defaultSignatureController.getClass();
                // Attach the new view to the controller unless it has been released
                if (!defaultSignatureController.released) {
                    PadSurface padSurface = defaultSignatureController.surface;
                    if (padSurface != null) {
                        ((PadView) padSurface).setOnSignedListener(null);
                    }
                    defaultSignatureController.surface = padView;
                    padView.setListener(defaultSignatureController.listener);
                    Bitmap bitmap = defaultSignatureController.bitmap;
                    if (bitmap != null) {
                        padView.setSignatureBitmap(bitmap);
                    }
                }
                // The view is returned even when the controller was released, in which case it has
                // no listener or bitmap.
                return padView;
        }
    }
}
