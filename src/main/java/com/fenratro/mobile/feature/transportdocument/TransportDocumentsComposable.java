/*
 * Supplies the Compose content for the transport documents fragment as a function of a Composer
 * and an int of change flags. Any non-zero variant draws FenratroAppTheme around a new variant-0
 * instance that shares the same fragment. Variant 0 reads the round id from the fragment arguments
 * and draws TransportDocumentsScreen, handing it back and view-document callbacks bound to the
 * fragment. Those callback objects are stored in the composer and reused on later runs, so a new
 * one is built only when the stored slot no longer fits.
 */
package com.fenratro.mobile.feature.transportdocument;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.fenratro.design.theme.FenratroAppThemeKt;
import com.fenratro.feature.transportdocument.ui.TransportDocumentsScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KFunction;

public final class TransportDocumentsComposable implements Function2 {
    /**
     * Chooses the branch in invoke: 0 draws the screen itself, and any other value draws the theme
     * around a variant-0 instance.
     */
    public final int variant;
    public final TransportDocumentsFragment fragment;

    public TransportDocumentsComposable(TransportDocumentsFragment transportDocumentsFragment, int i) {
        this.variant = i;
        this.fragment = transportDocumentsFragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Only the low two bits are tested: flags 2 gives N(0, false), flags 3 gives N(1, true)
        // and flags 0 gives N(0, true).
        int changedFlags = (Integer) obj2;
        switch (this.variant) {
            case 0: {
                GapComposer gapComposer = (GapComposer) composer;
                // Composes the content only when needed, otherwise skips the group.
                if (gapComposer.N(changedFlags & 1, (changedFlags & 3) != 2)) {
                    // requireArguments throws IllegalStateException when the fragment has no
                    // arguments, so the fragment must carry arguments that
                    // TransportDocumentsFragmentArgs can read before this runs.
                    String roundId = TransportDocumentsFragmentArgs.fromBundle(this.fragment.requireArguments()).getRoundId();
                    boolean fragmentChanged = gapComposer.h(this.fragment);
                    Object onBack = gapComposer.K();
                    Object empty = Composer.Companion.a;
                    // A new bound reference to onBackRequested is built and passed to f0 only when
                    // h(fragment) is true or K() returns the Composer.Companion.a marker;
                    // otherwise the object K() returned is reused as is.
                    if (fragmentChanged || onBack == empty) {
                        onBack = new TransportDocumentsFragment$onCreateView$1$1$1$1$1(0, this.fragment, TransportDocumentsFragment.class, "onBackRequested", "onBackRequested()V", 0);
                        gapComposer.f0(onBack);
                    }
                    // The object from K() is cast through KFunction to Function0, so whatever is
                    // stored in this slot must implement both.
                    Function0 onBackRequested = (Function0) (KFunction) onBack;
                    boolean fragmentChangedForView = gapComposer.h(this.fragment);
                    Object onViewDocument = gapComposer.K();
                    if (fragmentChangedForView || onViewDocument == empty) {
                        onViewDocument = new TransportDocumentsFragment$onCreateView$1$1$1$2$1(1, this.fragment, TransportDocumentsFragment.class, "onViewDocumentRequested", "onViewDocumentRequested(Ljava/lang/String;)V", 0);
                        gapComposer.f0(onViewDocument);
                    }
                    TransportDocumentsScreenKt.TransportDocumentsScreen(roundId, onBackRequested, (Function1) (KFunction) onViewDocument, null, null, gapComposer, 0);
                } else {
                    gapComposer.Q();
                }
                return Unit.INSTANCE;
            }
            default: {
                GapComposer gapComposer2 = (GapComposer) composer;
                if (gapComposer2.N(changedFlags & 1, (changedFlags & 3) != 2)) {
                    // The screen is always drawn inside FenratroAppTheme because the theme's
                    // content is a variant-0 instance.
                    FenratroAppThemeKt.FenratroAppTheme(null, null, false, ComposableLambdaKt.b(-1914180283, new TransportDocumentsComposable(this.fragment, 0), gapComposer2), gapComposer2, 3072);
                } else {
                    gapComposer2.Q();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
