/*
 * Finishes a card transition. It puts the shown view back at zero horizontal offset, hides the
 * other two views, shows it and binds its card. It then lets the coordinator apply any model that
 * arrived in the meantime.
 */
package com.fenratro.mobile.feature.animation;

import android.view.View;

public final class ViewTransitionRunnable implements Runnable {
    public final View shownView;
    public final View firstHiddenView;
    public final View secondHiddenView;
    public final DataModifications dataModifications;

    public ViewTransitionRunnable(View shownView, View firstHiddenView, View secondHiddenView, DataModifications dataModifications) {
        this.shownView = shownView;
        this.firstHiddenView = firstHiddenView;
        this.secondHiddenView = secondHiddenView;
        this.dataModifications = dataModifications;
    }

    @Override
    public final void run() {
        View view = this.shownView;
        view.setTranslationX(0.0f);
        // The shown view is made visible only after both
        // others are hidden.
        this.firstHiddenView.setVisibility(View.GONE);
        this.secondHiddenView.setVisibility(View.GONE);
        view.setVisibility(View.VISIBLE);
        // dataModifications must be a GenericDataModifications; any other implementation throws
        // ClassCastException here.
        GenericStateCoordinator.GenericDataModifications genericDataModifications = (GenericStateCoordinator.GenericDataModifications) this.dataModifications;
        genericDataModifications.bindCardFor(view);
        GenericStateCoordinator genericStateCoordinator = genericDataModifications.coordinator;
        // Animating is switched off before the pending check, so the pending model is handled with
        // the flag already cleared.
        genericStateCoordinator.setAnimating(false);
        // Apply a model that arrived while the transition was running.
        Object obj = genericStateCoordinator.getPendingModel();
        if (obj != null) {
            // The pending slot is emptied before onChanged runs, so this runnable hands the same
            // model over only once.
            genericStateCoordinator.setPendingModel(null);
            genericStateCoordinator.onChanged(obj);
        }
    }
}
