// Stand-in for the binding adapter of insetter-dbx (not served), written from the app's bindings
// on top of the served dev.chrisbanes.insetter:insetter 0.6.1 builder.
package dev.chrisbanes.insetter;

import android.view.View;

import androidx.core.view.WindowInsetsCompat;

/**
 * The window-inset binding adapter the generated bindings call with constant flags: which sides
 * of a view take the system bar (or gesture) insets as padding or margin.
 */
public final class InsetterBindingAdapters {
    private InsetterBindingAdapters() {
    }

    /**
     * Flags in the order the bindings pass them: top padding (app bars, scroll content), bottom
     * padding (lists, content), bottom padding for the gesture area, left and right padding, top
     * padding for the status bar (toolbars), end margin and bottom margin (floating buttons and
     * bottom bars). With no flag set the view is left as it is.
     */
    public static void a(View view, boolean paddingTop, boolean paddingBottom, boolean paddingBottomGestures,
            boolean paddingHorizontal, boolean paddingTopStatusBars, boolean marginRight, boolean marginBottom) {
        if (!(paddingTop || paddingBottom || paddingBottomGestures || paddingHorizontal || paddingTopStatusBars
                || marginRight || marginBottom)) {
            return;
        }
        int systemBars = WindowInsetsCompat.Type.systemBars();
        Insetter.Builder builder = Insetter.builder();
        if (paddingTop) {
            builder.paddingTop(systemBars, false);
        }
        if (paddingBottom) {
            builder.paddingBottom(systemBars, false);
        }
        if (paddingBottomGestures) {
            builder.paddingBottom(WindowInsetsCompat.Type.systemGestures(), false);
        }
        if (paddingHorizontal) {
            builder.paddingLeft(systemBars, false);
            builder.paddingRight(systemBars, false);
        }
        if (paddingTopStatusBars) {
            builder.paddingTop(WindowInsetsCompat.Type.statusBars(), false);
        }
        if (marginRight) {
            builder.marginRight(systemBars, false);
        }
        if (marginBottom) {
            builder.marginBottom(systemBars, false);
        }
        builder.applyToView(view);
    }
}
