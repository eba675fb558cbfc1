/*
 * Abstract data-binding class for the refuse-to-work-on layout. It holds two bound variables, a UI
 * model and a loading flag, along with seven views of the layout, and leaves both setters to a
 * subclass.
 */
package com.fenratro.mobile;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.fenratro.mobile.feature.rounds.preparation.refuse.TaskItemRefuseToWorkOnUIModel;

public abstract class TaskItemRefuseToWorkOnViewBinding extends ViewDataBinding {

    public TaskItemRefuseToWorkOnUIModel mUiModel;

    /**
     * Loading flag for the layout, set through setLoading; as a Java boolean field, it is false
     * until then.
     */
    public boolean mLoading;

    public final MaterialButton cancelButton;

    public final View overlay;

    public final MaterialButton refuseButton;

    public final RecyclerView recyclerView;

    public final CircularProgressIndicator progressIndicator;

    public final MaterialButton primaryButton;

    public final MaterialButton secondaryButton;

    public TaskItemRefuseToWorkOnViewBinding(DataBindingComponent component, View view,
        MaterialButton cancelButton,
        View overlay,
        MaterialButton refuseButton,
        RecyclerView recyclerView,
        CircularProgressIndicator progressIndicator,
        MaterialButton primaryButton,
        MaterialButton secondaryButton) {
        // The 2 is the number of observed local fields the base class reserves for this layout.
        super((Object) component, view, 2);
        this.cancelButton = cancelButton;
        this.overlay = overlay;
        this.refuseButton = refuseButton;
        this.recyclerView = recyclerView;
        this.progressIndicator = progressIndicator;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
    }

    /**
     * Both setters are abstract, and this class only holds mUiModel and mLoading for an
     * implementation to fill.
     */
    public abstract void setUiModel(TaskItemRefuseToWorkOnUIModel uiModel);

    public abstract void setLoading(boolean loading);
}
