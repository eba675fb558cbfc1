/*
 * Abstract base for a parcel item card binding, holding the card, item list, status chip, four
 * included label bindings and the current ParcelItemUiModel. The item is set through setItem,
 * which a subclass implements to trigger a rebind.
 */
package com.fenratro.mobile;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.fenratro.mobile.databinding.ViewStatusChipBinding;
import com.fenratro.mobile.feature.rounds.preparation.itemdetail.ParcelItemUiModel;

public abstract class SimpleParcelItemBinding extends ViewDataBinding {
  /**
   * Set to 0 in the static block below.
   */
  public static final int NO_ID;

  /**
   * Assigned by the subclass's setItem, not here.
   */
  public ParcelItemUiModel mItem;

  /**
   * labelOne, labelTwo, weight and width are all included LabelBinding instances, each with its
   * own bindings.
   */
  public final LabelBinding labelOne;

  public final MaterialCardView card;

  public final RecyclerView itemList;

  public final LabelBinding labelTwo;

  public final ViewStatusChipBinding statusChip;

  public final LabelBinding weight;

  public final LabelBinding width;

  static {
    NO_ID = 0;
  }

  public SimpleParcelItemBinding(DataBindingComponent _bindingComponent, View _root,
      LabelBinding labelOne, MaterialCardView card, RecyclerView itemList, LabelBinding labelTwo,
      ViewStatusChipBinding statusChip, LabelBinding weight, LabelBinding width) {
    // 5 is the number of local field slots the subclass can register for change tracking.
    super((Object) _bindingComponent, _root, 5);
    this.labelOne = labelOne;
    this.card = card;
    this.itemList = itemList;
    this.labelTwo = labelTwo;
    this.statusChip = statusChip;
    this.weight = weight;
    this.width = width;
  }

  /**
   * Implementations store the item, mark the binding dirty and request a rebind.
   */
  public abstract void setItem(ParcelItemUiModel item);
}
