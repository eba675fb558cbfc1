/*
 * Binds the returned-product amount dialog to a ReturnedProductAmountViewModel and handles its
 * confirm and cancel clicks. Dirty bits from setVariable, invalidateAll and the two LiveData
 * handlers decide which parts executeBindings reapplies: button and edge colours from themeColor,
 * message visibility from isLoading, and click listeners once per full invalidation. Cancel posts
 * a close event. Confirm validates every product input and, in an add dialog, also requires an
 * amount above zero. It then either merges the parsed amounts into the shared delivery view
 * model's quantity map and posts a navigation event, or refreshes the view model's timestamp.
 */
package com.fenratro.mobile;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.fenratro.core.model.ReturnedProduct;
import com.fenratro.mobile.feature.parcel.delivery.successful.flow.ParcelSuccessfulDeliverySharedViewModel;
import com.fenratro.mobile.feature.parcel.delivery.successful.products.returned.dialog.ReturnedProductAmountViewModel;
import com.fenratro.mobile.feature.parcel.delivery.successful.products.returned.dialog.ReturnedProductInputUiModel;
import com.fenratro.mobile.generated.callback.OnClickListener;
import com.fenratro.mobile.shared.Consumable;
import com.fenratro.mobile.shared.binding.adapters.ViewAdaptersKt;
import com.fenratro.mobile.shared.color.PrimaryColorAdaptersKt;
import com.fenratro.mobile.shared.color.StyleAwareMaterialButton;

import java.time.Instant;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.text.StringsKt;

public class ReturnedProductAmountDialogBindingImpl extends ReturnedProductAmountDialogBinding implements OnClickListener.Listener {

    /**
     * The two guidelines and the title have ids but no binding expressions. This table tells
     * mapBindings to put them in slots 5 to 7. Slots 1 to 4 are found through layout tags instead.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.product_dialog_guide_start, 5);
        sViewsWithIds.put(R.id.product_dialog_guide_end, 6);
        sViewsWithIds.put(R.id.title, 7);
    }
    // listeners
    public final OnClickListener mCallback35;
    /**
     * mCallback35 has source id 1 and goes on cancelButton. mCallback36 has source id 2 and goes
     * on confirmButton.
     */
    public final OnClickListener mCallback36;

    /**
     * Bit legend: 0x1 themeColor, 0x2 isLoading, 0x4 view model variable, 0x8 full invalidation.
     * The initial -1 is replaced by 0x8 when the constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1L;
    public ReturnedProductAmountDialogBindingImpl(View root, DataBindingComponent bindingComponent) {
        // Eight slots and no included layouts, which is why null is passed for the includes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private ReturnedProductAmountDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots map as follows: 3 is confirm, 4 is cancel, 1 is the message and 2 is the list.
        // Slot 0 is the root ConstraintLayout.
        super(bindingComponent, root
            , (StyleAwareMaterialButton) bindings[3]
            , (StyleAwareMaterialButton) bindings[4]
            , (TextView) bindings[1]
            , (RecyclerView) bindings[2]
            );
        Guideline guideEnd = (Guideline) bindings[6];
        Guideline guideStart = (Guideline) bindings[5];
        TextView title = (TextView) bindings[7];
        this.confirmButton.setTag(null);
        this.cancelButton.setTag(null);
        this.messageText.setTag(null);
        this.productList.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // listeners
        mCallback35 = new OnClickListener(this, 1);
        mCallback36 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x8 is contained in both masks 0xd and 0xe, so this bit alone causes every
                // binding to be reapplied.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 42 is the viewModel variable id. Any other id returns false.
        if (42 == variableId) {
            this.viewModel = (ReturnedProductAmountViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(42);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is themeColor and slot 1 is isLoading, matching the registrations in
                // executeBindings.
                return onChangeViewModelThemeColor((LiveData<String>) object, fieldId);
            case 1 :
                return onChangeViewModelIsLoading((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelThemeColor(LiveData<String> ViewModelThemeColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(LiveData<Boolean> ViewModelIsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelThemeColorGetValue = null;
        LiveData<String> viewModelThemeColor = null;
        LiveData<Boolean> viewModelIsLoading = null;
        ReturnedProductAmountViewModel viewModel = this.viewModel;
        boolean viewModelIsLoadingGetValue = false;

        // 0xd is 0x8, 0x4 and 0x1 together: a full invalidation, a new view model or a themeColor
        // change.
        if ((dirtyFlags & 0xdL) != 0) {





                if (viewModel != null) {
                    // read viewModel.themeColor
                    viewModelThemeColor = viewModel.getThemeColor();
                }
                // Re-points slot 0 at the current view model's LiveData. With no view model, null
                // is passed, which clears the slot.
                updateLiveDataRegistration(0, viewModelThemeColor);


                if (viewModelThemeColor != null) {
                    // read viewModel.themeColor.getValue()
                    viewModelThemeColorGetValue = viewModelThemeColor.getValue();
                }
        }
        // 0xe is 0x8, 0x4 and 0x2 together, so only isLoading-related work reruns when isLoading
        // alone changes.
        if ((dirtyFlags & 0xeL) != 0) {



                if (viewModel != null) {
                    // read viewModel.isLoading
                    viewModelIsLoading = viewModel.isLoading();
                }
                updateLiveDataRegistration(1, viewModelIsLoading);


                // A null isLoading value unboxes to false, which hides the message.
                if (viewModelIsLoading != null) {
                    // read viewModel.isLoading.getValue()
                    viewModelIsLoadingGetValue = ViewDataBinding.safeUnbox(viewModelIsLoading.getValue());
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // With no view model, the adapters receive a null colour string.
            PrimaryColorAdaptersKt.applyPrimary(this.confirmButton, viewModelThemeColorGetValue);
            PrimaryColorAdaptersKt.applyPrimary(this.cancelButton, viewModelThemeColorGetValue);
            PrimaryColorAdaptersKt.applyRecyclerEdgeEffect(this.productList, viewModelThemeColorGetValue);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Listeners are attached only under bit 0x8, once per full invalidation.
            this.confirmButton.setOnClickListener(mCallback36);
            this.cancelButton.setOnClickListener(mCallback35);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The message is visible while isLoading is true. The confirm handler sets isLoading
            // to true when no amount is above zero, which reveals the message.
            ViewAdaptersKt.setVisible(this.messageText, viewModelIsLoadingGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(View callbackArg_0, int sourceId) {
        // Source id 1 is the cancel button and id 2 is the confirm button.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull;
                ReturnedProductAmountViewModel viewModel = this.viewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                // A click that arrives while no view model is set is ignored.
                if (viewModelJavaLangObjectNull) {


                    ((FenratroLogService) viewModel.getLogService()).logUserAction("ReturnedProductAmountViewModel", "onCancelClicked");
                    viewModel.getEvents().setValue(new Consumable<>(ReturnedProductAmountViewModel.Event.CloseDialog.INSTANCE));
                }
                break;
            }
            case 2: {
                ReturnedProductAmountViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    ((FenratroLogService) viewModel.getLogService()).logUserAction("ReturnedProductAmountViewModel", "onConfirmClicked");
                    // combinedState holds one input model per product row, and the code below
                    // reads its current value three times.
                    LiveData<List<ReturnedProductInputUiModel>> inputs = viewModel.getCombinedState();

                    // every input has to hold a valid amount
                    boolean allValid = true;
                    // If the list is null, no row is checked and allValid stays true.
                    List<ReturnedProductInputUiModel> models = inputs.getValue();
                    if (models != null) {
                        for (ReturnedProductInputUiModel model : models) {
                            // The loop never breaks, so validate() is called on every row even
                            // after one fails.
                            if (!model.getInput().validate()) {
                                allValid = false;
                            }
                        }
                    }

                    // when required, at least one product needs an amount above zero
                    if (viewModel.isAddDialog()) {
                        List<ReturnedProductInputUiModel> current = inputs.getValue();
                        Boolean hasAmount;
                        if (current != null) {
                            hasAmount = false;
                            for (ReturnedProductInputUiModel model : current) {
                                String text = (String) model.getInput().getInput().getValue();
                                if (text != null) {
                                    Integer amount = StringsKt.toIntOrNull(text);
                                    if (amount != null && amount > 0) {
                                        hasAmount = true;
                                        break;
                                    }
                                }
                            }
                        } else {
                            // A null list leaves hasAmount null, which the next line treats as
                            // invalid.
                            hasAmount = null;
                        }
                        boolean valid = hasAmount != null && hasAmount;
                        // An invalid result sets isLoading to true, which shows messageText. A
                        // valid result hides it.
                        viewModel.isLoading().setValue(!valid);
                        // In an add dialog, allValid then carries only the positive-amount
                        // outcome, overwriting the per-row result.
                        allValid = valid;
                    }

                    if (allValid) {
                        Map<ReturnedProduct, Integer> amounts = null;
                        List<ReturnedProductInputUiModel> values = inputs.getValue();
                        if (values != null) {
                            ArrayList<Pair<ReturnedProduct, Integer>> pairs = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(values, 10));
                            for (ReturnedProductInputUiModel model : values) {
                                String text = (String) model.getInput().getInput().getValue();
                                Integer parsed;
                                int amount;
                                // Text that is null or not an integer counts as 0. For example,
                                // rows A "3" and B "abc" become A=3 and B=0.
                                if (text != null && (parsed = StringsKt.toIntOrNull(text)) != null) {
                                    amount = parsed;
                                } else {
                                    amount = 0;
                                }
                                pairs.add(new Pair<ReturnedProduct, Integer>(model.getProduct(), amount));
                            }
                            // If two rows share the same product, the later pair wins in the
                            // resulting map.
                            amounts = MapsKt.toMap(pairs);
                        }
                        // A null input list falls back to an empty map, so the merge below keeps
                        // the stored amounts unchanged.
                        Map<ReturnedProduct, Integer> selected = amounts == null ? MapsKt.<ReturnedProduct, Integer>emptyMap() : amounts;

                        // merge the new amounts into the ones already stored in the shared flow
                        ParcelSuccessfulDeliverySharedViewModel sharedViewModel = viewModel.getSharedViewModel();
                        Map<ReturnedProduct, Integer> stored = (Map<ReturnedProduct, Integer>) sharedViewModel.getItemQuantityLiveData().getValue();
                        // Copies the stored quantities into a new LinkedHashMap, so existing
                        // entries keep their order and new products are appended at the end.
                        Map<ReturnedProduct, Integer> merged = new LinkedHashMap<>(stored == null ? MapsKt.<ReturnedProduct, Integer>emptyMap() : stored);
                        // A new amount overrides a stored one and untouched products keep theirs.
                        // For example, stored {A=1, B=2} merged with {B=5, C=0} gives {A=1, B=5,
                        // C=0}.
                        for (Map.Entry<ReturnedProduct, Integer> entry : selected.entrySet()) {
                            merged.put(entry.getKey(), entry.getValue().intValue());
                        }
                        // Publishes a new map instance rather than changing the stored one in
                        // place.
                        sharedViewModel.getItemQuantityLiveData().setValue(merged);
                        // Navigation is requested only after the shared quantities have been
                        // written.
                        viewModel.getEvents().setValue(new Consumable<>(ReturnedProductAmountViewModel.Event.NavigateToAddReturns.INSTANCE));
                    } else {
                        // When validation fails, the current epoch milliseconds are written to
                        // refreshTimestamp and nothing is stored or navigated.
                        viewModel.refreshTimestamp.setValue(Instant.now().toEpochMilli());
                    }
                }
                break;
            }
        }
    }
}
