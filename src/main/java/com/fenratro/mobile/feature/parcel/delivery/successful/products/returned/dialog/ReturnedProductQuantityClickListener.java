/*
 * Click listener for the plus and minus controls on a returned-product input row. On each click it
 * changes the row's amount by +1 or −1 through the adapter companion's addToAmount, using the
 * binding held by the row's view holder.
 */
package com.fenratro.mobile.feature.parcel.delivery.successful.products.returned.dialog;

import android.view.View;

import com.fenratro.mobile.ReturnedProductInputBinding;
import com.fenratro.mobile.shared.DataBoundViewHolder;

public final class ReturnedProductQuantityClickListener implements View.OnClickListener
{
    /**
     * The index is fixed when the listener is built, so each instance always steps in one
     * direction.
     */
    public final int index;
    public final DataBoundViewHolder holder;

    public ReturnedProductQuantityClickListener(ReturnedProductsInputListAdapter adapter, DataBoundViewHolder holder, int index) {
        this.index = index;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view)
    {
        int index = this.index;
        DataBoundViewHolder holder = this.holder;
        // Index 0 increments the amount, any other decrements it
        switch (index)
        {
            case 0:
            {
                // The binding is fetched from the holder on each click and is not stored in the
                // listener.
                ReturnedProductsInputListAdapter.Companion.addToAmount(1, (ReturnedProductInputBinding) holder.getBinding());
                return;
            }
            default:
            {
                ReturnedProductsInputListAdapter.Companion.addToAmount(-1, (ReturnedProductInputBinding) holder.getBinding());
                return;
            }
        }
    }
}
