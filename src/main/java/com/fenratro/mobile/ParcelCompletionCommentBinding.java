/*
 * Holds typed references to the views and included sub-bindings of a comment-entry layout, along
 * with the viewModel that the concrete subclass reads each time it rebinds. Because the subclass
 * finds and casts the views before calling this constructor, the constructor only stores them. It
 * passes the root and the binding component up to ViewDataBinding.
 */
package com.fenratro.mobile;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.fenratro.mobile.feature.parcel.delivery.successful.comment.ParcelCompletionCommentViewModel;

public abstract class ParcelCompletionCommentBinding extends ViewDataBinding {

    /**
     * This field is not final and is not set here. The subclass assigns it in setVariable, and the
     * next binding pass reads it.
     */
    public ParcelCompletionCommentViewModel viewModel;
    public final ExtendedFloatingActionButton saveButton;
    public final TextView titleText;
    public final AppBarBinding appBar;
    public final TextInputLayout commentLayout;
    public final TextInputEditText commentInput;
    public final LoadingOverlayBinding loadingOverlay;
    public final FailureParcelFlowProgressBinding progressIndicator;

    /**
     * The progress indicator arrives as viewParcelProgressIndicator and is stored in
     * progressIndicator. The other views keep their own names.
     */
    public ParcelCompletionCommentBinding(DataBindingComponent _bindingComponent, View _root, ExtendedFloatingActionButton saveButton, TextView titleText, AppBarBinding appBar, TextInputLayout commentLayout, TextInputEditText commentInput, LoadingOverlayBinding loadingOverlay, FailureParcelFlowProgressBinding viewParcelProgressIndicator) {
        // 8 observed local fields (included bindings and LiveData)
        super((Object) _bindingComponent, _root, 8);
        this.saveButton = saveButton;
        this.titleText = titleText;
        this.appBar = appBar;
        this.commentLayout = commentLayout;
        this.commentInput = commentInput;
        this.loadingOverlay = loadingOverlay;
        this.progressIndicator = viewParcelProgressIndicator;
    }
}
