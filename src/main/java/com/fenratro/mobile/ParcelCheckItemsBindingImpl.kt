/*
 * Binds the parcel item-check screen to a ParcelCheckItemsViewModel: it resolves the layout's
 * views and four included bindings, wires five click listeners and pushes LiveData values into
 * view state. Each observed LiveData has a slot number; when it changes, onFieldChange sets that
 * slot's bit in mDirtyFlags, and executeBindings later snapshots and clears the flags and
 * refreshes only the views whose mask bits are set. Bit 0x10000 marks a new view model from
 * setVariable and 0x20000 a full invalidation, and every mask includes both, so either one
 * re-reads every LiveData. Clicks return through _internalCallbackOnClick, which dispatches on the
 * listener id to view-model actions.
 */
package com.fenratro.mobile

import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.checkbox.MaterialCheckBox
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.fenratro.mobile.feature.parcel.delivery.successful.check.items.ParcelCheckItemsViewModel
import com.fenratro.mobile.feature.parcel.delivery.successful.check.items.containsAllItems
import com.fenratro.mobile.feature.parcel.delivery.successful.flow.ParcelSuccessfulDeliverySharedViewModel
import com.fenratro.mobile.generated.callback.OnClickListener
import com.fenratro.mobile.shared.Consumable
import com.fenratro.mobile.shared.binding.adapters.setVisible
import com.fenratro.mobile.shared.color.applyButtonTint
import com.fenratro.mobile.shared.color.applyPrimaryColor
import dev.chrisbanes.insetter.InsetterBindingAdapters

/**
 * The private constructor takes the already-mapped views array and hands fixed slots to the
 * superclass, for example slot 11 as the app bar binding and slot 6 as the check box; a slot
 * holding a different view type fails at these casts.
 */
class ParcelCheckItemsBindingImpl private constructor(
    view: View,
    component: DataBindingComponent?,
    bindings: Array<Any?>
) : ParcelCheckItemsBinding(
    component,
    view,
    bindings[11] as AppBarBinding?,
    bindings[15] as TextView?,
    bindings[16] as TextView?,
    bindings[8] as ExtendedFloatingActionButton?,
    bindings[9] as ExtendedFloatingActionButton?,
    bindings[1] as NestedScrollView?,
    bindings[20] as RecyclerView?,
    bindings[7] as LinearLayout?,
    bindings[14] as LoadingOverlayBinding?,
    bindings[10] as FloatingActionButton?,
    bindings[4] as FloatingActionButton?,
    bindings[3] as LinearLayout?,
    bindings[12] as FailureParcelFlowProgressBinding?,
    bindings[13] as ScannerBinding?,
    bindings[6] as MaterialCheckBox?
), OnClickListener.Listener {

    /**
     * mapBindings walks the inflated view tree into 22 slots, using sIncludes for included layouts
     * and sViewsWithIds for views found by id, and the resulting array feeds the private
     * constructor.
     */
    constructor(view: View, component: DataBindingComponent?) : this(
        view,
        component,
        ViewDataBinding.mapBindings(component, view, 22, sIncludes, sViewsWithIds)
    )

    /**
     * Starts with every bit set, but the init block's invalidateAll replaces it with 0x20000
     * before any bind runs; every read and write goes through synchronized(this), because change
     * callbacks and rebinds can reach it from different calls.
     */
    var mDirtyFlags: Long = -1L
    /**
     * The group is slot 5 of the mapped views; the superclass gets no field for it, so it is held
     * here for executeBindings.
     */
    val group: Group
    /**
     * Each OnClickListener carries an id from 1 to 5 that picks the branch in
     * _internalCallbackOnClick; the numeric suffixes of the field names do not match those ids,
     * since mCallback16 carries 1.
     */
    val mCallback18: OnClickListener
    val mCallback16: OnClickListener
    val mCallback19: OnClickListener
    val mCallback17: OnClickListener
    val mCallback20: OnClickListener

    init {
        setContainedBinding(appBar)
        // Tags left on the views for mapBindings are cleared once the views are resolved, and the
        // included bindings are registered so they take part in invalidation and lifecycle calls.
        addButton.setTag(null)
        primaryButton.setTag(null)
        scrollView.setTag(null)
        contentLayout.setTag(null)
        setContainedBinding(loadingOverlay)
        scanButton.setTag(null)
        (bindings[0] as CoordinatorLayout).setTag(null)
        (bindings[2] as ConstraintLayout).setTag(null)
        group = bindings[5] as Group
        group.setTag(null)
        secondaryButton.setTag(null)
        footerLayout.setTag(null)
        setContainedBinding(progressIndicator)
        setContainedBinding(scanner)
        checkBox.setTag(null)
        // Ties the root view to this binding object.
        setRootTag(view)
        // listeners
        mCallback18 = OnClickListener(this, 3)
        mCallback16 = OnClickListener(this, 1)
        mCallback19 = OnClickListener(this, 4)
        mCallback17 = OnClickListener(this, 2)
        mCallback20 = OnClickListener(this, 5)
        // Runs last, after every field is assigned, so the first executeBindings finds the
        // callbacks ready when the 0x20000 bit wires them.
        invalidateAll()
    }

    /**
     * Receives every click routed through the five OnClickListener fields; viewId is the id given
     * to that listener, not an Android view id. Each branch does nothing when no view model is
     * set, and each logging call casts logService to FenratroLogService, which throws if the
     * service is another type.
     */
    override fun _internalCallbackOnClick(sourceView: View, viewId: Int) {
        when (viewId) {
            1 -> {
                // toggle NFC mode
                val viewModel = this.viewModel
                if (viewModel != null) {
                    val nfcModeLiveData = viewModel.nfcModeLiveData
                    // Clicks are ignored while loading; a null mode counts as false, so the first
                    // click turns NFC mode on.
                    if (viewModel.isLoading.value != true) {
                        val nfcMode = !(nfcModeLiveData.value ?: false)
                        (viewModel.logService as FenratroLogService).logDebug("ParcelCheckItemsViewModel", "toggleNfcMode: $nfcMode")
                        nfcModeLiveData.value = nfcMode
                    }
                }
            }
            2 -> {
                // select or deselect all items
                val viewModel = this.viewModel
                if (viewModel != null) {
                    // selectAll is the inverse of the check box's current state: with
                    // isCheckBoxChecked false or null, selectAll is true and every item goes
                    // through selectItem(it, true).
                    val allChecked = viewModel.isCheckBoxChecked.value == true
                    val selectAll = !allChecked
                    (viewModel.logService as FenratroLogService).logDebug("ParcelCheckItemsViewModel", "onSelectAllClicked: $selectAll")
                    // The item list is rewritten only when the target differs from isAllSelected;
                    // a null isAllSelected never equals selectAll, so the list is rewritten then.
                    if (selectAll != viewModel.isAllSelected.value) {
                        val items = viewModel.itemsLiveData.value ?: emptyList()
                        viewModel.itemsMutableLiveData.value = if (!allChecked) {
                            items.map { ParcelCheckItemsViewModel.selectItem(it, true) }
                        } else {
                            items.map { it.copy(isSelected = false) }
                        }
                    }
                    // Runs whether or not the items changed, so selectedServiceIds always ends as
                    // either every service id of the current parcel or an empty set.
                    viewModel.selectedServiceIds.value = if (!allChecked) {
                        (viewModel.parcelLiveData.value?.services ?: emptyList()).map { it.id }.toSet()
                    } else {
                        emptySet()
                    }
                }
            }
            3 -> {
                // start scanning a barcode for batching items
                val viewModel = this.viewModel
                // The flag is set before the event is assigned, so it is already true when the
                // event value changes; nothing happens while loading.
                if (viewModel != null && viewModel.isLoading.value != true) {
                    viewModel.isBatchScanRequested = true
                    viewModel.events.value = Consumable(ParcelCheckItemsViewModel.Event.BarcodeScannedForBatchingItems)
                }
            }
            4 -> {
                // confirm the parcel items
                val viewModel = this.viewModel
                if (viewModel != null) {
                    (viewModel.logService as FenratroLogService).logDebug("ParcelCheckItemsViewModel", "onConfirmParcelItemsClicked")
                    // Committing and clearing the scan state happen before the partial-delivery
                    // check, so they take effect even when the warning below ends the click early.
                    viewModel.commitScannedItems()
                    viewModel.clearScanState()
                    val parcelDeliveryViewModel = viewModel.parcelDeliveryViewModel
                    val user = parcelDeliveryViewModel.userLiveData.value
                    // The warning applies only when a user is loaded and that user's platform
                    // enables driverWarningForPendingItems.
                    val warnPartialDelivery = user != null && user.platform.features.driverWarningForPendingItems
                    val serviceIds = (viewModel.parcelLiveData.value?.services ?: emptyList()).map { it.id }
                    val containsAll = containsAllItems(serviceIds, viewModel.selectedServiceIds.value ?: emptySet())
                    // Example: with the feature on and allItemsSelected true, but
                    // selectedServiceIds missing one of the parcel's service ids, containsAll is
                    // false, the warning event is posted and confirmation is skipped.
                    if (warnPartialDelivery && (viewModel.allItemsSelected.value != true || !containsAll)) {
                        viewModel.events.value = Consumable(ParcelCheckItemsViewModel.Event.PartialDeliveryWarning)
                        return
                    }
                    // The selected items are captured before confirmServices runs, and the shared
                    // delivery view model gets them together with the extra data, or an empty map
                    // when there is none.
                    val selectedItems = (viewModel.itemsLiveData.value ?: emptyList()).filter { it.isSelected }
                    viewModel.confirmServices()
                    parcelDeliveryViewModel.setControlParameterReadings(selectedItems, viewModel.extraDataLiveData.value ?: emptyMap())
                }
            }
            // Ignored while loading.
            5 -> {
                // add a barcode manually
                val viewModel = this.viewModel
                if (viewModel != null && viewModel.isLoading.value != true) {
                    (viewModel.logService as FenratroLogService).logDebug("ParcelCheckItemsViewModel", "onAddBarcodeClicked")
                    viewModel.events.value = Consumable(ParcelCheckItemsViewModel.Event.AddBarcode)
                }
            }
        }
    }

    /**
     * Consumes the dirty bits, reads the LiveData values those bits call for, then applies them to
     * the views in a second pass, so a value read once can drive several views.
     */
    override fun executeBindings() {
        // each bit of the dirty flags marks an observed value or variable that changed
        var dirtyFlags = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        // The locals hold false, null or VISIBLE by default and are applied only under the same
        // bit that loaded them, so a default never reaches a view unless the view model is null.
        val viewModel = this.viewModel
        var primaryEnabled = false
        var footerVisible = false
        var addButtonVisible = false
        var checkBoxVisible = false
        var parcelDeliveryViewModel: ParcelSuccessfulDeliverySharedViewModel? = null
        var theme: String? = null
        var progressVisible = false
        var scanButtonVisible = false
        var primaryVisibility = View.VISIBLE
        var secondaryEnabled = false
        var checkBoxChecked = false
        var groupVisible = false
        var scanSelected = false

        // Bits 5, 6, 8 and 12 belong to the included bindings and sit outside this mask, so their
        // changes read no LiveData here and are handled by the executeBindingsOn calls at the end.
        if ((dirtyFlags and 0x3ee9fL) != 0L) {
            if ((dirtyFlags and 0x30001L) != 0L) {
                val data = viewModel?.isPrimaryEnabled
                // Each updateLiveDataRegistration slot matches the localFieldId routed by
                // onFieldChange; slot 0 marks bit 0x1, which the mask 0x30001 picks up on the next
                // pass. safeUnbox turns a null value into false.
                updateLiveDataRegistration(0, data)
                primaryEnabled = ViewDataBinding.safeUnbox(data?.value)
            }
            if ((dirtyFlags and 0x30002L) != 0L) {
                val data = viewModel?.isFooterVisible
                updateLiveDataRegistration(1, data)
                footerVisible = ViewDataBinding.safeUnbox(data?.value)
            }
            if ((dirtyFlags and 0x30008L) != 0L) {
                val data = viewModel?.addButtonVisibilityLiveData
                updateLiveDataRegistration(3, data)
                addButtonVisible = ViewDataBinding.safeUnbox(data?.value)
            }
            if ((dirtyFlags and 0x30080L) != 0L) {
                val data = viewModel?.isCheckBoxVisible
                updateLiveDataRegistration(7, data)
                checkBoxVisible = ViewDataBinding.safeUnbox(data?.value)
            }
            if ((dirtyFlags and 0x30014L) != 0L) {
                // Read whenever the view model changes as well as for theme or progress bits;
                // 0x30000 is contained in 0x30014, so the stepper call further down always sees
                // the value read here.
                parcelDeliveryViewModel = viewModel?.parcelDeliveryViewModel
                if ((dirtyFlags and 0x30004L) != 0L) {
                    val themeLiveData = parcelDeliveryViewModel?.themeLiveData
                    updateLiveDataRegistration(2, themeLiveData)
                    theme = themeLiveData?.value
                }
                if ((dirtyFlags and 0x30010L) != 0L) {
                    val progressLiveData = parcelDeliveryViewModel?.progressLiveData
                    updateLiveDataRegistration(4, progressLiveData)
                    progressVisible = ViewDataBinding.safeUnbox(progressLiveData?.value)
                }
            }
            if ((dirtyFlags and 0x30200L) != 0L) {
                val data = viewModel?.isScanButtonVisible
                updateLiveDataRegistration(9, data)
                scanButtonVisible = ViewDataBinding.safeUnbox(data?.value)
            }
            // Example: isPrimaryVisible false gives View.GONE, true or null-as-false otherwise; a
            // null value therefore hides the view.
            val primaryVisibleFlags = dirtyFlags and 0x30400L
            if (primaryVisibleFlags != 0L) {
                val data = viewModel?.isPrimaryVisible
                updateLiveDataRegistration(10, data)
                val primaryVisible = ViewDataBinding.safeUnbox(data?.value)
                if (primaryVisibleFlags != 0L) {
                    dirtyFlags = dirtyFlags or (if (primaryVisible) 0x80000L else 0x40000L)
                }
                primaryVisibility = if (!primaryVisible) View.GONE else View.VISIBLE
            }
            if ((dirtyFlags and 0x30800L) != 0L) {
                val data = viewModel?.isSecondaryEnabled
                updateLiveDataRegistration(11, data)
                secondaryEnabled = ViewDataBinding.safeUnbox(data?.value)
            }
            if ((dirtyFlags and 0x32000L) != 0L) {
                val data = viewModel?.isCheckBoxChecked
                updateLiveDataRegistration(13, data)
                checkBoxChecked = ViewDataBinding.safeUnbox(data?.value)
            }
            if ((dirtyFlags and 0x34000L) != 0L) {
                val data = viewModel?.isGroupVisible
                updateLiveDataRegistration(14, data)
                groupVisible = ViewDataBinding.safeUnbox(data?.value)
            }
            if ((dirtyFlags and 0x38000L) != 0L) {
                val data = viewModel?.isScanSelected
                updateLiveDataRegistration(15, data)
                scanSelected = ViewDataBinding.safeUnbox(data?.value)
            }
        }
        // Only a full invalidation sets 0x20000, so the title, icon, insets and click listeners
        // are applied once rather than on every LiveData change.
        if ((dirtyFlags and 0x20000L) != 0L) {
            appBar.setNavigationIcon(AppCompatResources.getDrawable(root.context, R.drawable.ic_back_24dp))
            appBar.setTitle(root.resources.getString(R.string.checklist_check_the_items))
            // Listener wiring is addButton=3, primaryButton=4, scanButton=5, secondaryButton=1,
            // checkBox=2, matching the branches of _internalCallbackOnClick.
            addButton.setOnClickListener(mCallback18)
            primaryButton.setOnClickListener(mCallback19)
            InsetterBindingAdapters.a(this.scrollView, false, true, false, false, false, false, false)
            InsetterBindingAdapters.a(this.contentLayout, false, true, false, false, false, false, false)
            scanButton.setOnClickListener(mCallback20)
            secondaryButton.setOnClickListener(mCallback16)
            checkBox.setOnClickListener(mCallback17)
        }
        // A null theme, which happens when no view model is set, is passed on unchanged to all
        // four color calls.
        if ((dirtyFlags and 0x30004L) != 0L) {
            appBar.setToolbarColor(theme)
            applyPrimaryColor(primaryButton, theme)
            loadingOverlay.setIndicatorColor(theme)
            applyButtonTint(checkBox, theme)
        }
        if ((dirtyFlags and 0x30001L) != 0L) {
            // Enabled and visibility values cross view names here: addButton follows
            // isPrimaryEnabled and isPrimaryVisible, primaryButton follows isSecondaryEnabled,
            // scanButton follows addButtonVisibilityLiveData and secondaryButton follows
            // isScanSelected and isScanButtonVisible.
            addButton.isEnabled = primaryEnabled
        }
        if ((dirtyFlags and 0x30400L) != 0L) {
            addButton.visibility = primaryVisibility
        }
        if ((dirtyFlags and 0x30800L) != 0L) {
            primaryButton.isEnabled = secondaryEnabled
        }
        if ((dirtyFlags and 0x30010L) != 0L) {
            loadingOverlay.root.setVisible(progressVisible)
        }
        if ((dirtyFlags and 0x30008L) != 0L) {
            scanButton.setVisible(addButtonVisible)
        }
        if ((dirtyFlags and 0x34000L) != 0L) {
            group.setVisible(groupVisible)
        }
        if ((dirtyFlags and 0x38000L) != 0L) {
            secondaryButton.isSelected = scanSelected
        }
        if ((dirtyFlags and 0x30200L) != 0L) {
            secondaryButton.setVisible(scanButtonVisible)
        }
        if ((dirtyFlags and 0x30002L) != 0L) {
            this.footerLayout.setVisible(footerVisible)
        }
        if ((dirtyFlags and 0x30000L) != 0L) {
            // Passes the new view model objects into the included progress and scanner bindings
            // only when the view model is replaced or everything is invalidated.
            progressIndicator.setStepper(parcelDeliveryViewModel)
            scanner.setViewModel(viewModel)
        }
        if ((dirtyFlags and 0x32000L) != 0L) {
            checkBox.isChecked = checkBoxChecked
        }
        if ((dirtyFlags and 0x30080L) != 0L) {
            checkBox.setVisible(checkBoxVisible)
        }
        // The included bindings run their own pending bindings after this layout's views are
        // updated, including changes flagged only by bits 5, 6, 8 and 12.
        ViewDataBinding.executeBindingsOn(appBar)
        ViewDataBinding.executeBindingsOn(progressIndicator)
        ViewDataBinding.executeBindingsOn(scanner)
        ViewDataBinding.executeBindingsOn(loadingOverlay)
    }

    /**
     * Reports this binding's own dirty bits first and then each included binding in turn; the lock
     * is released before the children are queried.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        if (appBar.hasPendingBindings()) {
            return true
        }
        if (progressIndicator.hasPendingBindings()) {
            return true
        }
        if (scanner.hasPendingBindings()) {
            return true
        }
        if (loadingOverlay.hasPendingBindings()) {
            return true
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so earlier pending bits are replaced, but 0x20000 lies in
            // every mask, so nothing is skipped on the next pass.
            mDirtyFlags = 0x20000L
        }
        this.appBar.invalidateAll()
        this.progressIndicator.invalidateAll()
        this.scanner.invalidateAll()
        this.loadingOverlay.invalidateAll()
        requestRebind()
    }

    /**
     * Maps a LiveData or included-binding slot to the method that sets its dirty bit; slots 5, 6,
     * 8 and 12 are the included bindings. Unknown slots return false.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeViewModelIsPrimaryEnabled(fieldId)
            }
            1 -> {
                return onChangeViewModelIsFooterVisible(fieldId)
            }
            2 -> {
                return onChangeViewModelParcelDeliveryViewModelThemeLiveData(fieldId)
            }
            3 -> {
                return onChangeViewModelAddButtonVisibilityLiveData(fieldId)
            }
            4 -> {
                return onChangeViewModelParcelDeliveryViewModelProgressLiveData(fieldId)
            }
            5 -> {
                return onChangeAppBar(fieldId)
            }
            6 -> {
                return onChangeScanner(fieldId)
            }
            7 -> {
                return onChangeViewModelIsCheckBoxVisible(fieldId)
            }
            8 -> {
                return onChangeProgressIndicator(fieldId)
            }
            9 -> {
                return onChangeViewModelIsScanButtonVisible(fieldId)
            }
            10 -> {
                return onChangeViewModelIsPrimaryVisible(fieldId)
            }
            11 -> {
                return onChangeViewModelIsSecondaryEnabled(fieldId)
            }
            12 -> {
                return onChangeLoadingOverlay(fieldId)
            }
            13 -> {
                return onChangeViewModelIsCheckBoxChecked(fieldId)
            }
            14 -> {
                return onChangeViewModelIsGroupVisible(fieldId)
            }
            15 -> {
                return onChangeViewModelIsScanSelected(fieldId)
            }
        }
        return false
    }

    /**
     * Each of these handlers marks bit 1 shifted by its slot, here 0x1 for slot 0, only for
     * fieldId 0, and returns false for other field ids so no rebind is asked for.
     */
    private fun onChangeViewModelIsPrimaryEnabled(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelIsFooterVisible(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelParcelDeliveryViewModelThemeLiveData(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelAddButtonVisibilityLiveData(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelParcelDeliveryViewModelProgressLiveData(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10L
            }
            return true
        }
        return false
    }

    private fun onChangeAppBar(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x20L
            }
            return true
        }
        return false
    }

    private fun onChangeScanner(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x40L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelIsCheckBoxVisible(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x80L
            }
            return true
        }
        return false
    }

    private fun onChangeProgressIndicator(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x100L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelIsScanButtonVisible(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x200L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelIsPrimaryVisible(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x400L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelIsSecondaryEnabled(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x800L
            }
            return true
        }
        return false
    }

    /**
     * Slot 12 is the loading overlay binding.
     */
    private fun onChangeLoadingOverlay(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1000L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelIsCheckBoxChecked(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2000L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelIsGroupVisible(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4000L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelIsScanSelected(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8000L
            }
            return true
        }
        return false
    }

    /**
     * Passes the owner to every included binding as well, so their LiveData observers follow the
     * same lifecycle as this one.
     */
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        this.appBar.setLifecycleOwner(lifecycleOwner)
        this.progressIndicator.setLifecycleOwner(lifecycleOwner)
        this.scanner.setLifecycleOwner(lifecycleOwner)
        this.loadingOverlay.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * Accepts only variable id 42, which assigns viewModel; bit 0x10000 then forces every LiveData
     * to be read again and re-registered against the new view model. Any other id returns false
     * and changes nothing.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (42 == variableId) {
            this.viewModel = variable as ParcelCheckItemsViewModel?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10000L
            }
            notifyPropertyChanged(42)
            super.requestRebind()
            return true
        }
        return false
    }

    companion object {
        /**
         * Sized for the same 22 slots that mapBindings fills in the secondary constructor.
         */
        private val sIncludes = ViewDataBinding.IncludedLayouts(22)
        @JvmField
        val sViewsWithIds = SparseIntArray()

        init {
            // The app bar, progress indicator and loading overlay are included under the root view
            // at slots 11, 12 and 14, and the scanner under the ConstraintLayout in slot 2 at slot
            // 13; those slots are cast to the included binding types in the constructor.
            sIncludes.setIncludes(
                0,
                arrayOf("view_appbar", "view_parcel_progress_indicator", "view_loading_overlay"),
                intArrayOf(11, 12, 14),
                intArrayOf(R.layout.view_appbar, R.layout.view_parcel_progress_indicator, R.layout.view_loading_overlay)
            )
            sIncludes.setIncludes(2, arrayOf("view_scanner"), intArrayOf(13), intArrayOf(R.layout.view_scanner))
            // Views found by id take slots 15 to 21, for example barcode_value at slot 15, which
            // the constructor casts to TextView, and items_recycler at slot 20 as the
            // RecyclerView.
            sViewsWithIds.put(R.id.barcode_value, 15)
            sViewsWithIds.put(R.id.barcodeValueRFID, 16)
            sViewsWithIds.put(R.id.rounded_overlap, 17)
            sViewsWithIds.put(R.id.scanner_barrier, 18)
            sViewsWithIds.put(R.id.item_list_barrier, 19)
            sViewsWithIds.put(R.id.items_recycler, 20)
            sViewsWithIds.put(R.id.buttons, 21)
        }
    }
}
