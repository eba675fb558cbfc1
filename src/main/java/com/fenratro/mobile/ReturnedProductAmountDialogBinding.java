/*
 * Declares the data binding for the returned-product amount dialog: the view model variable plus
 * typed references to the confirm and cancel buttons, the message text and the product list.
 */
package com.fenratro.mobile;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenratro.mobile.feature.parcel.delivery.successful.products.returned.dialog.ReturnedProductAmountViewModel;
import com.fenratro.mobile.shared.color.StyleAwareMaterialButton;

public abstract class ReturnedProductAmountDialogBinding extends ViewDataBinding {

    public ReturnedProductAmountViewModel viewModel;
    public final StyleAwareMaterialButton confirmButton;
    public final StyleAwareMaterialButton cancelButton;
    public final TextView messageText;
    public final RecyclerView productList;

    public ReturnedProductAmountDialogBinding(DataBindingComponent component, View view, StyleAwareMaterialButton confirmButton, StyleAwareMaterialButton cancelButton, TextView messageText, RecyclerView productList) {
        // Two local observable slots, used by the dialog's Impl for the themeColor and isLoading
        // LiveData.
        super((Object) component, view, 2);
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
        this.messageText = messageText;
        this.productList = productList;
    }
}
