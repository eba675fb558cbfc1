/*
 * Builds the Compose content of the address actions sheet. The outer branch applies the app theme
 * and nests a new inner-branch lambda, capturing the same fragment, as its content. The inner
 * branch maps each AddressAction entry to a SheetAction with its icon, localized label and a
 * remembered click callback, then passes the list to ActionSheet. Both branches run their body
 * only when composer.N(...) returns true, and otherwise call composer.Q().
 */
package com.fenratro.mobile.feature.rounds.roundstep.detail.address;

import androidx.camera.camera2.adapter.DeferredTargetAction;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.res.StringResources_androidKt;

import com.fenratro.design.component.organism.ActionSheetKt;
import com.fenratro.design.component.organism.SheetAction;
import com.fenratro.design.theme.FenratroAppThemeKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Compose content of AddressActionsBottomSheetFragment: branch 0 wraps branch 1 in the app theme,
// branch 1 renders one sheet action per AddressAction.
public final class AddressActionsSheetLambda implements Function2 {
    /**
     * 0 selects the themed wrapper, and any other value selects the action list.
     */
    public final int branch;
    public final AddressActionsBottomSheetFragment self;

    public AddressActionsSheetLambda(AddressActionsBottomSheetFragment self, int branch) {
        this.branch = branch;
        this.self = self;
    }

    @Override
    public Object invoke(Object rawComposer, Object rawChanged) {
        AddressActionsBottomSheetFragment f = self;
        // Unboxed change flags; the low bit and whether the low two bits equal 2 are passed to
        // composer.N to guard the body.
        int changed = (Integer) rawChanged;
        switch (branch) {
            case 0: {
                GapComposer composer = (GapComposer) rawComposer;
                if (composer.N(changed & 1, (changed & 3) != 2)) {
                    // Creates a fresh branch-1 lambda over the same fragment as the theme's
                    // content.
                    FenratroAppThemeKt.AppTheme(null, null, false, ComposableLambdaKt.b(109914889, new AddressActionsSheetLambda(f, 1), composer), composer, 3072);
                }
                else {
                    composer.Q();
                }
                return Unit.INSTANCE;
            }
            default: {
                GapComposer composer = (GapComposer) rawComposer;
                if (composer.N(changed & 1, (changed & 3) != 2)) {
                    composer.V(-1745970127);
                    Iterable entries = AddressAction.getEntries();
                    // Pre-sizes the list to the entry count, or to 10 when entries is not a
                    // Collection.
                    Collection actions = new ArrayList(CollectionsKt.collectionSizeOrDefault(entries, 10));
                    Iterator iterator = entries.iterator();
                    while (iterator.hasNext()) {
                        Object item = iterator.next();
                        AddressAction action = (AddressAction) item;
                        int iconRes = action.getIconRes();
                        String text = StringResources_androidKt.a(action.getLabelRes(), composer);
                        // Remembered click callback, recreated when the fragment or the action changes
                        boolean callbackChanged = composer.h(f) | composer.d(action.ordinal());
                        Object it = composer.K();
                        // A new DeferredTargetAction is built and stored through f0 only when a
                        // key changed or nothing was stored yet; otherwise the stored object is
                        // reused.
                        if (callbackChanged || it == Composer.Companion.getEmpty()) {
                            it = new DeferredTargetAction(f, 26, action);
                            composer.f0(it);
                        }
                        // The stored object is cast to Function0, so each action's click runs it
                        // with no arguments.
                        actions.add(new SheetAction(iconRes, text, (Function0) it));
                    }
                    composer.p(false);
                    // The list keeps the order of AddressAction entries.
                    ActionSheetKt.ActionSheet((List) actions, null, composer, 0);
                }
                else composer.Q();
                return Unit.INSTANCE;
            }
        }
    }
}
