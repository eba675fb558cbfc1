/*
 * Declares the binding for one task row of the create-round screen. It holds the row's icons,
 * status text, progress indicator and two included label bindings, plus the bound
 * CreateRoundTaskItemUiModel. inflate builds it from R.layout.item_create_round_task with the
 * default binding component. setItem is left to a subclass, which stores the model and triggers a
 * rebind.
 */
package com.fenratro.mobile;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.fenratro.mobile.feature.rounds.create.scan.CreateRoundTaskItemUiModel;

public abstract class CreateRoundTaskItem extends ViewDataBinding {

    /**
     * This is always 0 and is assigned once in the static block.
     */
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    public CreateRoundTaskItemUiModel mItem;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final ImageView statusIcon;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final LabelBinding subtitleLabel;

    @NonNull
    public final LabelBinding titleLabel;

    @NonNull
    public final LinearProgressIndicator progressIndicator;

    public CreateRoundTaskItem(DataBindingComponent _bindingComponent, View _root, LabelBinding titleLabel, ImageView icon, LinearProgressIndicator progressIndicator, ImageView statusIcon, TextView statusText, LabelBinding subtitleLabel) {
        // The 2 is the number of local field ids that the implementing class may observe for
        // changes.
        super((Object) _bindingComponent, _root, 2);
        this.titleLabel = titleLabel;
        this.icon = icon;
        this.progressIndicator = progressIndicator;
        this.statusIcon = statusIcon;
        this.statusText = statusText;
        this.subtitleLabel = subtitleLabel;
    }

    public abstract void setItem(@Nullable CreateRoundTaskItemUiModel item);

    /**
     * The caller chooses attachToRoot. Inside a RecyclerView adapter it should be false, so the
     * list attaches the row itself.
     */
    public static CreateRoundTaskItem inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<CreateRoundTaskItem>inflateInternal(inflater, R.layout.item_create_round_task, root, attachToRoot,
            DataBindingUtil.getDefaultComponent());
    }
}
