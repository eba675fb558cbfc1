/*
 * Shared callback for the item-type selection screen, dispatched on an action code with two
 * untyped captured values whose types depend on that code. Codes 0 and 1 take a view holder and
 * its adapter and report a quantity one above or one below the bound item's current quantity
 * through the adapter's onQuantityChanged callback. Any other code takes the screen binding and
 * fragment and rebuilds the list of already scanned types from a list of name and count pairs. The
 * adapter's items are not changed here; the new value is only passed to the callback.
 */
package com.fenratro.mobile.feature.rounds.preparation.assign.type;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayout;
import com.fenratro.mobile.SelectItemTypeForAssignableTaskFragmentBinding;
import com.fenratro.mobile.shared.DataBoundViewHolder;

import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ItemTypeBindAction implements Function1 {
    public final int action;

    public final Object first;

    public final Object second;

    public ItemTypeBindAction(Object obj, int i, Object obj2) {
        this.action = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        Object second = this.second;
        Object first = this.first;
        switch (this.action) {
            case 0: {
                RecyclerView.ViewHolder holder = (DataBoundViewHolder) first;
                ItemTypeAdapter adapter = (ItemTypeAdapter) second;
                // The position is read at click time; -1 is RecyclerView.NO_POSITION, for example
                // while the item is being removed, and such clicks are dropped.
                int position = holder.getBindingAdapterPosition();
                if (position != -1) {
                    ItemTypeSelectableWithQuantityUiModel model = adapter.getItem(position);
                    Function1<Integer, Unit> onQuantityChanged = adapter.getOnQuantityChanged();
                    // The callback gets the new absolute quantity, not a delta: a quantity of 2 is
                    // reported as 3.
                    Integer quantity = model.getQuantity() + 1;
                    onQuantityChanged.invoke(quantity);
                }
                return unit;
            }
            case 1: {
                RecyclerView.ViewHolder holder = (DataBoundViewHolder) first;
                ItemTypeAdapter adapter = (ItemTypeAdapter) second;
                int position = holder.getBindingAdapterPosition();
                if (position != -1) {
                    int current = adapter.getItem(position).getQuantity();
                    // The decrement stops at 1: a quantity of 3 reports 2, while a quantity of 1
                    // reports nothing.
                    if (current > 1) {
                        Function1<Integer, Unit> onQuantityChanged = adapter.getOnQuantityChanged();
                        Integer quantity = current - 1;
                        onQuantityChanged.invoke(quantity);
                    }
                }
                return unit;
            }
            default: {
                SelectItemTypeForAssignableTaskFragmentBinding binding = (SelectItemTypeForAssignableTaskFragmentBinding) first;
                Fragment fragment = (SelectItemTypeForAssignableTaskFragment) second;
                // The list is cast without a check, so its elements must be Pair instances with a
                // String first and a Number second.
                List list = (List) obj;
                FlexboxLayout entries = binding.flexboxLayout;
                // Clearing first keeps repeated updates from stacking up entries from earlier
                // lists.
                entries.removeAllViews();
                Iterator iterator = list.iterator();
                int visible;
                while (true) {
                    boolean hasNext = iterator.hasNext();
                    // Reset to View.VISIBLE on every pass. This is the visibility entries get
                    // when the list is not empty.
                    visible = View.VISIBLE;
                    if (!hasNext) {
                        break;
                    }
                    Object[] args = new Object[2];
                    Pair pair = (Pair) iterator.next();
                    // Each pair gives a type name and a count, passed as the two format arguments
                    // of the already scanned entry string.
                    args[0] = (String) pair.getFirst();
                    int count = ((Number) pair.getSecond()).intValue();
                    TextView view = new TextView(fragment.requireContext());
                    args[1] = count;
                    view.setText(fragment.getString(com.fenratro.mobile.R.string.round_preparation_type_already_scanned_entry, args));
                    view.setTextAppearance(com.fenratro.mobile.R.style.TextAppearance_Material3_BodyMedium);
                    int endMargin = view.getResources()
                            .getDimensionPixelSize(com.fenratro.mobile.R.dimen.first_keyline);
                    int verticalMargin = view.getResources()
                            .getDimensionPixelSize(com.fenratro.mobile.R.dimen.margin_extra_small);
                    FlexboxLayout.LayoutParams params = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                    // Margins are zero at the start, first_keyline at the end and
                    // margin_extra_small above and below, spacing the entries inside the flexbox.
                    params.setMargins(0, verticalMargin, endMargin, verticalMargin);
                    view.setLayoutParams(params);
                    entries.addView(view);
                }
                // An empty list hides both the label and the entries. Otherwise
                // both are shown.
                boolean empty = list.isEmpty();
                View label = binding.titleView;
                label.setVisibility(!empty ? View.VISIBLE : View.GONE);
                entries.setVisibility(empty ? View.GONE : visible);
                return unit;
            }
        }
    }
}
