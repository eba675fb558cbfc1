/*
 * Serves the round map fragment as its toolbar menu listener and as an activity-result callback.
 * The id fixed at construction decides how a result is read: id 1 takes an ActivityResult, and
 * every other id takes a map of permission results. Each result path ends either by starting
 * tracking or the map on the map view model, or by observing locationSettings with the owner
 * returned by x(). Menu clicks are routed by item id to navigation, a round refresh, the contact
 * dialog or the barcode scanner.
 */
package com.fenratro.mobile.feature.rounds.map;

import kotlinx.coroutines.CoroutineStart;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelKt;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.halcyonmobile.android.common.extensions.navigation.CurrentDestinationCheckingNavController;
import com.halcyonmobile.android.common.extensions.navigation.FragmentExtensionsKt;
import com.fenratro.mobile.ContactsDialogBinding;
import com.fenratro.mobile.MainDirections$Companion;
import com.fenratro.mobile.R;
import com.fenratro.mobile.FenratroLogService;
import com.fenratro.mobile.controlparameters.capture.UiActionDispatcher;
import com.fenratro.mobile.shared.color.PrimaryColorAdaptersKt;
import com.fenratro.mobile.shared.extensions.ViewExtKt;

import java.util.Iterator;
import java.util.Map;

import kotlinx.coroutines.BuildersKt;

public final class RoundMapCallbacks implements Toolbar.OnMenuItemClickListener, ActivityResultCallback {
    public final int id;
    public final RoundMapFragment fragment;

    public RoundMapCallbacks(RoundMapFragment fragment, int id) {
        this.id = id;
        this.fragment = fragment;
    }

    @Override
    public void onActivityResult(Object argument) {
        int id = this.id;
        RoundMapFragment fragment = this.fragment;
        switch (id) {
            case 1:
                {
                    ActivityResult result = (ActivityResult) argument;
                    // Only a value of -1 in n launches the startTracking coroutine in the view
                    // model's scope on its dispatcher; any other value falls back to observing
                    // locationSettings.
                    if (result.n == -1) {
                        RoundMapViewModel model = fragment.getMapViewModel();
                        BuildersKt.launch(ViewModelKt.getViewModelScope(model), model.dispatcher, CoroutineStart.DEFAULT,
                                new RoundMapViewModel$startTracking$1(model, null));
                    } else {
                        LiveData locationSettings = fragment.getMapViewModel().locationSettings;
                        LifecycleOwner owner = fragment.x();
                        locationSettings.observe(owner,
                                new RoundMapFragment$locationSettingsResolver$lambda$0$$inlined$observeOnce$1(
                                        locationSettings, fragment));
                    }
                    return;
                }
            default:
                {
                    Map permissions = (Map) argument;
                    // Any granted permission is enough to start the map
                    boolean granted = false;
                    // An empty map leaves granted false, so reporting no permissions also takes
                    // the locationSettings path. With {fine=false, background=true}, the loop
                    // stops at the true entry and the map starts.
                    Iterator iterator = permissions.entrySet().iterator();
                    while (iterator.hasNext()) {
                        if ((Boolean) ((Map.Entry) iterator.next()).getValue()) {
                            granted = true;
                            break;
                        }
                    }
                    if (granted) {
                        fragment.getMapViewModel().loadingState.j(Boolean.TRUE);
                        fragment.initializeMap(true);
                        return;
                    }
                    LiveData locationSettings = fragment.getMapViewModel().locationSettings;
                    LifecycleOwner owner = fragment.x();
                    locationSettings.observe(owner,
                            new RoundMapFragment$createPermissionLauncher$lambda$0$$inlined$observeOnce$1(
                                    locationSettings, fragment));
                    return;
                }
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Returning true marks the click as handled; unknown item ids return false so the toolbar
        // can pass them on.
        int itemId = item.getItemId();
        RoundMapFragment fragment = this.fragment;
        // Navigation here goes through the destination-checking controller obtained from the
        // fragment, as in the documents and scanner branches.
        if (itemId == R.id.task_list) {
            FragmentExtensionsKt.a(fragment)
                    .d(new ActionOnlyNavDirections(R.id.action_roundMapFragment_to_roundStepListFragment));
            return true;
        }
        if (itemId == R.id.transport_documents) {
            CurrentDestinationCheckingNavController controller = FragmentExtensionsKt.a(fragment);
            // roundId is read at click time, so the documents screen opens for whatever round the
            // shared view model holds at that moment.
            String roundId = fragment.getSharedViewModel().roundId;
            controller.d(new RoundMapFragmentDirections$ActionRoundMapFragmentToTransportDocumentsFragment(roundId));
            return true;
        }
        if (itemId == R.id.refresh) {
            RoundMapViewModel model = fragment.getMapViewModel();
            ((FenratroLogService) model.logService).logUserAction("RoundMapViewModel", "onRefreshRoundClicked");
            model.sharedViewModel.refreshRound();
            return true;
        }
        if (itemId == R.id.contact_dispatcher) {
            ((FenratroLogService) fragment.logService$delegate.getValue())
                    .logUserAction("RoundMapFragment", "showContactDispatcherDialog");
            LayoutInflater inflater = fragment.q();
            int defaultId = ContactsDialogBinding.defaultId;
            // The dialog layout is inflated detached with no parent, and its root is later
            // assigned through the builder.
            ContactsDialogBinding binding = (ContactsDialogBinding) ViewDataBinding.inflateInternal(inflater,
                    R.layout.view_contacts_dialog, null, false, DataBindingUtil.getDefaultComponent());
            binding.setLifecycleOwner(fragment.x());
            RecyclerView recycler = binding.recycler;
            ViewExtKt.addDefaultDivider(recycler, null, 3);
            AlertDialog.Builder builder = new MaterialAlertDialogBuilder(fragment.c0());
            View root = binding.getRoot();
            builder.a.q = root;
            AlertDialog dialog = builder.c();
            // The adapter is built after the dialog exists because its UiActionDispatcher receives
            // the dialog.
            ContactsAdapter adapter = new ContactsAdapter(new UiActionDispatcher(fragment, 20, dialog));
            recycler.setAdapter(adapter);
            // Both observers are bound to the owner from x() and are removed when the dialog is
            // dismissed.
            LiveData contacts = fragment.getMapViewModel().contacts;
            LifecycleOwner owner = fragment.x();
            // submitList is wrapped as a function reference and then as a LiveData Observer, so
            // each contacts emission is passed to the adapter's submitList.
            RoundMapFragment$showContactDispatcherDialog$1 submitList = new RoundMapFragment$showContactDispatcherDialog$1(1,
                    adapter, ContactsAdapter.class, "submitList", "submitList(Ljava/util/List;)V", 0);
            RoundMapFragmentKt$sam$androidx_lifecycle_Observer$0 contactsObserver =
                    new RoundMapFragmentKt$sam$androidx_lifecycle_Observer$0(submitList);
            contacts.observe(owner, contactsObserver);
            LiveData primaryColor = fragment.getMapViewModel().primaryColor;
            LifecycleOwner colorOwner = fragment.x();
            // In the same way, each primaryColor value is passed, together with the recycler, to
            // applyPrimaryColor.
            RoundMapFragment$showContactDispatcherDialog$2 applyPrimaryColor = new RoundMapFragment$showContactDispatcherDialog$2(1, recycler,
                    PrimaryColorAdaptersKt.class, "applyPrimaryColor",
                    "applyPrimaryColor(Landroidx/recyclerview/widget/RecyclerView;Ljava/lang/String;)V", 1);
            RoundMapFragmentKt$sam$androidx_lifecycle_Observer$0 colorObserver =
                    new RoundMapFragmentKt$sam$androidx_lifecycle_Observer$0(applyPrimaryColor);
            primaryColor.observe(colorOwner, colorObserver);
            // Removing the observers on dismissal stops later emissions from reaching the closed
            // dialog's adapter and recycler.
            dialog.setOnDismissListener(d -> {
                contacts.removeObserver(contactsObserver);
                primaryColor.removeObserver(colorObserver);
            });
            return true;
        }
        if (itemId == R.id.scan_barcode) {
            // Because the flag is cleared first, openScannerFragment always receives false as its
            // last argument, and RoundMapBarcodeHandler id 0 later reads the same flag to choose
            // its lookup path.
            fragment.getMapLoaded = false;
            FragmentExtensionsKt.a(fragment).d(MainDirections$Companion.openScannerFragment(2,
                    fragment.v(R.string.scan_barcode), fragment.getMapLoaded));
            return true;
        }
        return false;
    }
}
