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

/**
 * Base binding for the round preparation scanning screen. It holds the view model and the views
 * and included bindings of the layout. The view fields are final and assigned once.
 */
public abstract class RoundPreparationScanningBinding extends ViewDataBinding {
    /**
     * Not final, unlike the view fields, and null until assigned.
     */
    public RoundPreparationScanningViewModel mViewModel;
    public final ImageView headerImage;
    public final TextView titleText;
    public final TextView subtitleText;
    public final ExtendedFloatingActionButton finishButton;
    public final RecyclerView recyclerView;
    public final FrameLayout contentFrame;
    public final ScannedGroupCardBinding scannedGroupCard;
    public final RoundScanningItemBinding scanningItem;
    public final LinearLayout contentLayout;
    public final LoadingOverlayBinding loadingOverlay;
    public final RoundPrepSummaryItemBinding summaryItem;
    public final FrameLayout overlayFrame;
    public final ScannerPreparationBinding scannerPreparation;
    public final SegmentedControl segmentedControl;
    public final SpeedDialView speedDial;
    public final ExtendedFloatingActionButton scanButton;

    public RoundPreparationScanningBinding(DataBindingComponent _bindingComponent, View _root
        , ImageView headerImage
        , TextView titleText
        , TextView subtitleText
        , ExtendedFloatingActionButton finishButton
        , RecyclerView recyclerView
        , FrameLayout contentFrame
        , ScannedGroupCardBinding scannedGroupCard
        , RoundScanningItemBinding scanningItem
        , LinearLayout contentLayout
        , LoadingOverlayBinding loadingOverlay
        , RoundPrepSummaryItemBinding summaryItem
        , FrameLayout overlayFrame
        , ScannerPreparationBinding scannerPreparation
        , SegmentedControl segmentedControl
        , SpeedDialView speedDial
        , ExtendedFloatingActionButton scanButton
    ) {
        // 18 is the number of local fields this binding observes for changes.
        super((Object) _bindingComponent, _root, 18);
        this.headerImage = headerImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.finishButton = finishButton;
        this.recyclerView = recyclerView;
        this.contentFrame = contentFrame;
        this.scannedGroupCard = scannedGroupCard;
        this.scanningItem = scanningItem;
        this.contentLayout = contentLayout;
        this.loadingOverlay = loadingOverlay;
        this.summaryItem = summaryItem;
        this.overlayFrame = overlayFrame;
        this.scannerPreparation = scannerPreparation;
        this.segmentedControl = segmentedControl;
        this.speedDial = speedDial;
        this.scanButton = scanButton;
    }
}
