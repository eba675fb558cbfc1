/*
 * Serves as one of two callbacks, chosen by actionId. Id 0 sets the scan and unscan toolbar items
 * of the parcel check items screen from a menu type. Any other id sets the message of a partial
 * delivery warning dialog binding. The binding is stored as a plain ViewDataBinding and cast in
 * each branch, so each instance must be built with the binding type that matches its id.
 */
package com.fenratro.mobile.feature.parcel.delivery.successful.check.items;

import android.view.MenuItem;

import androidx.databinding.ViewDataBinding;

import com.fenratro.mobile.AppBarBinding;
import com.fenratro.mobile.ParcelCheckItemsBinding;
import com.fenratro.mobile.PartialDeliveryWarningDialog;
import com.fenratro.mobile.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ParcelCheckItemsMenuAction implements Function1 {
    public final int actionId;
    public final ViewDataBinding binding;

    public ParcelCheckItemsMenuAction(ViewDataBinding viewDataBinding, int i) {
        this.actionId = i;
        this.binding = viewDataBinding;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.actionId;
        boolean z = false;
        Unit unit = Unit.INSTANCE;
        ViewDataBinding viewDataBinding = this.binding;
        // actionId selects which callback this instance stands for
        switch (i) {
            case 0:
                ParcelCheckItemsBinding parcelCheckItemsBinding = (ParcelCheckItemsBinding) viewDataBinding;
                ParcelCheckItemsViewModel.MenuType menuType = (ParcelCheckItemsViewModel.MenuType) obj;
                AppBarBinding appBarBinding = parcelCheckItemsBinding.appBar;
                MenuItem findItem = appBarBinding.toolbar.getMenu().findItem(R.id.menu_scan);
                if (findItem != null) {
                    // The scan item shows only for MENU_UNSCAN and the unscan item only for
                    // MENU_SCAN, so either value makes exactly one visible, while any other value
                    // hides both.
                    findItem.setVisible(menuType == ParcelCheckItemsViewModel.MenuType.MENU_UNSCAN);
                }
                MenuItem findItem2 = appBarBinding.toolbar.getMenu().findItem(R.id.menu_unscan);
                if (findItem2 != null) {
                    if (menuType == ParcelCheckItemsViewModel.MenuType.MENU_SCAN) {
                        z = true;
                    }
                    findItem2.setVisible(z);
                }
                return unit;
            default:
                ((PartialDeliveryWarningDialog) viewDataBinding).setMessage((String) obj);
                return unit;
        }
    }
}
