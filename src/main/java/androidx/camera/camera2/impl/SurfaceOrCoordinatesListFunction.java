/*
 * A Function1 that serves two unrelated jobs over one list, picked by the int fixed at
 * construction. Selector 0 ignores its argument and treats the list as surfaces whose use counts
 * each drop by one. Other selectors read a RoundStep and report a Boolean.
 */
package androidx.camera.camera2.impl;

import androidx.camera.core.impl.DeferrableSurface;

import com.fenratro.core.model.Location;
import com.fenratro.core.model.LocationCoordinates;
import com.fenratro.core.model.Parcel;
import com.fenratro.core.model.RoundStep;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SurfaceOrCoordinatesListFunction implements Function1 {
    public final int kind;
    public final List list;

    public SurfaceOrCoordinatesListFunction(List list, int i) {
        this.kind = i;
        this.list = list;
    }

    // Selector 0 releases every surface in the list; otherwise checks whether the
    // step's coordinates hold exactly the same elements as the list.
    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        List list = this.list;
        switch (i) {
            case 0:
                for (DeferrableSurface surface : (List<DeferrableSurface>) list) {
                    surface.decrementUseCount();
                }
                return Unit.INSTANCE;
            default:
                RoundStep roundStep = (RoundStep) obj;
                Parcel parcel = roundStep.getParcel();
                // Stays null if the parcel, its source or the source's coordinates is missing,
                // which makes the result false.
                List coordinates = null;
                if (parcel != null) {
                    Location source = parcel.getSource();
                    if (source != null) {
                        LocationCoordinates locationCoordinates = source.getLocationCoordinates();
                        if (locationCoordinates != null) {
                            coordinates = locationCoordinates.getGeometry();
                        }
                    }
                }
                // The two-way containsAll ignores order and multiplicity: geometry [a, a, b]
                // against list [b, a] returns true, while [a] against [a, b] returns false; a null
                // list also returns false.
                return coordinates != null && list != null && coordinates.containsAll(list) && list.containsAll(coordinates);
        }
    }
}
