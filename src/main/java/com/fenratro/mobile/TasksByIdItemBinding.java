/*
 * Declares the binding for one task card inflated from item_tasks_by_id. It keeps direct
 * references to the card's plain views, to the bindings of its included label, circle and status
 * chip layouts, and to the uiModel variable the card shows. The static inflate builds an instance
 * through the data binding runtime with the default binding component. The concrete subclass
 * supplies setUiModel and does the actual binding work.
 */
package com.fenratro.mobile;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenratro.mobile.databinding.ViewCircleWithStrokeBinding;
import com.fenratro.mobile.databinding.ViewStatusChipBinding;
import com.fenratro.mobile.feature.rounds.roundstep.tasksbyid.TasksByIdItemUiModel;

public abstract class TasksByIdItemBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  static {
    DEFAULT_VALUE = 0;
  }

  public final LabelBinding companyLabel;

  public final ImageView icon;

  public final LabelBinding contactLabel;

  public final ViewCircleWithStrokeBinding leftCircle;

  public final ViewCircleWithStrokeBinding rightCircle;

  public final LabelBinding roundNameLabel;

  public final LabelBinding senderLabel;

  public final ViewStatusChipBinding statusChip;

  public final LabelBinding taskIdLabel;

  public final TextView titleText;

  public final ImageView avatarIcon;

  /**
   * Read by the subclass's executeBindings on each pass; assign it through setUiModel so the
   * change is flagged and a rebind is requested.
   */
  public TasksByIdItemUiModel uiModel;

  public TasksByIdItemBinding(DataBindingComponent _bindingComponent, View _root,
      LabelBinding companyLabel, ImageView icon, LabelBinding contactLabel,
      ViewCircleWithStrokeBinding leftCircle, ViewCircleWithStrokeBinding rightCircle,
      LabelBinding roundNameLabel, LabelBinding senderLabel, ViewStatusChipBinding statusChip,
      LabelBinding taskIdLabel, TextView titleText, ImageView avatarIcon) {
    // The 8 is the number of local field ids the runtime reserves for observed objects, and the
    // subclass's onFieldChange handles exactly ids 0 to 7.
    super((Object) _bindingComponent, _root, 8);
    this.companyLabel = companyLabel;
    this.icon = icon;
    this.contactLabel = contactLabel;
    this.leftCircle = leftCircle;
    this.rightCircle = rightCircle;
    this.roundNameLabel = roundNameLabel;
    this.senderLabel = senderLabel;
    this.statusChip = statusChip;
    this.taskIdLabel = taskIdLabel;
    this.titleText = titleText;
    this.avatarIcon = avatarIcon;
  }

  public abstract void setUiModel(TasksByIdItemUiModel uiModel);

  public static TasksByIdItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<TasksByIdItemBinding>inflateInternal(inflater, R.layout.item_tasks_by_id, root, attachToRoot,
      DataBindingUtil.getDefaultComponent());
  }
}
