/*
 * Shows the fragment's search input when run, reversing the hide that follows a scanning method
 * selection in ScanningResultListener.
 */
package com.fenratro.mobile.feature.rounds.preparation.scanning;

public final class ShowScanningRunnable implements Runnable {
    public final RoundPreparationScanningFragment fragment;

    public ShowScanningRunnable(RoundPreparationScanningFragment roundPreparationScanningFragment) {
        this.fragment = roundPreparationScanningFragment;
    }

    @Override
    public final void run() {
        this.fragment.setSearchInputVisible(true);
    }
}
