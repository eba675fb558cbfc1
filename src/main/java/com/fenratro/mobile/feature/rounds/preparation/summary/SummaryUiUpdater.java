/*
 * Reacts to values pushed to the round preparation summary screen, with one observer or mapping
 * function per mode and a target holding whatever that mode works on. Modes 0 to 6 cast the target
 * to RoundPreparationSummaryFragment and update its binding or forward data to its view models.
 * The default mode casts it to RoundPreparationSummaryViewModel and starts collecting scanner
 * results. Most modes return Unit, but mode 4 returns a computed color hex. Modes 2 and 3 share
 * the scanned item card and the scanned group card, and after either runs at most one of the two
 * is visible.
 */
package com.fenratro.mobile.feature.rounds.preparation.summary;

import android.view.View;
import android.widget.GridLayout;

import androidx.lifecycle.ViewModelKt;

import com.fenratro.core.model.Round;
import com.fenratro.mobile.RoundPrepSummaryBinding;
import com.fenratro.mobile.RoundScanningItemBinding;
import com.fenratro.mobile.ScannedGroupCardBinding;
import com.fenratro.mobile.controlparameters.ui.ControlParameterRowUiModel;
import com.fenratro.mobile.feature.parcel.detail.RoundPreparationLambdas;
import com.fenratro.mobile.feature.rounds.preparation.RoundPreparationSharedViewModel;
import com.fenratro.mobile.feature.rounds.preparation.RoundPreparationUtilKt;
import com.fenratro.mobile.feature.rounds.preparation.list.items.GridLayoutControlParameterRendererKt;
import com.fenratro.mobile.feature.rounds.preparation.refuse.RefuseToWorkOnItemScreenHelper;
import com.fenratro.mobile.feature.rounds.preparation.refuse.RefuseToWorkOnItemViewModel;
import com.fenratro.mobile.feature.rounds.preparation.refuse.impl.RefuseToWorkOnItemScreenHelperImpl;
import com.fenratro.mobile.feature.rounds.preparation.scanning.RoundScanningItemUiModel;
import com.fenratro.mobile.feature.rounds.preparation.scanning.ScannedItemCardViewModel;
import com.fenratro.mobile.shared.Consumable;
import com.fenratro.mobile.shared.color.PrimaryColorAdaptersKt;

import java.util.ArrayList;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.FlowKt__TransformKt$onEach$$inlined$unsafeTransform$1;

// Observer callbacks of the summary screen; mode selects which observed value is handled.
public final class SummaryUiUpdater implements Function1 {
    /**
     * Fixed at construction; it also fixes the runtime types expected for the target and for the
     * argument passed to invoke.
     */
    public final int mode;
        /**
         * Typed Object because the default mode wraps a view model while every other mode wraps
         * the fragment.
         */
        public final Object target;

        public SummaryUiUpdater(int i, Object obj) {
            this.mode = i;
            this.target = obj;
        }

        @Override
        public final Object invoke(Object obj) {
            int i = this.mode;
            Unit unit = Unit.INSTANCE;
            Object target = this.target;
            switch (i) {
                case 0:
                    RoundPreparationSummaryFragment roundPreparationSummaryFragment = (RoundPreparationSummaryFragment) target;
                    // Mode 0 expects a non-null string, which is used both as the payload of the
                    // posted action and as the input for the color.
                    String str = (String) obj;
                    str.getClass();
                    View view = roundPreparationSummaryFragment.V;
                    // The post happens only when that field holds a view; the color below is
                    // applied either way.
                    if (view != null) {
                        view.post(new androidx.activity.DeferredAppAction(roundPreparationSummaryFragment, 23, str));
                    }
                    int color = PrimaryColorAdaptersKt.resolveColor(roundPreparationSummaryFragment.c0(), str);
                    RoundPrepSummaryBinding roundPrepSummaryBinding = roundPreparationSummaryFragment.binding;
                    roundPrepSummaryBinding.getClass();
                    // The same resolved color is set for the main button's closed and opened
                    // states, so its background matches in both.
                    roundPrepSummaryBinding.speedDialView.setMainFabClosedBackgroundColor(color);
                    RoundPrepSummaryBinding roundPrepSummaryBinding2 = roundPreparationSummaryFragment.binding;
                    roundPrepSummaryBinding2.getClass();
                    roundPrepSummaryBinding2.speedDialView.setMainFabOpenedBackgroundColor(color);
                    return unit;
                case 1:
                    RoundPreparationSummaryFragment roundPreparationSummaryFragment2 = (RoundPreparationSummaryFragment) target;
                    Boolean bool = (Boolean) obj;
                    RoundPrepSummaryBinding roundPrepSummaryBinding3 = roundPreparationSummaryFragment2.binding;
                    // Each binding access is null-checked with getClass, so these branches throw
                    // NullPointerException once the binding has been released.
                    roundPrepSummaryBinding3.getClass();
                    RoundScanningItemBinding roundScanningItemBinding = roundPrepSummaryBinding3.roundScanningItem;
                    // In mode 1, a null flag throws before anything reaches the binding.
                    bool.getClass();
                    roundScanningItemBinding.setRefuseToWork(bool);
                    return unit;
                case 2:
                    RoundPreparationSummaryFragment roundPreparationSummaryFragment3 = (RoundPreparationSummaryFragment) target;
                    RoundScanningItemUiModel roundScanningItemUiModel = (RoundScanningItemUiModel) obj;
                    // Mode 2 shows the card that matches the model type and hides the other.
                    if (roundScanningItemUiModel instanceof RoundScanningItemUiModel.ScannedItemUiModel) {
                        RoundPrepSummaryBinding roundPrepSummaryBinding4 = roundPreparationSummaryFragment3.binding;
                        roundPrepSummaryBinding4.getClass();
                        View view2 = roundPrepSummaryBinding4.scannedGroupCard.getRoot();
                        view2.getClass();
                        view2.setVisibility(View.GONE);
                        RoundPrepSummaryBinding roundPrepSummaryBinding5 = roundPreparationSummaryFragment3.binding;
                        roundPrepSummaryBinding5.getClass();
                        RoundScanningItemBinding roundScanningItemBinding2 = roundPrepSummaryBinding5.roundScanningItem;
                        RoundScanningItemUiModel.ScannedItemUiModel scannedItemUiModel = (RoundScanningItemUiModel.ScannedItemUiModel) roundScanningItemUiModel;
                        roundScanningItemBinding2.setScannedItem(scannedItemUiModel);
                        // Applies the data binding at once, in the same pass as the grid rendered
                        // by hand below.
                        roundScanningItemBinding2.executePendingBindings();
                        GridLayout gridLayout = roundScanningItemBinding2.infoGrid;
                        gridLayout.getClass();
                        Iterable<ControlParameterRowUiModel> iterable = scannedItemUiModel.controlParameters;
                        // The initial capacity is the size of the control parameter collection, or
                        // 10 when the iterable is not a Collection.
                        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                        for (ControlParameterRowUiModel controlParameterRowUiModel : iterable) {
                            // Each row passes through copyAsNonInteractive, and the resulting
                            // list, not the model's rows, goes to the grid.
                            arrayList.add(ControlParameterRowUiModel.copyAsNonInteractive(controlParameterRowUiModel));
                        }
                        GridLayoutControlParameterRendererKt.renderControlParameterRows(gridLayout, arrayList, 4, new RoundPreparationLambdas(18));
                        View view3 = roundScanningItemBinding2.getRoot();
                        view3.getClass();
                        // The item card is made visible only after its binding and grid rendering
                        // are done.
                        view3.setVisibility(View.VISIBLE);
                    } else if (roundScanningItemUiModel instanceof RoundScanningItemUiModel.ScannedGroupUiModel) {
                        RoundPrepSummaryBinding roundPrepSummaryBinding6 = roundPreparationSummaryFragment3.binding;
                        roundPrepSummaryBinding6.getClass();
                        View view4 = roundPrepSummaryBinding6.roundScanningItem.getRoot();
                        view4.getClass();
                        view4.setVisibility(View.GONE);
                        RoundPrepSummaryBinding roundPrepSummaryBinding7 = roundPreparationSummaryFragment3.binding;
                        roundPrepSummaryBinding7.getClass();
                        ScannedGroupCardBinding scannedGroupCardBinding = roundPrepSummaryBinding7.scannedGroupCard;
                        scannedGroupCardBinding.setScannedGroup((RoundScanningItemUiModel.ScannedGroupUiModel) roundScanningItemUiModel);
                        scannedGroupCardBinding.executePendingBindings();
                        View view5 = scannedGroupCardBinding.getRoot();
                        view5.getClass();
                        view5.setVisibility(View.VISIBLE);
                    } else {
                        RoundPrepSummaryBinding roundPrepSummaryBinding8 = roundPreparationSummaryFragment3.binding;
                        roundPrepSummaryBinding8.getClass();
                        View view6 = roundPrepSummaryBinding8.roundScanningItem.getRoot();
                        view6.getClass();
                        view6.setVisibility(View.GONE);
                        RoundPrepSummaryBinding roundPrepSummaryBinding9 = roundPreparationSummaryFragment3.binding;
                        roundPrepSummaryBinding9.getClass();
                        View view7 = roundPrepSummaryBinding9.scannedGroupCard.getRoot();
                        view7.getClass();
                        view7.setVisibility(View.GONE);
                    }
                    return unit;
                case 3:
                    RoundPreparationSummaryFragment roundPreparationSummaryFragment4 = (RoundPreparationSummaryFragment) target;
                    // Mode 3 reacts only to a null last scanned item, by hiding both cards; a
                    // non-null value changes nothing here.
                    if (((ScannedItemCardViewModel.LastScannedItem) obj) == null) {
                        RoundPrepSummaryBinding roundPrepSummaryBinding10 = roundPreparationSummaryFragment4.binding;
                        roundPrepSummaryBinding10.getClass();
                        View view8 = roundPrepSummaryBinding10.roundScanningItem.getRoot();
                        view8.getClass();
                        view8.setVisibility(View.GONE);
                        RoundPrepSummaryBinding roundPrepSummaryBinding11 = roundPreparationSummaryFragment4.binding;
                        roundPrepSummaryBinding11.getClass();
                        View view9 = roundPrepSummaryBinding11.scannedGroupCard.getRoot();
                        view9.getClass();
                        view9.setVisibility(View.GONE);
                    }
                    return unit;
                case 4:
                    RoundPreparationSummaryFragment roundPreparationSummaryFragment5 = (RoundPreparationSummaryFragment) target;
                    Pair pair = (Pair) obj;
                    pair.getClass();
                    // Mode 4 returns the hex string instead of Unit. It is built from the pair's
                    // two components, cast to a preparation status and a string.
                    return RoundPreparationUtilKt.getStatusColorHex(roundPreparationSummaryFragment5.c0(), (RoundPreparationSharedViewModel.RoundPreparationStatus) pair.n, (String) pair.o);
                case 5:
                    final RoundPreparationSummaryFragment roundPreparationSummaryFragment6 = (RoundPreparationSummaryFragment) target;
                    // The event is taken from the Consumable before use, and a null result skips
                    // the helper.
                    final RefuseToWorkOnItemViewModel.ItemRejectionEvents itemRejectionEvents = (RefuseToWorkOnItemViewModel.ItemRejectionEvents) ((Consumable) obj).consume();
                    if (itemRejectionEvents != null) {
                        ((RefuseToWorkOnItemScreenHelperImpl) ((RefuseToWorkOnItemScreenHelper) roundPreparationSummaryFragment6.refuseToWorkHelper.getValue())).consumeEvent(roundPreparationSummaryFragment6, (String) roundPreparationSummaryFragment6.getScannerViewModel().stopsData.d(), itemRejectionEvents);
                    }
                    return unit;
                case 6:
                    RoundPreparationSummaryFragment roundPreparationSummaryFragment7 = (RoundPreparationSummaryFragment) target;
                    String query = (String) obj;
                    query.getClass();
                    RoundPreparationSummaryViewModel scannerViewModel = roundPreparationSummaryFragment7.getScannerViewModel();
                    scannerViewModel.getClass();
                    // Mode 6 forwards each query unchanged to the refuse view model's search.
                    scannerViewModel.refuseViewModel.onSearchQuery(query);
                    return unit;
                default:
                    RoundPreparationSummaryViewModel roundPreparationSummaryViewModel = (RoundPreparationSummaryViewModel) target;
                    Round round = (Round) obj;
                    round.getClass();
                    // The default mode subscribes only for rounds that pass
                    // shouldListenForScanner; for other rounds the scanner flow is not collected.
                    if (RoundPreparationSummaryViewModel.shouldListenForScanner(round)) {
                        // Collection runs in viewModelScope, so it stops when the view model is
                        // cleared. Each qualifying round delivered here starts its own collection.
                        FlowKt.launchIn(FlowKt.onEach(roundPreparationSummaryViewModel.scannerViewModel.barcodeResultsFlow(), new RoundPreparationSummaryViewModel$consumeScannerResponse$1(roundPreparationSummaryViewModel, null)), ViewModelKt.getViewModelScope(roundPreparationSummaryViewModel));
                    }
                    return unit;
            }
        }
    }
