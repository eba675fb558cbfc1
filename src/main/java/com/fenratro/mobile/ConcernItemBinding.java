/*
 * Declares the binding for one concern list item. It holds a button, an icon and two nested label
 * bindings, and declares the setter for a ConcernsItemListViewModel.ConcernItem, which
 * ConcernItemBindingImpl implements. inflate builds it from the item_concern layout using the
 * default binding component.
 */
package com.fenratro.mobile;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenratro.mobile.feature.parcel.delivery.successful.concerns.itemlist.ConcernsItemListViewModel;
import com.fenratro.mobile.shared.color.StyleAwareMaterialButton;

public abstract class ConcernItemBinding extends ViewDataBinding {

    public static final int DEFAULT_ID;

    /**
     * Stored by the subclass's setConcernItem and read on each executeBindings pass. It may be
     * null.
     */
    public ConcernsItemListViewModel.ConcernItem mConcernItem;

    public final StyleAwareMaterialButton button;
    public final ImageView icon;
    public final LabelBinding topLabel;
    public final LabelBinding bottomLabel;

    static {
        DEFAULT_ID = 0;
    }

    public ConcernItemBinding(DataBindingComponent _bindingComponent, View _root, StyleAwareMaterialButton button, ImageView icon, LabelBinding topLabel, LabelBinding bottomLabel) {
        // 2 local observable fields, which the subclass uses for bottomLabel (0) and topLabel (1).
        super((Object) _bindingComponent, _root, 2);
        this.button = button;
        this.icon = icon;
        this.topLabel = topLabel;
        this.bottomLabel = bottomLabel;
    }

    public abstract void setConcernItem(ConcernsItemListViewModel.ConcernItem ConcernItem);

    /**
     * inflateInternal creates the binding class registered for R.layout.item_concern. root and
     * attachToRoot have their usual LayoutInflater meaning.
     */
    public static ConcernItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ConcernItemBinding>inflateInternal(inflater, R.layout.item_concern, root, attachToRoot,
            DataBindingUtil.getDefaultComponent());
    }
}
