/*
 * Declares the parts of a task detail layout: thirteen LabelBinding rows, two
 * ViewCircleWithStrokeBinding circles, a status chip, a LabelBindingCopyContent instructions row,
 * two image buttons, an icon and a divider. It also holds a TaskDetailUiModel variable whose
 * setter a subclass implements. The constructor only stores each argument in its matching field
 * and hands ViewDataBinding the count of observed local fields.
 */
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

public abstract class TaskDetailBinding extends ViewDataBinding {
    /**
     * Each LabelBinding field is a nested binding of an included layout, not a view. Its inner
     * views are reached through it.
     */
    @NonNull
    public final LabelBinding addressProvidedLabel;

    @NonNull
    public final LabelBinding addressUnderstoodLabel;

    @NonNull
    public final ImageButton addressProvidedButton;

    @NonNull
    public final LabelBinding companyLabel;

    @NonNull
    public final LabelBinding contactLabel;

    @NonNull
    public final View instructionsDivider;

    @NonNull
    public final LabelBinding digicodeOneLabel;

    @NonNull
    public final ImageButton addressUnderstoodButton;

    @NonNull
    public final LabelBinding digicodeTwoLabel;

    @NonNull
    public final LabelBinding elevatorLabel;

    @NonNull
    public final LabelBinding etaLabel;

    @NonNull
    public final ImageView recipientIcon;

    @NonNull
    public final LabelBinding floorLabel;

    @NonNull
    public final LabelBinding interphoneLabel;

    @NonNull
    public final LabelBinding interphoneCodeLabel;

    @NonNull
    public final ViewCircleWithStrokeBinding recipientCircle;

    /**
     * circle and recipientCircle share a type, so swapping those two constructor arguments also
     * compiles unnoticed.
     */
    @NonNull
    public final ViewCircleWithStrokeBinding circle;

    @NonNull
    public final ViewStatusChipBinding statusChip;

    /**
     * A different type from the LabelBinding rows, so it cannot be passed into any LabelBinding
     * parameter by mistake.
     */
    @NonNull
    public final LabelBindingCopyContent instructionsLabel;

    @NonNull
    public final LabelBinding senderLabel;

    @NonNull
    public final LabelBinding timeWindowLabel;

    /**
     * Holds the value given to setTaskDetail and may be null.
     */
    public TaskDetailUiModel mTaskDetail;

    /**
     * Parameter order differs from field order, for example addressProvidedButton comes before
     * addressUnderstoodLabel. Callers pass by position, and swapping two LabelBinding arguments compiles yet
     * wires the wrong views.
     */
    public TaskDetailBinding(DataBindingComponent bindingComponent, View root,
        LabelBinding addressProvidedLabel, ImageButton addressProvidedButton, LabelBinding addressUnderstoodLabel,
        ImageButton addressUnderstoodButton, LabelBinding companyLabel, ImageView recipientIcon,
        LabelBinding contactLabel, LabelBinding digicodeOneLabel, LabelBinding digicodeTwoLabel, View instructionsDivider,
        LabelBinding elevatorLabel, LabelBinding etaLabel, LabelBinding floorLabel,
        ViewCircleWithStrokeBinding recipientCircle, ViewCircleWithStrokeBinding circle,
        ViewStatusChipBinding statusChip, LabelBindingCopyContent instructionsLabel,
        LabelBinding interphoneLabel, LabelBinding interphoneCodeLabel, LabelBinding senderLabel,
        LabelBinding timeWindowLabel) {
        // 17 is the local field count, and it equals the number of nested bindings declared here:
        // 13 LabelBinding rows, 2 circles, the status chip and instructionsLabel. Adding or
        // removing a nested binding changes this count.
        super((Object) bindingComponent, root, 17);
        // Each line copies the same-named parameter, so the order of these assignments has no
        // effect. Only the parameter order matters to callers.
        this.addressProvidedLabel = addressProvidedLabel;
        this.addressUnderstoodLabel = addressUnderstoodLabel;
        this.addressProvidedButton = addressProvidedButton;
        this.companyLabel = companyLabel;
        this.contactLabel = contactLabel;
        this.instructionsDivider = instructionsDivider;
        this.digicodeOneLabel = digicodeOneLabel;
        this.addressUnderstoodButton = addressUnderstoodButton;
        this.digicodeTwoLabel = digicodeTwoLabel;
        this.elevatorLabel = elevatorLabel;
        this.etaLabel = etaLabel;
        this.recipientIcon = recipientIcon;
        this.floorLabel = floorLabel;
        this.interphoneLabel = interphoneLabel;
        this.interphoneCodeLabel = interphoneCodeLabel;
        this.recipientCircle = recipientCircle;
        this.circle = circle;
        this.statusChip = statusChip;
        this.instructionsLabel = instructionsLabel;
        this.senderLabel = senderLabel;
        this.timeWindowLabel = timeWindowLabel;
    }

    /**
     * Accepts null. The implementing subclass decides how a null model is shown.
     */
    public abstract void setTaskDetail(@Nullable TaskDetailUiModel TaskDetail);
}
