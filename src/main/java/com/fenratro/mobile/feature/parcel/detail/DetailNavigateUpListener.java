/*
 * Handles the back button of the two parcel detail screens by navigating up. Kind 0 expects a
 * ServiceDetailFragment; any other kind expects a TaskDetailFragment and first closes the Koin
 * scope with id "scannedItemsMemorySourceScopeId" if that scope exists.
 */
package com.fenratro.mobile.feature.parcel.detail;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.FragmentKt;

import org.koin.android.ext.android.ComponentCallbackExtKt;
import org.koin.core.scope.Scope;

public final class DetailNavigateUpListener implements View.OnClickListener {
    public final int kind;
    public final Fragment fragment;

    public DetailNavigateUpListener(int i, Fragment fragment) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        final Fragment fragment = this.fragment;
        switch (i) {
            case 0:
                // If the kind does not match the actual class of the fragment, this cast throws
                // ClassCastException.
                FragmentKt.findNavController((ServiceDetailFragment) fragment).navigateUp();
                return;
            default:
                TaskDetailFragment taskDetailFragment = (TaskDetailFragment) fragment;
                // Close the scanned items scope before leaving the task detail
                Scope scope = ComponentCallbackExtKt.getKoin(taskDetailFragment).getScopeOrNull("scannedItemsMemorySourceScopeId");
                // getScopeOrNull returns null when no such scope was opened, and in that case only
                // the navigation happens.
                if (scope != null) {
                    scope.close();
                }
                FragmentKt.findNavController(taskDetailFragment).navigateUp();
                return;
        }
    }
}
