/*
 * Holds the typed view references and the CODViewModel slot for a summary screen with three
 * product summary rows, a final price text, an action button, an app bar, a progress indicator and
 * a loading overlay. CodBindingImpl supplies these views from its mapped array and does all the
 * binding work.
 */
package com.fenratro.mobile;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.fenratro.mobile.feature.parcel.delivery.successful.cod.CODViewModel;

public abstract class CodBinding extends ViewDataBinding {

    /**
     * Read by the subclass on each executeBindings pass and on each click. It stays null until
     * setVariable is called with id 42.
     */
    public CODViewModel mViewModel;

    /**
     * Five of these fields are nested bindings of included layouts. The three
     * ProductSummarytemBinding rows share one layout and differ only in the titles and subtitles
     * the subclass sets.
     */
    public final AppBarBinding appBar;
    public final ExtendedFloatingActionButton actionButton;
    public final TextView finalPriceValue;
    public final LoadingOverlayBinding loadingOverlay;
    public final ProductSummarytemBinding orderPriceSummary;
    public final ProductSummarytemBinding paymentTypeSummary;
    public final FailureParcelFlowProgressBinding progressIndicator;
    public final ProductSummarytemBinding rejectedPriceSummary;

    public CodBinding(DataBindingComponent _bindingComponent, View _root, AppBarBinding appBar, ExtendedFloatingActionButton actionButton, TextView finalPriceValue, LoadingOverlayBinding loadingOverlay, ProductSummarytemBinding orderPriceSummary, ProductSummarytemBinding paymentTypeSummary, FailureParcelFlowProgressBinding progressIndicator, ProductSummarytemBinding rejectedPriceSummary) {
        // 11 is the number of local observable fields the subclass can register, which matches
        // cases 0 to 10 in its onFieldChange.
        super((Object) _bindingComponent, _root, 11);
        this.appBar = appBar;
        this.actionButton = actionButton;
        this.finalPriceValue = finalPriceValue;
        this.loadingOverlay = loadingOverlay;
        this.orderPriceSummary = orderPriceSummary;
        this.paymentTypeSummary = paymentTypeSummary;
        this.progressIndicator = progressIndicator;
        this.rejectedPriceSummary = rejectedPriceSummary;
    }
}
