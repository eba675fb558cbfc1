/*
 * Implements five task detail fragment callbacks in one Function1, chosen by kind. They open an
 * item or service detail for a tapped list entry, handle back press, show or hide the
 * image-processing dialog, and save a captured photo. The argument's type depends on kind, so each
 * branch casts it itself; pairing a kind with the wrong argument type throws ClassCastException.
 */
package com.fenratro.mobile.feature.parcel.detail;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AlertDialog;
import androidx.navigation.fragment.FragmentKt;

import com.fenratro.core.model.ParcelItem;
import com.fenratro.mobile.MainDirections;
import com.fenratro.mobile.R;
import com.fenratro.mobile.feature.rounds.preparation.itemdetail.ItemDetailViewModel;
import com.fenratro.mobile.shared.extensions.FragmentExtensionsKt;
import com.fenratro.mobile.shared.extensions.NavigationExtKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.koin.android.ext.android.ComponentCallbackExtKt;
import org.koin.core.scope.Scope;

public final class TaskDetailCallbacks implements Function1 {
    // Selects which fragment callback this instance implements.
    public final int kind;
    public final TaskDetailFragment fragment;

    public TaskDetailCallbacks(final TaskDetailFragment fragment, final int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(final Object isGranted) {
        final int kind = this.kind;
        final Unit unit = Unit.INSTANCE;
        final TaskDetailFragment fragment = this.fragment;
        switch (kind) {
            case 3: {
                // Kind 3 expects a parcel list entry; getClass() throws NullPointerException on a
                // null argument before any navigation starts.
                final TaskDetailListItem.ParcelItem parcelItem = (TaskDetailListItem.ParcelItem)isGranted;
                parcelItem.getClass();
                final ParcelItem item = parcelItem.getUiModel().getItem();
                // The destination gets a Dispatcher or a CollectionPointManager user type,
                // depending on args.dispatcher. Both carry the same task and item ids.
                final TaskDetailFragmentArgs args = fragment.getArgs();
                NavigationExtKt.safeNavigate(FragmentKt.findNavController(fragment), MainDirections.Companion.openItemDetailFragment(args.getDispatcher() ? new ItemDetailViewModel.UserType.Dispatcher(args.getParcelId(), item.getId()) : new ItemDetailViewModel.UserType.CollectionPointManager(args.getParcelId(), item.getId()), args.getReadOnlyItemDetail()));
                return unit;
            }
            case 2: {
                ((OnBackPressedCallback)isGranted).getClass();
                // Kind 2 handles a back press by closing the scanned-items scope, if
                // getScopeOrNull finds one, and then navigating up; with no open scope only the
                // navigation happens.
                final Scope scope = ComponentCallbackExtKt.getKoin(fragment).getScopeOrNull("scannedItemsMemorySourceScopeId");
                if (scope != null) {
                    scope.close();
                }
                FragmentKt.findNavController(fragment).navigateUp();
                return unit;
            }
            case 1: {
                if ((boolean)isGranted) {
                    final String string = fragment.getString(R.string.processing_image);
                    // The dialog is stored on the fragment so that a later false value can dismiss
                    // it; a false value with no stored dialog does nothing.
                    fragment.setLoadingDialog(FragmentExtensionsKt.showLoadingDialog(fragment, string, fragment.getViewModel().getMetadataViewModel().getPlatformTheme().getValue(), null));
                }
                else {
                    final AlertDialog loadingDialog = fragment.getLoadingDialog();
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                }
                return unit;
            }
            case 0: {
                if ((boolean)isGranted) {
                    // Kind 0 receives the capture result: a true value saves the image at the
                    // capture's URI, and a false value saves nothing.
                    fragment.getViewModel().saveImage(fragment.requireContext(), fragment.getImageCapture().getUri());
                }
                return unit;
            }
            default: {
                final TaskDetailListItem.ServiceItem serviceItem = (TaskDetailListItem.ServiceItem)isGranted;
                serviceItem.getClass();
                // Any kind not matched above, for example 4, treats the argument as a service
                // entry and opens its detail with the task's parcel id and a null last argument.
                NavigationExtKt.safeNavigate(FragmentKt.findNavController(fragment), MainDirections.Companion.openServiceDetailFragment(fragment.getArgs().getParcelId(), serviceItem.getId(), null));
                return unit;
            }
        }
    }
}
