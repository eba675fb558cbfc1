/*
 * Holds the views of one round preview row on the dashboard: text for title, name, date, time
 * window, vehicle, status and update time, several images, a ProgressView, a nested stop list, a
 * details group and three included label bindings. The row's DashboardUiModel.RoundItem is kept in
 * mRoundItem and set through setRoundItem. inflate builds the binding from
 * item_dashboard_round_preview with the default binding component.
 */
package com.fenratro.mobile;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenratro.mobile.feature.dashboard.DashboardUiModel;
import com.fenratro.mobile.feature.dashboard.ProgressView;

public abstract class DashboardRoundPreviewItemBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    /**
     * Set through the subclass's setRoundItem; this class only declares the field.
     */
    public DashboardUiModel.RoundItem mRoundItem;

    @NonNull
    public final ImageView arrowImage;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final LabelBinding firstLabel;

    @NonNull
    public final LabelBinding secondLabel;

    @NonNull
    public final LabelBinding thirdLabel;

    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final Group detailsGroup;

    @NonNull
    public final ImageView statusImage;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final ProgressView progressView;

    @NonNull
    public final TextView updatedAtText;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final RecyclerView stopListView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView vehicleNameText;

    @NonNull
    public final TextView timeWindowText;

    static {
        DEFAULT_VALUE = 0;
    }

    public DashboardRoundPreviewItemBinding(DataBindingComponent _bindingComponent, View _root
        , ImageView arrowImage
        , TextView nameText
        , LabelBinding firstLabel
        , LabelBinding secondLabel
        , LabelBinding thirdLabel
        , ImageView avatarImage
        , Group detailsGroup
        , ImageView statusImage
        , TextView dateText
        , ProgressView progressView
        , TextView updatedAtText
        , TextView statusText
        , RecyclerView stopListView
        , TextView titleText
        , TextView vehicleNameText
        , TextView timeWindowText
    ) {
        // The 3 reserves three observable field slots in the base class for change tracking.
        super((Object) _bindingComponent, _root, 3);
        this.arrowImage = arrowImage;
        this.nameText = nameText;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
        this.avatarImage = avatarImage;
        this.detailsGroup = detailsGroup;
        this.statusImage = statusImage;
        this.dateText = dateText;
        this.progressView = progressView;
        this.updatedAtText = updatedAtText;
        this.statusText = statusText;
        this.stopListView = stopListView;
        this.titleText = titleText;
        this.vehicleNameText = vehicleNameText;
        this.timeWindowText = timeWindowText;
    }

    public abstract void setRoundItem(DashboardUiModel.RoundItem RoundItem);

    /**
     * With attachToRoot false, root only supplies layout parameters and the caller attaches the
     * returned view itself; the result is cast to this binding type.
     */
    public static DashboardRoundPreviewItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<DashboardRoundPreviewItemBinding>inflateInternal(inflater, R.layout.item_dashboard_round_preview, root, attachToRoot,
            DataBindingUtil.getDefaultComponent());
    }
}
