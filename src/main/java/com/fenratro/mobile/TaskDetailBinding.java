package com.fenratro.mobile;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenratro.mobile.databinding.ViewCircleWithStrokeBinding;
import com.fenratro.mobile.databinding.ViewStatusChipBinding;
import com.fenratro.mobile.feature.rounds.preparation.itemdetail.TaskDetailUiModel;

/**
 * Holder for the task detail layout: label includes, copy buttons, two circles, a status chip, a
 * copy-content label and one variable, taskDetail.
 */
public abstract class TaskDetailBinding extends ViewDataBinding {
    @NonNull
    public final LabelBinding addressLabel;

    @NonNull
    public final LabelBinding barcodeLabel;

    @NonNull
    public final ImageButton barcodeCopyButton;

    @NonNull
    public final LabelBinding deliveryLabel;

    @NonNull
    public final LabelBinding emailLabel;

    @NonNull
    public final View divider;

    @NonNull
    public final LabelBinding itemNameLabel;

    @NonNull
    public final ImageButton itemNameCopyButton;

    @NonNull
    public final LabelBinding noteLabel;

    @NonNull
    public final LabelBinding phoneLabel;

    @NonNull
    public final LabelBinding quantityLabel;

    @NonNull
    public final ImageView quantityIcon;

    @NonNull
    public final LabelBinding referenceLabel;

    @NonNull
    public final LabelBinding statusLabel;

    @NonNull
    public final LabelBinding typeLabel;

    @NonNull
    public final ViewCircleWithStrokeBinding primaryCircle;

    @NonNull
    public final ViewCircleWithStrokeBinding secondaryCircle;

    @NonNull
    public final ViewStatusChipBinding statusChip;

    @NonNull
    public final LabelBindingCopyContent copyContentLabel;

    @NonNull
    public final LabelBinding weightLabel;

    @NonNull
    public final LabelBinding volumeLabel;

    /**
     * Read by the subclass when binding. It may be null.
     */
    public TaskDetailUiModel mTaskDetail;

    /**
     * Parameter order differs from field order, for example barcodeCopyButton comes before
     * barcodeLabel. Callers pass by position, and swapping two LabelBinding arguments compiles yet
     * wires the wrong views.
     */
    public TaskDetailBinding(DataBindingComponent bindingComponent, View root,
        LabelBinding addressLabel, ImageButton barcodeCopyButton, LabelBinding barcodeLabel,
        ImageButton itemNameCopyButton, LabelBinding deliveryLabel, ImageView quantityIcon,
        LabelBinding emailLabel, LabelBinding itemNameLabel, LabelBinding noteLabel, View divider,
        LabelBinding phoneLabel, LabelBinding quantityLabel, LabelBinding referenceLabel,
        ViewCircleWithStrokeBinding primaryCircle, ViewCircleWithStrokeBinding secondaryCircle,
        ViewStatusChipBinding statusChip, LabelBindingCopyContent copyContentLabel,
        LabelBinding statusLabel, LabelBinding typeLabel, LabelBinding weightLabel,
        LabelBinding volumeLabel) {
        // 17 equals the number of included bindings: 13 LabelBinding, 2 circles, the status chip
        // and the copy-content label.
        super((Object) bindingComponent, root, 17);
        this.addressLabel = addressLabel;
        this.barcodeLabel = barcodeLabel;
        this.barcodeCopyButton = barcodeCopyButton;
        this.deliveryLabel = deliveryLabel;
        this.emailLabel = emailLabel;
        this.divider = divider;
        this.itemNameLabel = itemNameLabel;
        this.itemNameCopyButton = itemNameCopyButton;
        this.noteLabel = noteLabel;
        this.phoneLabel = phoneLabel;
        this.quantityLabel = quantityLabel;
        this.quantityIcon = quantityIcon;
        this.referenceLabel = referenceLabel;
        this.statusLabel = statusLabel;
        this.typeLabel = typeLabel;
        this.primaryCircle = primaryCircle;
        this.secondaryCircle = secondaryCircle;
        this.statusChip = statusChip;
        this.copyContentLabel = copyContentLabel;
        this.weightLabel = weightLabel;
        this.volumeLabel = volumeLabel;
    }

    public abstract void setTaskDetail(@Nullable TaskDetailUiModel TaskDetail);
}
