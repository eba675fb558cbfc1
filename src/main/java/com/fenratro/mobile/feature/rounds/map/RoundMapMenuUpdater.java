/*
 * Acts as a one-argument function in one of two modes fixed by its constructor. With a binding, it
 * syncs toolbar item visibility to a list of menu items; with a stop, it formats one dimension of
 * that stop's parcel as text.
 */
package com.fenratro.mobile.feature.rounds.map;

import androidx.appcompat.widget.Toolbar;

import com.fenratro.core.model.Dimension;
import com.fenratro.core.model.Parcel;
import com.fenratro.mobile.RoundMapBinding;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RoundMapMenuUpdater implements Function1 {
    public final int id;
    public final Object target;

    /**
     * The fragment argument is not stored; only the binding is kept as the target.
     */
    public RoundMapMenuUpdater(RoundMapFragment fragment, RoundMapBinding binding) {
        id = 0;
        this.target = binding;
    }

    @Override
    public final Object invoke(Object argument) {
        int id = this.id;
        Object target = this.target;
        switch (id) {
            case 0:
                {
                    RoundMapBinding binding = (RoundMapBinding) target;
                    List menuItems = (List) argument;
                    Toolbar toolbar = binding.toolbar;
                    // Each of the three items is shown only when its enum value is in the list, so
                    // an empty list hides all three.
                    toolbar.getMenu().findItem(com.fenratro.mobile.R.id.contact_dispatcher)
                            .setVisible(menuItems.contains(RoundMapViewModel.RoundMapMenuItem.CALL_SUPPORT));
                    toolbar.getMenu().findItem(com.fenratro.mobile.R.id.scan_barcode)
                            .setVisible(menuItems.contains(RoundMapViewModel.RoundMapMenuItem.SCAN_CODE));
                    toolbar.getMenu().findItem(com.fenratro.mobile.R.id.transport_documents)
                            .setVisible(menuItems.contains(RoundMapViewModel.RoundMapMenuItem.TRANSPORT_DOCUMENTS));
                    return Unit.INSTANCE;
                }
            default:
                {
                    RoundStepUiModel.Stop stop = (RoundStepUiModel.Stop) target;
                    Dimension dimension = (Dimension) argument;
                    String label = dimension.getDescription();
                    Parcel parcel = stop.getRoundStep().getParcel();
                    Map dimensions;
                    Double value;
                    // A missing parcel, dimensions map or key leaves value null.
                    if (parcel != null && (dimensions = parcel.getDimensions()) != null) {
                        value = (Double) dimensions.get(dimension.getName());
                    } else {
                        value = null;
                    }
                    String unit = dimension.getUnit();
                    // For description Weight, value 12.5 and unit kg, this yields "Weight 12.5
                    // kg". Java string concatenation renders a null value or unit as the text
                    // null.
                    return label + " " + value + " " + unit;
                }
        }
    }

    public RoundMapMenuUpdater(RoundStepUiModel.Stop stop) {
        id = 1;
        this.target = stop;
    }
}
