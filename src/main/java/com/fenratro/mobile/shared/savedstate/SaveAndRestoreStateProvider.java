/*
 * When the SavedStateRegistry saves state, turns the map returned by the supplied function into a
 * Bundle. It logs that bundle together with the identity hash of the helper's SavedStateHandle, so
 * saves from different handles can be told apart in the log.
 */
package com.fenratro.mobile.shared.savedstate;

import android.os.Bundle;

import androidx.core.os.BundleKt;
import androidx.savedstate.SavedStateRegistry;

import com.fenratro.mobile.FenratroLogService;
import com.fenratro.mobile.logging.services.LogService;

import java.util.Arrays;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;

public final class SaveAndRestoreStateProvider implements SavedStateRegistry.SavedStateProvider {
    public final Function0 provider;
    public final SaveAndRestoreMetadataHelper helper;

    public SaveAndRestoreStateProvider(Function0 function0, SaveAndRestoreMetadataHelper saveAndRestoreMetadataHelper) {
        this.provider = function0;
        this.helper = saveAndRestoreMetadataHelper;
    }

    @Override
    public final Bundle saveState() {
        Map invoke = (Map) this.provider.invoke();
        // Each map entry becomes a key/value Pair passed to bundleOf. An empty map gives an empty
        // bundle, and a value of a type a Bundle cannot hold makes bundleOf throw
        // IllegalArgumentException.
        Pair[] pairs = (Pair[]) MapsKt.toList(invoke).toArray(new Pair[0]);
        Bundle bundle = BundleKt.bundleOf(Arrays.copyOf(pairs, pairs.length));
        SaveAndRestoreMetadataHelper helper = this.helper;
        LogService logService = helper.getLogService();
        String message = "save[handle=" + System.identityHashCode(helper.getSavedStateHandle()) + "] getWhatToSaveBundle: " + bundle;
        ((FenratroLogService) logService).logDebug("SaveAndRestoreMetadataHelper", message);
        return bundle;
    }
}
