/*
 * Binds a receiver-info screen: a coordinator layout with three included bindings (app bar,
 * progress stepper, loading overlay), plus text fields, buttons and labels driven by LiveData from
 * a ParcelReceiverInfoViewModel and its shared view model. Changes land as bits in mDirtyFlags.
 * Bits 0x1 to 0x1000 stand for LiveData in registration slots 0 to 12, 0x2000 for a new view
 * model, and 0x4000 for a full refresh. executeBindings reads and clears these bits, then tests
 * them against masks so it touches only the affected views. Text typed into deliveryStatusInput
 * flows back into the view model through textChangeListener, and invalidation, pending checks,
 * lifecycle owner and binding passes are all forwarded to the included bindings.
 */
package com.fenratro.mobile;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.style.ForegroundColorSpan;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.fenratro.mobile.feature.parcel.delivery.successful.flow.ParcelSuccessfulDeliverySharedViewModel;
import com.fenratro.mobile.feature.parcel.delivery.successful.receiver.info.ParcelReceiverInfoViewModel;
import com.fenratro.mobile.shared.binding.adapters.ViewAdaptersKt;
import com.fenratro.mobile.shared.color.PrimaryColorAdaptersKt;
import com.fenratro.mobile.shared.color.StyleAwareMaterialButton;

import dev.chrisbanes.insetter.InsetterBindingAdapters;

public class ParcelReceiverInfoBindingImpl extends ParcelReceiverInfoBinding {

    /**
     * There are fourteen view slots. The root in slot 0 holds the includes in slots 10, 11 and 12.
     * scroll_container sits in slot 13, is found by id rather than by tag, and is not passed on by
     * the constructor.
     */
    public static final IncludedLayouts sIncludes = new IncludedLayouts(14);
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes.setIncludes(0, new String[]{"view_appbar", "view_parcel_progress_indicator", "view_loading_overlay"},
                new int[]{10, 11, 12}, new int[]{R.layout.view_appbar, R.layout.view_parcel_progress_indicator, R.layout.view_loading_overlay});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scroll_container, 13);
    }

    /**
     * This is the reverse half of the two-way text binding. It reads the current text of
     * deliveryStatusInput and stores it in the view model's deliveryStatusLiveData. It does
     * nothing when the view model or that LiveData is null.
     */
    public final InverseBindingListener textChangeListener = () -> {
        // Inverse of viewModel.deliveryStatusLiveData
        final String TextViewTextvalue = TextViewBindingAdapter.getTextString(deliveryStatusInput);

        // Predecessor of viewModel.deliveryStatusLiveData
        final ParcelReceiverInfoViewModel viewModel = mViewModel;

        if ((viewModel != null)) {
            // Target of viewModel.deliveryStatusLiveData
            final MutableLiveData<String> ViewModelDeliveryStatusLiveData = viewModel.getDeliveryStatusLiveData();
            if (ViewModelDeliveryStatusLiveData != null) {
                ViewModelDeliveryStatusLiveData.setValue(TextViewTextvalue);
            }
        }
    };
    /**
     * The field starts with every bit set. The constructor's final invalidateAll then replaces
     * this value with 0x4000.
     */
    public long mDirtyFlags = -1L;
    /**
     * This field is held here rather than in the base class. The view in slot 5 gets its text from
     * receiverNameData.
     */
    public final TextInputEditText descriptionInput;

    public ParcelReceiverInfoBindingImpl(final View root, final DataBindingComponent bindingComponent) {
        // mapBindings walks the view tree once and returns the views in an array indexed by the
        // slots declared in sIncludes and sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private ParcelReceiverInfoBindingImpl(final DataBindingComponent bindingComponent, final View root,
                                          final Object[] bindings) {
        // Each index must match the position mapBindings assigned; for example, slot 4 is
        // inputLayout and slot 9 is submitButton. A change to the layout's view order therefore
        // requires updating these casts.
        super(bindingComponent, root, (TextInputLayout) bindings[4], (AppBarBinding) bindings[10],
                (StyleAwareMaterialButton) bindings[8], (TextView) bindings[7],
                (TextView) bindings[6], (LoadingOverlayBinding) bindings[12],
                (FailureParcelFlowProgressBinding) bindings[11],
                (TextInputLayout) bindings[2], (TextInputEditText) bindings[3],
                (ExtendedFloatingActionButton) bindings[9], (TextView) bindings[1]);

        // The tags are cleared because they served only to locate views during mapping. The
        // included bindings are registered with setContainedBinding so that their rebind requests
        // go through this binding.
        this.inputLayout.setTag(null);
        setContainedBinding(this.appBar);
        this.confirmButton.setTag(null);
        this.handoverItemsStatus.setTag(null);
        this.handoverItemsSubtext.setTag(null);
        setContainedBinding(this.loadingOverlay);

        ((CoordinatorLayout) bindings[0]).setTag(null);
        this.descriptionInput = (TextInputEditText) bindings[5];
        this.descriptionInput.setTag(null);
        setContainedBinding(this.progressIndicator);


        this.descriptionLayout.setTag(null);
        this.deliveryStatusInput.setTag(null);
        this.submitButton.setTag(null);
        this.handoverTitle.setTag(null);

        // invalidateAll must come after every field above has been set, because it calls into the
        // three included bindings and schedules the first full pass.
        setRootTag(root);
        invalidateAll();
    }


    @Override
    public final void executeBindings() {
        // The flags are taken and cleared under the lock. Anything that changes during this pass
        // sets new bits and schedules another pass.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These locals hold values gathered in the read phase and keep their defaults when a mask
        // is not hit. The write phase uses each value only under a mask that also triggered its
        // read.
        boolean ViewModelConfirmButtonVisible = false;
        String ViewModelDeliveryStatusItemsPlural = null;
        boolean ViewModelReceiverPhoneBooleanTrueViewVISIBLEViewGONE = false;
        ParcelSuccessfulDeliverySharedViewModel ParcelSharedViewModel = null;
        String ParcelSharedViewModelThemeColor = null;
        boolean ViewModelReceiverPhoneBooleanTrue = false;
        int ViewModelHandoverTitleRes = 0;
        Integer ViewModelDeliveryStatusTextValue = null;
        String ViewModelReceiverNameValueString = null;
        String ResourcesGetStringR_string_handover_service_countViewModelServiceCount = null;
        String ResourcesGetStringR_string_handover_items_statusViewModelHandoverCountViewModelServiceCount = null;
        String ViewModelDeliveryStatusLiveDataValue = null;
        boolean ViewModelReceiverProgressLiveData = false;
        ParcelReceiverInfoViewModel viewModel = this.mViewModel;

        // 0x7b3f is the union of every read mask below, so the whole read phase is skipped when no
        // relevant bit changed.
        if ((0x7b3fL & dirtyFlags) != 0) {


            if ((dirtyFlags & 0x6004L) != 0) {

                    // read viewModel.combinedSignatureData
                    final LiveData<Boolean> ViewModelCombinedSignatureData = viewModel != null ? viewModel.getCombinedSignatureData() : null;
                    // Slot 2 moves its observer to this LiveData, or drops it when the LiveData is
                    // null, so later emissions return as bit 0x4.
                    updateLiveDataRegistration(2, ViewModelCombinedSignatureData);
                    // read viewModel.combinedSignatureData.getValue()
                    final Boolean ViewModelCombinedSignatureDataValue = ViewModelCombinedSignatureData != null ? ViewModelCombinedSignatureData.getValue() : null;
                    // safeUnbox turns a null Boolean into false, so with no view model or no value
                    // yet the submit button ends up disabled.
                    ViewModelConfirmButtonVisible = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelCombinedSignatureDataValue);
            }


            // Bits 0x1, 0x2 and 0x1000 are in this mask because the phone flag chooses whether the
            // address LiveData, or the email and signature LiveData, feed handoverItemsStatus.
            if ((dirtyFlags & 0x7013L) != 0) {

                    // read viewModel.receiverPhoneData
                    final LiveData<Boolean> ViewModelReceiverPhoneDataValue = viewModel != null ? viewModel.getReceiverPhoneData() : null;
                    updateLiveDataRegistration(4, ViewModelReceiverPhoneDataValue);
                    // read viewModel.receiverPhoneData.getValue()
                    final Boolean ViewModelReceiverPhoneData = ViewModelReceiverPhoneDataValue != null ? ViewModelReceiverPhoneDataValue.getValue() : null;
                    ViewModelReceiverPhoneBooleanTrue = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelReceiverPhoneData);

                        if ((dirtyFlags & 0x6010L) != 0) {
                            dirtyFlags |= androidx.databinding.ViewDataBinding.safeUnbox(ViewModelReceiverPhoneData) ? 0x10000L : 0x8000L;
                        }


                        // Branch bits are added only to the local copy: 0x40000 when the phone
                        // flag is true, 0x20000 when it is false (null included). The blocks after
                        // the read phase use them to build just one of the two status strings.
                        if ((dirtyFlags & 0x7013L) != 0) {
                            dirtyFlags |= ViewModelReceiverPhoneBooleanTrue ? 0x40000L : 0x20000L;
                        }

                    // read !viewModel.receiverPhoneData.getValue()
                    ViewModelReceiverPhoneBooleanTrueViewVISIBLEViewGONE = androidx.databinding.ViewDataBinding.safeUnbox(!ViewModelReceiverPhoneBooleanTrue);

                        if ((dirtyFlags & 0x6010L) != 0) {

                            // Example: a true phone flag gives handoverItemsSubtext the
                            // R.string.services text, while false or null gives
                            // R.string.handover_items.
                            if (ViewModelReceiverPhoneBooleanTrue) {
                                // read handoverItemsSubtext.getResources().getString(R.string.services)
                                ViewModelDeliveryStatusItemsPlural = this.handoverItemsSubtext.getResources().getString(R.string.services);
                            } else {
                                // read handoverItemsSubtext.getResources().getString(R.string.handover_items)
                                ViewModelDeliveryStatusItemsPlural = this.handoverItemsSubtext.getResources().getString(R.string.handover_items);
                            }
                        }
            }


            if ((dirtyFlags & 0x6028L) != 0) {

                    // read viewModel.sharedViewModel
                    ParcelSharedViewModel = viewModel != null ? viewModel.getSharedViewModel() : null;

                    if ((dirtyFlags & 0x6008L) != 0) {

                            // read parcelSharedViewModel.themeLiveData
                            final LiveData<String> ParcelSharedViewModelThemeLiveData = ParcelSharedViewModel != null ? ParcelSharedViewModel.getThemeLiveData() : null;
                            // Slot 3 observes the theme colour. Its value is applied to every
                            // themed view under mask 0x6008 below.
                            updateLiveDataRegistration(3, ParcelSharedViewModelThemeLiveData);
                            // read parcelSharedViewModel.themeLiveData.getValue()
                            ParcelSharedViewModelThemeColor = ParcelSharedViewModelThemeLiveData != null ? ParcelSharedViewModelThemeLiveData.getValue() : null;
                    }


                    if ((dirtyFlags & 0x6020L) != 0) {

                            // read parcelSharedViewModel.progressLiveData
                            final LiveData<Boolean> ParcelSharedViewModelProgressLiveData = ParcelSharedViewModel != null ? ParcelSharedViewModel.getProgressLiveData() : null;
                            updateLiveDataRegistration(5, ParcelSharedViewModelProgressLiveData);
                            // read parcelSharedViewModel.progressLiveData.getValue()
                            final Boolean ParcelSharedViewModelProgressLiveDataValue = ParcelSharedViewModelProgressLiveData != null ? ParcelSharedViewModelProgressLiveData.getValue() : null;
                            // A null progress value unboxes to false and is later used for the
                            // loading overlay's visibility.
                            ViewModelReceiverProgressLiveData = safeUnbox(ParcelSharedViewModelProgressLiveDataValue);
                    }
            }


            if ((dirtyFlags & 0x6100L) != 0) {

                    // read viewModel.deliveryStatusLiveData
                    final MutableLiveData<String> ViewModelDeliveryStatusLiveData = viewModel != null ? viewModel.getDeliveryStatusLiveData() : null;
                    // This observes the same MutableLiveData that textChangeListener writes to. A
                    // typed edit therefore returns here as bit 0x100 and is written back into
                    // deliveryStatusInput.
                    updateLiveDataRegistration(8, ViewModelDeliveryStatusLiveData);
                    // read viewModel.deliveryStatusLiveData.getValue()
                    ViewModelDeliveryStatusLiveDataValue = ViewModelDeliveryStatusLiveData != null ? ViewModelDeliveryStatusLiveData.getValue() : null;
            }

            // handoverTitleRes is a plain getter rather than LiveData, so it is reread only after
            // a new view model or a full refresh.
            if ((dirtyFlags & 0x6000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.handoverTitleRes
                    ViewModelHandoverTitleRes = viewModel.getHandoverTitleRes();
                }
            }

            if ((dirtyFlags & 0x6200L) != 0) {

                    // read viewModel.receiverNameData
                    final LiveData<String> ViewModelReceiverNameData = viewModel != null ? viewModel.getReceiverNameData() : null;
                    // Slot 9 observes the receiver name. Its value becomes descriptionInput's
                    // text.
                    updateLiveDataRegistration(9, ViewModelReceiverNameData);
                    // read viewModel.receiverNameData.getValue()
                    final String ViewModelReceiverNameDataValue = ViewModelReceiverNameData != null ? ViewModelReceiverNameData.getValue() : null;
                    ViewModelReceiverNameValueString = ViewModelReceiverNameDataValue;
            }


            if ((dirtyFlags & 0x6800L) != 0) {


                    // read viewModel.deliveryStatusTextData
                    final LiveData<Integer> ViewModelDeliveryStatusTextData = viewModel != null ? viewModel.getDeliveryStatusTextData() : null;
                    // Slot 11 holds a string resource id for descriptionLayout's hint.
                    updateLiveDataRegistration(11, ViewModelDeliveryStatusTextData);
                    // read viewModel.deliveryStatusTextData.getValue()
                    final Integer ViewModelDeliveryStatusTextDataValue = ViewModelDeliveryStatusTextData != null ? ViewModelDeliveryStatusTextData.getValue() : null;

                    ViewModelDeliveryStatusTextValue = ViewModelDeliveryStatusTextDataValue;
            }
        }

        // This runs only when the phone flag was true in this pass. It formats
        // R.string.service_count with the Integer from receiverAddressData, which is observed in
        // slot 0.
        if ((dirtyFlags & 0x40000L) != 0) {


            // read viewModel.receiverAddressData.getValue()
            final LiveData<Integer> ViewModelReceiverAddress = viewModel != null ? viewModel.getReceiverAddressData() : null;
            updateLiveDataRegistration(0, ViewModelReceiverAddress);
            final Integer ViewModelReceiverAddressValue = ViewModelReceiverAddress != null ? ViewModelReceiverAddress.getValue() : null;

            ResourcesGetStringR_string_handover_service_countViewModelServiceCount = this.handoverItemsStatus.getResources().getString(R.string.service_count, ViewModelReceiverAddressValue);
        }

        // This runs only when the phone flag was false. It formats R.string.handover_items_status
        // with the signatureData value first and the receiverEmailData value second, observed in
        // slots 12 and 1.
        if ((dirtyFlags & 0x20000L) != 0) {


            // read viewModel.receiverEmailData
            final LiveData<Integer> ViewModelReceiverEmailData = viewModel != null ? viewModel.receiverEmailData : null;
            // read viewModel.signatureData
            final LiveData<Integer> ViewModelSignatureData = viewModel != null ? viewModel.getSignatureData() : null;
            updateLiveDataRegistration(1, ViewModelReceiverEmailData);
            updateLiveDataRegistration(12, ViewModelSignatureData);
            // read viewModel.receiverEmailData.getValue()
            final Integer ViewModelReceiverEmailDataValue = ViewModelReceiverEmailData != null ? ViewModelReceiverEmailData.getValue() : null;
            // read viewModel.signatureData.getValue()
            final Integer ViewModelSignatureDataValue = ViewModelSignatureData != null ? ViewModelSignatureData.getValue() : null;

            ResourcesGetStringR_string_handover_items_statusViewModelHandoverCountViewModelServiceCount = this.handoverItemsStatus.getResources().getString(R.string.handover_items_status, ViewModelSignatureDataValue, ViewModelReceiverEmailDataValue);
        }

        // When the flag is true, the service-count string replaces the one built above. Outside
        // this mask the value becomes null, but nothing writes it to a view then.
        if ((dirtyFlags & 0x7013L) != 0) {

            if (ViewModelReceiverPhoneBooleanTrue) {
                ResourcesGetStringR_string_handover_items_statusViewModelHandoverCountViewModelServiceCount = ResourcesGetStringR_string_handover_service_countViewModelServiceCount;
            }
        } else {
            ResourcesGetStringR_string_handover_items_statusViewModelHandoverCountViewModelServiceCount = null;
        }

        // A theme change or a view model change re-tints all six themed views with the same colour
        // string, null included.
        if ((dirtyFlags & 0x6008L) != 0) {
                PrimaryColorAdaptersKt.applyTextInputColors(this.inputLayout, ParcelSharedViewModelThemeColor);

            this.appBar.setToolbarColor(ParcelSharedViewModelThemeColor);

                PrimaryColorAdaptersKt.applyPrimary(this.confirmButton, ParcelSharedViewModelThemeColor);

            this.loadingOverlay.setIndicatorColor(ParcelSharedViewModelThemeColor);

                PrimaryColorAdaptersKt.applyTextInputColors(this.descriptionLayout, ParcelSharedViewModelThemeColor);

                PrimaryColorAdaptersKt.applyPrimaryColor(this.submitButton, ParcelSharedViewModelThemeColor);
        }

        // This is the one-time setup per full refresh: the back icon and title on the included app
        // bar, the text watcher, and the submit button's inset settings.
        if ((dirtyFlags & 0x4000L) != 0) {


            this.appBar.setNavigationIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_back_24dp));

            this.appBar.setTitle(getRoot().getResources().getString(R.string.handover));
            // The watcher is installed only under 0x4000, so it stays attached across view model
            // swaps. Because it reads mViewModel at call time, it writes to whichever view model
            // is current.
            TextViewBindingAdapter.setTextWatcher(this.deliveryStatusInput, null, null, null, textChangeListener);
            InsetterBindingAdapters.a(this.submitButton, false, false, false, false, false, false, true);
        }

        if ((dirtyFlags & 0x6010L) != 0) {


            // Both views depend only on the phone flag, so they share its mask.
            com.fenratro.mobile.shared.binding.adapters.ViewAdaptersKt.setVisible(this.confirmButton, ViewModelReceiverPhoneBooleanTrueViewVISIBLEViewGONE);

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.handoverItemsSubtext, ViewModelDeliveryStatusItemsPlural);
        }
        if ((dirtyFlags & 0x7013L) != 0) {

            // handoverItemsStatus is rewritten whenever the phone flag or any of the address,
            // email or signature LiveData changed.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.handoverItemsStatus, ResourcesGetStringR_string_handover_items_statusViewModelHandoverCountViewModelServiceCount);
        }

        if ((dirtyFlags & 0x6020L) != 0) {


            // The overlay root's visibility follows the shared progress flag.
            com.fenratro.mobile.shared.binding.adapters.ViewAdaptersKt.setVisible(this.loadingOverlay.getRoot(), ViewModelReceiverProgressLiveData);
        }

        if ((dirtyFlags & 0x6200L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionInput, ViewModelReceiverNameValueString);
        }

        if ((dirtyFlags & 0x6000L) != 0) {
            // The stepper receives the shared view model on each new view model or full refresh,
            // even when that shared view model is null.
            this.progressIndicator.setStepper(ParcelSharedViewModel);

            final android.widget.TextView view = this.handoverTitle;
            final int ViewTextViewAndroidStringRString = ViewModelHandoverTitleRes;

            // A zero resource id leaves the title text unchanged. Otherwise the title gets a
            // trailing " *" coloured with R.color.error.
            if (ViewTextViewAndroidStringRString != 0) {

                final String string = view.getContext().getString(ViewTextViewAndroidStringRString);

                SpannedString spannedString = null;

                if (string != null) {
                    final SpannableStringBuilder span = new SpannableStringBuilder();
                    span.append(string);
                    // append " *" in the error color
                    final ForegroundColorSpan item = new ForegroundColorSpan(view.getContext().getColor(R.color.error));

                    // Example: a title of length 8 gives start 8 and end 10, so the span covers
                    // exactly the appended " *".
                    final int start = span.length();

                    span.append(" *");
                    span.setSpan(item, start, span.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    // The builder is frozen into an immutable SpannedString before it is set on
                    // the view.
                    spannedString = new SpannedString(span);
                }

                view.setText(spannedString);
            }
        }

        if ((dirtyFlags & 0x6800L) != 0) {
            final TextInputLayout descriptionLayout = this.descriptionLayout;

            // A null value leaves the hint alone, 0 clears it, and any other value is looked up as
            // a string resource.
            if ((ViewModelDeliveryStatusTextValue != null)) {
                final String style =
                        ViewModelDeliveryStatusTextValue == 0 ? null : descriptionLayout.getContext().getString(ViewModelDeliveryStatusTextValue);
                descriptionLayout.setHint(style);
            }
        }
        if ((dirtyFlags & 0x6100L) != 0) {

            // The library's setText adapter skips the view when its text already matches. Text
            // just typed and echoed back here therefore does not feed the watcher in an endless
            // loop.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deliveryStatusInput, ViewModelDeliveryStatusLiveDataValue);
        }
        if ((dirtyFlags & 0x6004L) != 0) {

            // The enabled state follows combinedSignatureData, so a null value or a missing view
            // model leaves the button disabled.
            this.submitButton.setEnabled(ViewModelConfirmButtonVisible);
        }
        // The included bindings run their own pending changes after this binding has pushed
        // values, such as colour, title and stepper, into them.
        executeBindingsOn(this.appBar);
        executeBindingsOn(this.progressIndicator);
        executeBindingsOn(this.loadingOverlay);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any included binding counts as pending work for this binding too.
        if (appBar.hasPendingBindings()) {
            return true;
        }
        if (progressIndicator.hasPendingBindings()) {
            return true;
        }
        if (loadingOverlay.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The flags are overwritten rather than ORed. Every mask includes 0x4000, directly or
            // through the branch bits, so this one bit triggers a full pass that includes the
            // one-time setup block.
            mDirtyFlags = 0x4000L;
        }
        appBar.invalidateAll();
        progressIndicator.invalidateAll();
        loadingOverlay.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Each slot n maps to bit 1 << n; for example, slot 9 (receiverNameData) sets 0x200. Only
        // whole-object notifications count, and returning true lets the base class schedule a
        // rebind.
        switch (localFieldId) {
            case 0:
                if (fieldId == BR._all) {
                    synchronized (this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1:
                if (fieldId == BR._all) {
                    synchronized (this) {
                        mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
            case 2:
                if (fieldId == BR._all) {
                    synchronized (this) {
                        mDirtyFlags |= 0x4L;
                    }
                    return true;
                }
                return false;
            case 3:
                if (fieldId == BR._all) {
                    synchronized (this) {
                        mDirtyFlags |= 0x8L;
                    }
                    return true;
                }
                return false;
            case 4:
                if (fieldId == BR._all) {
                    synchronized (this) {
                        mDirtyFlags |= 0x10L;
                    }
                    return true;
                }
                return false;
            case 5:
                if (fieldId == BR._all) {
                    synchronized (this) {
                        mDirtyFlags |= 0x20L;
                    }
                    return true;
                }
                return false;
            case 6:
                if (fieldId == BR._all) {
                    synchronized (this) {
                        mDirtyFlags |= 0x40L;
                    }
                    return true;
                }
                return false;
            case 7:
                if (fieldId == BR._all) {
                    synchronized (this) {
                        mDirtyFlags |= 0x80L;
                    }
                    return true;
                }
                return false;
            case 8:
                if (fieldId == BR._all) {
                    synchronized (this) {
                        mDirtyFlags |= 0x100L;
                    }
                    return true;
                }
                return false;
            case 9:
                if (fieldId == BR._all) {
                    synchronized (this) {
                        mDirtyFlags |= 0x200L;
                    }
                    return true;
                }
                return false;
            case 10:
                if (fieldId == BR._all) {
                    synchronized (this) {
                        mDirtyFlags |= 0x400L;
                    }
                    return true;
                }
                return false;
            case 11:
                if (fieldId == BR._all) {
                    synchronized (this) {
                        mDirtyFlags |= 0x800L;
                    }
                    return true;
                }
                return false;
            case 12:
                if (fieldId == BR._all) {
                    synchronized (this) {
                        mDirtyFlags |= 0x1000L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
        // The included bindings observe their LiveData through the same lifecycle owner as this
        // binding.
        super.setLifecycleOwner(lifecycleOwner);
        appBar.setLifecycleOwner(lifecycleOwner);
        progressIndicator.setLifecycleOwner(lifecycleOwner);
        loadingOverlay.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(final int variableId, final Object variable) {
        // Only id 42 is accepted. Bit 0x2000 is in every read mask, so a new view model causes
        // every LiveData to be fetched again and every observer to be re-registered on the new
        // object.
        if (42 == variableId) {
            this.mViewModel = (ParcelReceiverInfoViewModel) variable;
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
            }
            notifyPropertyChanged(42);
            super.requestRebind();
            return true;
        }
        return false;
    }
}
