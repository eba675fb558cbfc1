/*
 * On click, looks up the Koin scope stored under scannedItemsMemorySourceScopeId, calls b() on it
 * if found, then calls f() on the fragment's nav controller.
 */
package com.fenratro.mobile.feature.rounds.map;

import android.view.View;

import androidx.navigation.fragment.FragmentKt;

import org.koin.android.ext.android.ComponentCallbackExtKt;
import org.koin.core.scope.Scope;

public final class ScannedItemsClearClickListener implements View.OnClickListener {
    public final RoundMapFragment fragment;

    public ScannedItemsClearClickListener(RoundMapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        RoundMapFragment fragment = this.fragment;
        Scope scope = ComponentCallbackExtKt.a(fragment).c.b("scannedItemsMemorySourceScopeId");
        // A missing scope is skipped, but the navigation call still runs.
        if (scope != null) {
            scope.b();
        }
        FragmentKt.findNavController(fragment).f();
    }
}
