/*
 * Declares, as public fields, the views and included bindings of the round preparation summary
 * screen, together with the view model they are bound to. A subclass supplies every field through
 * the constructor and keeps them in step with the view model during its binding pass.
 */
package com.fenratro.mobile;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.leinardi.android.speeddial.SpeedDialView;
import com.fenratro.mobile.databinding.ViewBottomInsetHandlerBinding;
import com.fenratro.mobile.feature.rounds.preparation.summary.RoundPreparationSummaryViewModel;
import com.fenratro.mobile.shared.ui.SegmentedControl;

public abstract class RoundPrepSummaryBinding extends ViewDataBinding {
  /**
   * Not final. The subclass assigns it from setVariable and reads it afresh in each binding pass
   * and callback, so assigning a new value is how the screen switches to another view model.
   */
  public RoundPreparationSummaryViewModel mViewModel;

  public final AppBarLayout appBarLayout;

  public final ConstraintLayout contentLayout;

  public final ViewBottomInsetHandlerBinding bottomInsetHandler;

  public final RecyclerView recyclerView;

  public final FrameLayout frameLayout;

  public final ScannedGroupCardBinding scannedGroupCard;

  public final RoundScanningItemBinding roundScanningItem;

  public final LoadingOverlayBinding loadingOverlay;

  public final RoundPrepSummaryItemBinding roundPrepSummaryItem;

  public final SegmentedControl segmentedControl;

  public final SpeedDialView speedDialView;

  public final ExtendedFloatingActionButton startRoundButton;

  public final MaterialToolbar toolbar;

  public final ScannerHelperViewBinding scannerHelper;

  /**
   * Takes views the subclass has already found. The order of these arguments must match the order
   * in which the subclass passes its mapped slots, so reordering either side silently hands views
   * to the wrong fields.
   */
  public RoundPrepSummaryBinding(DataBindingComponent _bindingComponent, View _root,
      AppBarLayout appBarLayout, ConstraintLayout contentLayout,
      ViewBottomInsetHandlerBinding bottomInsetHandler, RecyclerView recyclerView,
      FrameLayout frameLayout, ScannedGroupCardBinding scannedGroupCard,
      RoundScanningItemBinding roundScanningItem, LoadingOverlayBinding loadingOverlay,
      RoundPrepSummaryItemBinding roundPrepSummaryItem,
      SegmentedControl segmentedControl, SpeedDialView speedDialView,
      ExtendedFloatingActionButton startRoundButton, MaterialToolbar toolbar,
      ScannerHelperViewBinding scannerHelper) {
    // 17 is the number of local observation slots. It matches ids 0 to 16, which the subclass's
    // onFieldChange dispatches.
    super((Object) _bindingComponent, _root, 17);
    this.appBarLayout = appBarLayout;
    this.contentLayout = contentLayout;
    this.bottomInsetHandler = bottomInsetHandler;
    this.recyclerView = recyclerView;
    this.frameLayout = frameLayout;
    this.scannedGroupCard = scannedGroupCard;
    this.roundScanningItem = roundScanningItem;
    this.loadingOverlay = loadingOverlay;
    this.roundPrepSummaryItem = roundPrepSummaryItem;
    this.segmentedControl = segmentedControl;
    this.speedDialView = speedDialView;
    this.startRoundButton = startRoundButton;
    this.toolbar = toolbar;
    this.scannerHelper = scannerHelper;
  }
}
