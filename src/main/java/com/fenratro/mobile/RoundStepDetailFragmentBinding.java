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

/**
 * Holds every view of the round step detail screen. Labels, status chips and the task detail are
 * included layouts, exposed as their own bindings.
 */
public abstract class RoundStepDetailFragmentBinding extends ViewDataBinding {
  public ParcelDetailViewModel mViewModel;

  public final View rootView;

  public final AppBarLayout appBar;

  public final ExtendedFloatingActionButton actionButton;

  public final ImageView badgeImage;

  public final ExtendedFloatingActionButton startButton;

  public final ExtendedFloatingActionButton stopButton;

  public final ExtendedFloatingActionButton skipButton;

  public final FloatingActionButton fab;

  public final View divider;

  public final ConstraintLayout contentLayout;

  public final ViewStatusChipBinding statusChip;

  public final RecyclerView itemsList;

  public final ImageView headerImage;

  public final RecyclerView detailsList;

  public final RecyclerView notesList;

  public final StyleAwareMaterialButton primaryButton;

  public final LabelBinding timeLabel;

  public final ViewStatusChipBinding secondaryChip;

  public final StyleAwareMaterialButton secondaryButton;

  public final LabelBinding addressLabel;

  public final ExtendedFloatingActionButton navigateButton;

  public final NestedScrollView scrollView;

  public final Flow flowLayout;

  public final TextView subtitleText;

  public final CoordinatorLayout coordinator;

  public final TaskDetailBinding taskDetail;

  public final LabelBinding notesLabel;

  public final RecyclerView linksList;

  public final TextView titleText;

  public final MaterialToolbar toolbar;

  public final ImageView iconImage;

  /**
   * Parameters are stored one to one with no lookup, so callers must pass views in exactly this
   * order. Many of them share a type: five ExtendedFloatingActionButtons, five RecyclerViews, two
   * StyleAwareMaterialButtons and three LabelBindings. A swapped pair compiles but wires the wrong
   * view.
   */
  public RoundStepDetailFragmentBinding(DataBindingComponent _bindingComponent, View _root,
      View rootView, AppBarLayout appBar, ExtendedFloatingActionButton actionButton, ImageView badgeImage,
      ExtendedFloatingActionButton startButton, ExtendedFloatingActionButton stopButton,
      ExtendedFloatingActionButton skipButton, FloatingActionButton fab, View divider,
      ConstraintLayout contentLayout, ViewStatusChipBinding statusChip, RecyclerView itemsList,
      ImageView headerImage, RecyclerView detailsList, RecyclerView notesList,
      StyleAwareMaterialButton primaryButton, LabelBinding timeLabel, ViewStatusChipBinding secondaryChip,
      StyleAwareMaterialButton secondaryButton, LabelBinding addressLabel,
      ExtendedFloatingActionButton navigateButton, NestedScrollView scrollView, Flow flowLayout,
      TextView subtitleText, CoordinatorLayout coordinator, TaskDetailBinding taskDetail,
      LabelBinding notesLabel, RecyclerView linksList, TextView titleText, MaterialToolbar toolbar,
      ImageView iconImage) {
    // Reserves 31 local observed field slots for the layout's expressions.
    super((Object) _bindingComponent, _root, 31);
    this.rootView = rootView;
    this.appBar = appBar;
    this.actionButton = actionButton;
    this.badgeImage = badgeImage;
    this.startButton = startButton;
    this.stopButton = stopButton;
    this.skipButton = skipButton;
    this.fab = fab;
    this.divider = divider;
    this.contentLayout = contentLayout;
    // statusChip and secondaryChip share a type, so swapping their arguments compiles but binds
    // the wrong chip.
    this.statusChip = statusChip;
    this.itemsList = itemsList;
    this.headerImage = headerImage;
    this.detailsList = detailsList;
    this.notesList = notesList;
    this.primaryButton = primaryButton;
    this.timeLabel = timeLabel;
    this.secondaryChip = secondaryChip;
    this.secondaryButton = secondaryButton;
    this.addressLabel = addressLabel;
    this.navigateButton = navigateButton;
    this.scrollView = scrollView;
    this.flowLayout = flowLayout;
    this.subtitleText = subtitleText;
    this.coordinator = coordinator;
    this.taskDetail = taskDetail;
    this.notesLabel = notesLabel;
    this.linksList = linksList;
    this.titleText = titleText;
    this.toolbar = toolbar;
    this.iconImage = iconImage;
  }
}
