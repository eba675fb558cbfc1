package com.fenratro.mobile.feature.parcel.detail;

import android.content.Context;
import android.net.Uri;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatDialog;
import androidx.lifecycle.ViewModelKt;
import androidx.navigation.fragment.FragmentKt;

import com.fenratro.core.model.ParcelItem;
import com.fenratro.mobile.MainDirections$Companion;
import com.fenratro.mobile.R;
import com.fenratro.mobile.feature.rounds.preparation.itemdetail.ItemDetailViewModel;
import com.fenratro.mobile.shared.extensions.FragmentExtensionsKt;
import com.fenratro.mobile.shared.extensions.NavigationExtKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;

import org.koin.android.ext.android.ComponentCallbackExtKt;
import org.koin.core.scope.Scope;

/**
 * Callbacks for the task detail fragment. The type of the single argument depends on kind: a
 * parcel list item, a back-press callback, a boolean, or a service list item.
 */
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
                final TaskDetailListItem.ParcelItem parcelItem = (TaskDetailListItem.ParcelItem)isGranted;
                parcelItem.getClass();
                final ParcelItem item = parcelItem.uiModel.item;
                // The destination gets a Dispatcher or a CollectionPointManager user type,
                // depending on args.isDispatcher. Both carry the same task and item ids.
                NavigationExtKt.safeNavigate(FragmentKt.findNavController(fragment), MainDirections$Companion.openItemDetailFragment(fragment.getArgs().isDispatcher ? new ItemDetailViewModel.UserType.Dispatcher(fragment.getArgs().taskId, item.id) : new ItemDetailViewModel.UserType.CollectionPointManager(fragment.getArgs().taskId, item.id), fragment.getArgs().itemDetailOptions));
                return unit;
            }
            case 2: {
                ((OnBackPressedCallback)isGranted).getClass();
                // The scanned-items scope is looked up by id. If none is registered, only the back
                // navigation below runs.
                final Scope scope = (Scope) ComponentCallbackExtKt.a(fragment).c.c.get("scannedItemsMemorySourceScopeId");
                if (scope != null) {
                    scope.b();
                }
                FragmentKt.findNavController(fragment).navigateUp();
                return unit;
            }
            case 1: {
                // True shows the processing dialog and keeps it so a later false can dismiss it. A
                // false that arrives before any true finds no dialog and does nothing.
                if ((boolean)isGranted) {
                    final String string = fragment.u().getString(R.string.processing_image);
                    string.getClass();
                    fragment.loadingDialog = FragmentExtensionsKt.showLoadingDialog(fragment, string, (String) fragment.getViewModel().resourceProvider.getPrimaryColor().d(), null);
                }
                else {
                    final AppCompatDialog loadingDialog = fragment.loadingDialog;
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                }
                return unit;
            }
            case 0: {
                // The image at the capture URI is saved only when the flag is true. A false result
                // is ignored.
                if ((boolean)isGranted) {
                    final TaskDetailViewModel viewModel = fragment.getViewModel();
                    final Context context = fragment.c0();
                    final Uri uri = fragment.imageCapture.getUri();
                    viewModel.getClass();
                    BuildersKt.c(ViewModelKt.getViewModelScope(viewModel), null, null, new TaskDetailViewModel$saveImage$1(viewModel, context, uri, null), 3);
                }
                return unit;
            }
            // Every kind other than 0 to 3 opens service detail for the clicked service item.
            default: {
                final TaskDetailListItem.ServiceItem serviceItem = (TaskDetailListItem.ServiceItem)isGranted;
                serviceItem.getClass();
                NavigationExtKt.safeNavigate(FragmentKt.findNavController(fragment), MainDirections$Companion.openServiceDetailFragment(fragment.getArgs().taskId, serviceItem.id, null));
                return unit;
            }
        }
    }
}
