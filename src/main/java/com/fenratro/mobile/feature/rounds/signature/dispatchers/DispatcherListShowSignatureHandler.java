/*
 * Handles the show-signature action for a row in the dispatcher list and opens the signature
 * screen for that dispatcher. The row position is mapped to its dispatcher through the adapter.
 * The platform id comes from the platform selected in the round-preparation shared view model, and
 * the round id comes from the same view model. Nothing is logged or navigated unless a platform
 * with a non-null id is selected.
 */
package com.fenratro.mobile.feature.rounds.signature.dispatchers;

import androidx.navigation.fragment.FragmentKt;

import com.halcyonmobile.typedrecyclerviewadapter.RecyclerAdapter;
import com.halcyonmobile.typedrecyclerviewadapter.RecyclerItem;
import com.fenratro.core.model.Dispatcher;
import com.fenratro.core.model.Platform;
import com.fenratro.mobile.FenratroLogService;
import com.fenratro.mobile.feature.rounds.preparation.RoundPreparationSharedViewModel;
import com.fenratro.mobile.shared.extensions.NavigationExtKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DispatcherListShowSignatureHandler implements Function1 {
    public final RecyclerAdapter adapter;
    public final DispatcherListFragment fragment;

    public DispatcherListShowSignatureHandler(RecyclerAdapter recyclerAdapter, DispatcherListFragment dispatcherListFragment) {
        this.adapter = recyclerAdapter;
        this.fragment = dispatcherListFragment;
    }

    public final Object invoke(Object obj) {
        // The argument is the row position as a Number, used as an index into the adapter's items.
        int intValue = ((Number) obj).intValue();
        RecyclerItem item = this.adapter.getItem(intValue);
        // A null item at that position throws here. A non-null item that is not a
        // DispatcherRecyclerItem throws ClassCastException on the next line.
        item.getClass();
        Dispatcher dispatcher = ((DispatcherRecyclerItem) item).getDispatcher();
        DispatcherListFragment dispatcherListFragment = this.fragment;
        RoundPreparationSharedViewModel roundPreparationSharedViewModel = dispatcherListFragment.getSharedViewModel();
        Platform platform = (Platform) roundPreparationSharedViewModel.selectedPlatform.getValue();
        // Both the selected platform and its id must be non-null. Otherwise the click returns Unit
        // silently, without logging.
        if (platform != null) {
            String str = platform.getId();
            if (str != null) {
                ((FenratroLogService) dispatcherListFragment.getLog()).logUserAction("DispatcherListFragment", "onShowSignatureClicked");
                // The arguments are the platform id, the shared round id, the dispatcher id and a
                // display name built as first name, a space and last name. For example, X and Y
                // give "X Y", and a null part appears as the text null.
                NavigationExtKt.safeNavigate(FragmentKt.findNavController(dispatcherListFragment), DispatcherListFragmentDirections.Companion.actionDispatcherListToDispatcherSignature(str, dispatcherListFragment.getSharedViewModel().roundId, dispatcher.getId(), dispatcher.getFirstName() + " " + dispatcher.getLastName()));
            }
        }
        return Unit.INSTANCE;
    }
}
