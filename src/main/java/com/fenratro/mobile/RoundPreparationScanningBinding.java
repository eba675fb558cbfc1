/*
 * Declares the views of the round preparation scanning screen. These include a title area, the
 * scanned-items RecyclerView, containers for the current scanning item and the summary, a
 * SegmentedControl, a speed dial and two extended action buttons. Included bindings cover the
 * scanned group card, scanning item, summary item, scanner preparation and loading overlay.
 * mViewModel holds the RoundPreparationScanningViewModel that a subclass binds into these views.
 * The constructor stores each argument in its same-named final field, without checks.
 */
package com.fenratro.mobile;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.leinardi.android.speeddial.SpeedDialView;
import com.fenratro.mobile.feature.rounds.preparation.scanning.RoundPreparationScanningViewModel;
import com.fenratro.mobile.shared.ui.SegmentedControl;

public abstract class RoundPreparationScanningBinding extends ViewDataBinding {
    /**
     * Left null by this constructor; it stays null until something assigns it.
     */
    public RoundPreparationScanningViewModel mViewModel;
    public final ImageView scanIcon;
    public final TextView titleText;
    public final TextView subtitleText;
    public final ExtendedFloatingActionButton startRoundButton;
    public final RecyclerView scannedItemsList;
    public final FrameLayout scanningItemContainer;
    public final ScannedGroupCardBinding scannedGroupCard;
    public final RoundScanningItemBinding scanningItem;
    public final LinearLayout buttonsContainer;
    public final LoadingOverlayBinding loadingOverlay;
    public final RoundPrepSummaryItemBinding summaryItem;
    public final FrameLayout summaryContainer;
    public final ScannerPreparationBinding scannerPreparation;
    public final SegmentedControl segmentedControl;
    public final SpeedDialView speedDial;
    public final ExtendedFloatingActionButton scanBatchButton;

    public RoundPreparationScanningBinding(DataBindingComponent _bindingComponent, View _root
        , ImageView scanIcon
        , TextView titleText
        , TextView subtitleText
        , ExtendedFloatingActionButton startRoundButton
        , RecyclerView scannedItemsList
        , FrameLayout scanningItemContainer
        , ScannedGroupCardBinding scannedGroupCard
        , RoundScanningItemBinding scanningItem
        , LinearLayout buttonsContainer
        , LoadingOverlayBinding loadingOverlay
        , RoundPrepSummaryItemBinding summaryItem
        , FrameLayout summaryContainer
        , ScannerPreparationBinding scannerPreparation
        , SegmentedControl segmentedControl
        , SpeedDialView speedDial
        , ExtendedFloatingActionButton scanBatchButton
    ) {
        // 18 is the number of local field slots the base class reserves for the values this layout
        // observes.
        super((Object) _bindingComponent, _root, 18);
        this.scanIcon = scanIcon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.startRoundButton = startRoundButton;
        this.scannedItemsList = scannedItemsList;
        this.scanningItemContainer = scanningItemContainer;
        this.scannedGroupCard = scannedGroupCard;
        this.scanningItem = scanningItem;
        this.buttonsContainer = buttonsContainer;
        this.loadingOverlay = loadingOverlay;
        this.summaryItem = summaryItem;
        this.summaryContainer = summaryContainer;
        this.scannerPreparation = scannerPreparation;
        this.segmentedControl = segmentedControl;
        this.speedDial = speedDial;
        this.scanBatchButton = scanBatchButton;
    }
}
