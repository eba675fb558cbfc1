/*
 * Holds references to every view and nested binding of the round step detail screen, plus a field
 * for a parcel detail view model. The constructor only copies its arguments into final fields.
 * There is no inflate helper, no DEFAULT_ID and no model setter here, so building and binding the
 * screen is left to a subclass or caller. Several members are nested bindings rather than views:
 * two status chips, three labels and a task detail, each reached through its own binding's fields.
 */
package com.fenratro.mobile;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.fenratro.mobile.databinding.ViewStatusChipBinding;
import com.fenratro.mobile.feature.parcel.detail.ParcelDetailViewModel;
import com.fenratro.mobile.shared.color.StyleAwareMaterialButton;

public abstract class RoundStepDetailFragmentBinding extends ViewDataBinding {
  /**
   * Nothing in this class assigns the view model, so it is null unless a subclass or caller sets
   * it.
   */
  public ParcelDetailViewModel mViewModel;

  /**
   * headerDivider and detailsDivider are typed as plain View, so any view type can be passed for
   * them.
   */
  public final View headerDivider;

  public final AppBarLayout appBar;

  public final ExtendedFloatingActionButton secondaryActionButton;

  public final ImageView headerIcon;

  public final ExtendedFloatingActionButton markAsFailedButton;

  public final ExtendedFloatingActionButton identifyRecipientButton;

  public final ExtendedFloatingActionButton markAsSuccessfulButton;

  public final ExtendedFloatingActionButton callButton;

  public final View detailsDivider;

  public final ConstraintLayout onSiteContainer;

  /**
   * Included chip layout held as its own binding; its views are fields of that binding, not of
   * this class.
   */
  public final ViewStatusChipBinding primaryChip;

  /**
   * detailsList, itemList, metadataList and headerList are the RecyclerViews here; nothing in this
   * class attaches adapters or layout managers to them.
   */
  public final RecyclerView detailsList;

  public final ImageView detailsIcon;

  public final RecyclerView itemList;

  public final RecyclerView metadataList;

  public final StyleAwareMaterialButton moreDetailsButton;

  /**
   * Included label layout; sequenceLabel, roundNameLabel and taskIdLabel are three separate
   * instances of the same binding type.
   */
  public final LabelBinding sequenceLabel;

  public final ViewStatusChipBinding secondaryChip;

  public final StyleAwareMaterialButton returnItemsButton;

  public final LabelBinding roundNameLabel;

  public final ExtendedFloatingActionButton saveMetadataButton;

  public final NestedScrollView scrollView;

  /**
   * A ConstraintLayout helper that positions the views it references inside the parent
   * ConstraintLayout rather than holding children itself.
   */
  public final Flow flowLayout;

  public final TextView onSiteText;

  public final CoordinatorLayout coordinator;

  /**
   * Included task detail layout held as a nested binding.
   */
  public final TaskDetailBinding taskDetail;

  public final LabelBinding taskIdLabel;

  public final RecyclerView headerList;

  public final TextView subtitleText;

  public final MaterialToolbar toolbar;

  public final ImageView statusImage;

  /**
   * Parameters are stored one to one with no lookup, so callers must pass views in exactly this
   * order. Many of them share a type: six ExtendedFloatingActionButtons, five RecyclerViews, two
   * StyleAwareMaterialButtons and three LabelBindings. A swapped pair compiles but wires the wrong
   * view.
   */
  public RoundStepDetailFragmentBinding(DataBindingComponent _bindingComponent, View _root,
      View headerDivider, AppBarLayout appBar, ExtendedFloatingActionButton secondaryActionButton, ImageView headerIcon,
      ExtendedFloatingActionButton markAsFailedButton, ExtendedFloatingActionButton identifyRecipientButton,
      ExtendedFloatingActionButton markAsSuccessfulButton, ExtendedFloatingActionButton callButton, View detailsDivider,
      ConstraintLayout onSiteContainer, ViewStatusChipBinding primaryChip, RecyclerView detailsList,
      ImageView detailsIcon, RecyclerView itemList, RecyclerView metadataList,
      StyleAwareMaterialButton moreDetailsButton, LabelBinding sequenceLabel, ViewStatusChipBinding secondaryChip,
      StyleAwareMaterialButton returnItemsButton, LabelBinding roundNameLabel,
      ExtendedFloatingActionButton saveMetadataButton, NestedScrollView scrollView, Flow flowLayout,
      TextView onSiteText, CoordinatorLayout coordinator, TaskDetailBinding taskDetail,
      LabelBinding taskIdLabel, RecyclerView headerList, TextView subtitleText, MaterialToolbar toolbar,
      ImageView statusImage) {
    // Reserves 31 observable local field slots for the subclass's change listeners.
    super((Object) _bindingComponent, _root, 31);
    this.headerDivider = headerDivider;
    this.appBar = appBar;
    this.secondaryActionButton = secondaryActionButton;
    this.headerIcon = headerIcon;
    this.markAsFailedButton = markAsFailedButton;
    this.identifyRecipientButton = identifyRecipientButton;
    this.markAsSuccessfulButton = markAsSuccessfulButton;
    this.callButton = callButton;
    this.detailsDivider = detailsDivider;
    this.onSiteContainer = onSiteContainer;
    // primaryChip and secondaryChip share a type, so swapping their arguments compiles but binds
    // the wrong chip.
    this.primaryChip = primaryChip;
    this.detailsList = detailsList;
    this.detailsIcon = detailsIcon;
    this.itemList = itemList;
    this.metadataList = metadataList;
    this.moreDetailsButton = moreDetailsButton;
    this.sequenceLabel = sequenceLabel;
    this.secondaryChip = secondaryChip;
    this.returnItemsButton = returnItemsButton;
    this.roundNameLabel = roundNameLabel;
    this.saveMetadataButton = saveMetadataButton;
    this.scrollView = scrollView;
    this.flowLayout = flowLayout;
    this.onSiteText = onSiteText;
    this.coordinator = coordinator;
    this.taskDetail = taskDetail;
    this.taskIdLabel = taskIdLabel;
    this.headerList = headerList;
    this.subtitleText = subtitleText;
    this.toolbar = toolbar;
    this.statusImage = statusImage;
  }
}
