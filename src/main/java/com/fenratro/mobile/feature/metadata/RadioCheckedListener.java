/*
 * Listens to a two-option radio group in a metadata list row and writes the choice to that row's
 * item input as a logical value.
 */
package com.fenratro.mobile.feature.metadata;

import android.widget.RadioGroup;

import androidx.lifecycle.MutableLiveData;

import com.fenratro.mobile.BooleanTypeBinding;
import com.fenratro.mobile.feature.metadata.internal.MetadataInputValue;
import com.fenratro.mobile.shared.DataBoundViewHolder;
import com.fenratro.mobile.shared.extensions.ExtKt;

import kotlin.Unit;

public final class RadioCheckedListener implements RadioGroup.OnCheckedChangeListener {

    public final DataBoundViewHolder holder;

    public final MetadataListAdapter adapter;

    public final BooleanTypeBinding binding;

    public RadioCheckedListener(
            final DataBoundViewHolder holder,
            final MetadataListAdapter adapter,
            final BooleanTypeBinding binding
    ) {
        this.holder = holder;
        this.adapter = adapter;
        this.binding = binding;
    }

    @Override
    public final void onCheckedChanged(
            final RadioGroup group,
            final int checkedId
    ) {
        // The position is read from the holder at the moment of the change, so a row that has
        // moved still updates the right item. When the group is cleared, RadioGroup passes -1,
        // which never equals the first option's id, so the input becomes false.
        ExtKt.withAdapterPosition(
                holder.getBindingAdapterPosition(),
                position -> {
                    // The first option answers yes, any other checked option no.
                    ((MutableLiveData) adapter.getItem(position).getInput())
                            .setValue(new MetadataInputValue.Single.Logical(checkedId == binding.optionOneButton.getId()));
                    return Unit.INSTANCE;
                }
        );
    }

}
