/*
 * A one-argument observer callback bound to the scanning screen's binding, with kind choosing its
 * job. Kind 0 passes a Boolean to the scanned-item card's setRefuseToWork. Any other kind hides
 * both the scanned-item card and the scanned-group card when the last scanned item becomes null.
 */
package com.fenratro.mobile.feature.rounds.preparation.scanning;

import android.view.View;

import com.fenratro.mobile.RoundPreparationScanningBinding;
import com.fenratro.mobile.RoundScanningItemBinding;
import com.fenratro.mobile.ScannedGroupCardBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ScanningBindingConsumer implements Function1 {
    public final int kind;
    public final RoundPreparationScanningBinding binding;

    public ScanningBindingConsumer(RoundPreparationScanningBinding binding, int value) {
        this.kind = value;
        this.binding = binding;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // The value is cast to Boolean rather than unboxed, so a null value reaches the
                // binding without a NullPointerException.
                this.binding.scanningItem.setRefuseToWork((Boolean) obj);
                return Unit.INSTANCE;
            default:
                ScannedItemCardViewModel.LastScannedItem lastScannedItem = (ScannedItemCardViewModel.LastScannedItem) obj;
                // A non-null item changes nothing in this branch. The branch can only hide the two
                // cards, never show them.
                if (lastScannedItem == null) {
                    RoundScanningItemBinding roundScanningItemBinding = this.binding.scanningItem;
                    roundScanningItemBinding.getRoot().setVisibility(View.GONE);
                    ScannedGroupCardBinding scannedGroupCardBinding = this.binding.scannedGroupCard;
                    scannedGroupCardBinding.getRoot().setVisibility(View.GONE);
                }
                return Unit.INSTANCE;
        }
    }
}
