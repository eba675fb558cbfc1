/*
 * Holds the contactless completion layout's code input, the four PinDigitView digit cells, the
 * buttons and the nested app bar, overlay and progress bindings for ViewDataBinding. The
 * constructor only stores what it receives, and mViewModel stays null until a caller sets it.
 */
package com.fenratro.mobile;

import android.view.View;
import android.widget.EditText;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.fenratro.mobile.feature.parcel.delivery.successful.contactless.ParcelContactlessCompletionViewModel;
import com.fenratro.mobile.feature.parcel.delivery.successful.contactless.PinDigitView;
import com.fenratro.mobile.shared.color.StyleAwareMaterialButton;

/**
 * Base for the contactless completion screen: the code input with its four digit views and the
 * confirm buttons.
 */
public abstract class ParcelContactlessCompletionBinding extends ViewDataBinding {

    public final AppBarBinding appBar;
    public final EditText codeInput;
    public final ExtendedFloatingActionButton confirmButton;
    public final StyleAwareMaterialButton secondaryButton;
    public final LoadingOverlayBinding loadingOverlay;
    /**
     * The fields, and the constructor parameters, run four, one, three, two rather than in digit
     * order. All four have the same type, so a caller that passes them in numeric order compiles
     * but puts each digit in the wrong cell.
     */
    public final PinDigitView pinDigitFour;
    public final PinDigitView pinDigitOne;
    public final PinDigitView pinDigitThree;
    public final PinDigitView pinDigitTwo;
    public final FailureParcelFlowProgressBinding progressIndicator;

    /**
     * Public and mutable; null until assigned, so code reading it before then must handle null.
     */
    public ParcelContactlessCompletionViewModel mViewModel;

    public ParcelContactlessCompletionBinding(DataBindingComponent _bindingComponent, View _root,
            AppBarBinding appBar, EditText codeInput, ExtendedFloatingActionButton confirmButton,
            StyleAwareMaterialButton secondaryButton, LoadingOverlayBinding loadingOverlay,
            PinDigitView pinDigitFour, PinDigitView pinDigitOne, PinDigitView pinDigitThree,
            PinDigitView pinDigitTwo, FailureParcelFlowProgressBinding progressIndicator) {
        // 11 is the local field count passed to ViewDataBinding; the (Object) cast picks its
        // Object-typed constructor.
        super((Object) _bindingComponent, _root, 11);
        this.appBar = appBar;
        this.codeInput = codeInput;
        this.confirmButton = confirmButton;
        this.secondaryButton = secondaryButton;
        this.loadingOverlay = loadingOverlay;
        this.pinDigitFour = pinDigitFour;
        this.pinDigitOne = pinDigitOne;
        this.pinDigitThree = pinDigitThree;
        this.pinDigitTwo = pinDigitTwo;
        this.progressIndicator = progressIndicator;
    }
}
