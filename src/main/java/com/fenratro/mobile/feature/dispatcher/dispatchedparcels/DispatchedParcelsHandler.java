/*
 * Serves as one Function1 callback for the dispatched-parcels screen, and kind picks the job. Kind
 * 0 handles a tapped item by logging it and opening its task detail. Kind 1 pushes a list into the
 * adapter. Any other kind maps a list of Parcel objects into item UI models. The payload's type
 * must match the kind, because it is cast without a check.
 */
package com.fenratro.mobile.feature.dispatcher.dispatchedparcels;

import androidx.navigation.fragment.FragmentKt;

import com.fenratro.core.model.Parcel;
import com.fenratro.mobile.MainDirections;
import com.fenratro.mobile.shared.extensions.NavigationExtKt;
import com.fenratro.mobile.shared.resource.providers.DateFormatter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class DispatchedParcelsHandler implements Function1
{
    /**
     * Picks the branch in invoke. Kinds 0 and 1 return Unit, and every other value builds and
     * returns a new list.
     */
    public final int kind;
    public final Object payload;

    public DispatchedParcelsHandler(int i, Object obj)
    {
        this.kind = i;
        this.payload = obj;
    }

    @Override
    public final Object invoke(Object obj)
    {
        Unit unit = Unit.INSTANCE;
        switch(this.kind)
        {
            case 0:
            {
                DispatchedParcelsFragment fragment = (DispatchedParcelsFragment) this.payload;
                DispatchedParcelItemUiModel it = (DispatchedParcelItemUiModel) obj;
                it.getClass();
                fragment.getLogService().logUserAction("DispatchedParcelsFragment", "onItemSelected: " + it.getParcel().getId());
                // Logs the parcel id first, then asks for task detail of that same id with the
                // three flags fixed at false, true and false.
                NavigationExtKt.safeNavigate(FragmentKt.findNavController(fragment), MainDirections.Companion.openTaskDetailFragment(it.getParcel().getId(), false, true, false));
                break;
            }
            case 1:
                ((DispatchedParcelItemsAdapter) this.payload).submitList((List) obj);
                break;
            default:
                DateFormatter dateFormatter = (DateFormatter) this.payload;
                Collection collection = (List) obj;
                collection.getClass();
                // The result is presized to the input size and gets one UI model per parcel, in
                // input order, all sharing the same DateFormatter. An empty input gives an empty
                // list.
                ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(collection, 10));
                for (Iterator iterator = collection.iterator(); iterator.hasNext();)
                {
                    Parcel parcel = (Parcel) iterator.next();
                    arrayList.add(new DispatchedParcelItemUiModel(parcel, dateFormatter));
                }
                return arrayList;
        }
        return unit;
    }
}
