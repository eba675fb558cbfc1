/*
 * Binds a ReasonSelectionViewModel to a reason-selection screen made of a dropdown, a free-text
 * input, an icon, a floating save button and an included loading overlay. Each observed LiveData
 * owns one bit in dirtyFlags. onFieldChange sets that bit, and executeBindings takes and clears
 * the flags under a lock, reads only the values whose bits are set and pushes them into the views.
 * User input flows back the other way: dropdown edits go through onAfterTextChanged into the
 * delegate's reasonText, free-text edits go through reasonTextListener into customReason, and fab
 * clicks reach onSaveClicked. Listeners are attached only on the full pass that invalidateAll
 * schedules, and the init block starts that pass.
 */
package com.fenratro.mobile

import android.net.Uri
import android.text.Editable
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.google.android.material.textfield.MaterialAutoCompleteTextView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.fenratro.mobile.generated.callback.AfterTextChanged
import com.fenratro.mobile.generated.callback.OnClickListener
import com.fenratro.mobile.logging.services.LogService
import com.fenratro.mobile.shared.binding.adapters.loadUri
import com.fenratro.mobile.shared.binding.adapters.setVisible
import com.fenratro.mobile.shared.color.StyleAwareMaterialButton
import com.fenratro.mobile.shared.color.applyBackgroundColor
import com.fenratro.mobile.shared.color.applyPrimary
import com.fenratro.mobile.shared.color.applyPrimaryColor
import com.fenratro.mobile.shared.color.applyTextInputColors
import com.fenratro.mobile.shared.reason.selection.ReasonSelectionViewModel
import com.fenratro.mobile.shared.reason.selection.ReasonSelectionViewModelDelegate
import dev.chrisbanes.insetter.InsetterBindingAdapters

/**
 * The base class receives its views from the objects array by index, so these indices must match
 * the slot order that mapBindings fills from the same 13-slot tables in the companion.
 */
class ReasonSelectionBindingImpl private constructor(
    component: DataBindingComponent?,
    view: View,
    objects: Array<Any?>
) : ReasonSelectionBinding(
    component,
    view,
    objects[5] as StyleAwareMaterialButton,
    objects[1] as AppBarLayout,
    objects[8] as TextInputLayout,
    objects[11] as LoadingOverlayBinding,
    objects[12] as ImageView,
    objects[6] as TextInputLayout,
    objects[10] as ExtendedFloatingActionButton,
    objects[2] as MaterialToolbar
), AfterTextChanged.Listener, OnClickListener.Listener {
    /**
     * This is the inverse half of the two-way binding on reasonInput. On each text change it reads
     * the field's current text and writes it into the view model's delegate.customReason. With no
     * view model or no customReason it does nothing.
     */
    val reasonTextListener: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val callbackArg: String? = TextViewBindingAdapter.getTextString(reasonInput)
            val localViewModel = mViewModel
            var localReasonTextGetterMutableData: MutableLiveData<String>?
            if (localViewModel != null) {
                localReasonTextGetterMutableData = localViewModel.delegate.customReason
                if (localReasonTextGetterMutableData != null) {
                    localReasonTextGetterMutableData.setValue(callbackArg)
                }
            }
        }
    }

    /**
     * Bit map: 0x1 reasonText, 0x2 customReason, 0x4 reasonTitle, 0x8 loading overlay, 0x10
     * themeState, 0x20 imageUriSource, 0x40 saveEnabled, 0x80 isSaveInProgress, 0x100 view model
     * replaced, 0x200 full rebind. The field starts at -1, with all bits set, until init calls
     * invalidateAll, which narrows it to 0x200.
     */
    var dirtyFlags: Long = -1
    /**
     * The views in slots 3, 4, 7 and 9 are kept here because the base constructor does not take
     * them.
     */
    val contentLayout: ConstraintLayout
    val iconImage: ImageView
    val reasonDropdown: MaterialAutoCompleteTextView
    val reasonInput: TextInputEditText
    /**
     * Routes the dropdown's after-text-changed events to onAfterTextChanged on this binding.
     */
    val textChangedListener: AfterTextChanged

    val clickListener: OnClickListener

    init {
        // Each mapped view's tag is cleared once its reference is held, and setRootTag then ties
        // the root view to this binding.
        submitButton.setTag(null)
        appBar.setTag(null)
        reasonInputLayout.setTag(null)
        // Registering the included overlay as a contained binding routes its rebind requests
        // through this binding.
        setContainedBinding(loadingOverlay)
        (objects[0] as CoordinatorLayout).setTag(null)
        contentLayout = objects[3] as ConstraintLayout
        contentLayout.setTag(null)
        iconImage = objects[4] as ImageView
        iconImage.setTag(null)
        reasonDropdown = objects[7] as MaterialAutoCompleteTextView
        reasonDropdown.setTag(null)
        reasonInput = objects[9] as TextInputEditText
        reasonInput.setTag(null)
        commentInputLayout.setTag(null)
        fab.setTag(null)
        toolbar.setTag(null)
        setRootTag(view)
        textChangedListener = AfterTextChanged(this)
        // The id 2 is only handed back to _internalCallbackOnClick, which does not use it.
        clickListener = OnClickListener(this, 2)
        // Forces the first executeBindings to run the 0x200 pass, which reads every value and
        // attaches all listeners.
        invalidateAll()
    }

    /**
     * Public entry point. mapBindings walks the inflated view tree into 13 slots, filling slot 11
     * from the included overlay layout and slot 12 from the placeholder_icon view id, as the
     * companion tables describe.
     */
    constructor(view: View, component: DataBindingComponent?) : this(
        component,
        view,
        mapBindings(component, view, 13, includedLayouts, indexByViewId)
    )

    /**
     * Every click routed here calls onSaveClicked on the current view model. With no view model
     * set, the click is dropped.
     */
    override fun _internalCallbackOnClick(view: View, id: Int) {
        val localViewModel = mViewModel
        localViewModel?.onSaveClicked(view)
    }

    /**
     * Forwards dropdown text to delegate.reasonText and logs each change first. Null text or a
     * missing view model is ignored. Example: when the dropdown text becomes "Other", the change
     * is logged, and it is written only if reasonText does not already hold "Other".
     */
    override fun onAfterTextChanged(string: Editable?) {
        val localViewModel = mViewModel
        if (localViewModel != null && string != null) {
            val reasonText = string.toString()
            val logService: LogService = localViewModel.logService
            logService.logDebug(
                "ReasonSelectionViewModel",
                "[MOB-2633] onReasonTextChanged($reasonText)"
            )
            val delegate: ReasonSelectionViewModelDelegate = localViewModel.delegate
            // Only push the text when it differs, to avoid feedback loops with the two-way binding
            if (delegate.reasonText?.value != reasonText) {
                delegate.reasonText?.setValue(reasonText)
            }
        }
    }

    override fun executeBindings() {
        // The flags are copied and reset under the lock. A change that arrives while views are
        // being updated therefore sets a fresh bit and schedules another pass instead of being
        // lost.
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        // These defaults stand for a missing view model or LiveData: null text, a null Uri and
        // false for the Booleans. safeUnbox likewise turns a null Boolean into false.
        var reasonTextGet: String? = null
        var customReasonGet: String? = null
        var imageUri: Uri? = null
        var reasonTitleGet = false
        var saveEnabledGet = false
        var isSaveInProgressGet = false
        var themeState: String? = null
        val localViewModel = mViewModel
        // 0x3f7 is every bit except 0x8, so a change reported only by the loading overlay skips
        // all LiveData reads. Each inner mask is one value's own bit plus 0x100 and 0x200.
        // Example: when only reasonText changes, the flags are 0x1, which matches 0x301 alone, so
        // only reasonText is re-read; the other locals keep their defaults and are never applied.
        if (dirtyFlags and 0x3f7L != 0L) {
            if (dirtyFlags and 0x301L != 0L) {
                val localDelegateReasonTextGetLiveData = localViewModel?.delegate?.reasonText
                // Registration slot 0 is the localFieldId that onFieldChange later receives, which
                // ties this LiveData to bit 0x1. Registering a different instance replaces the old
                // observation.
                updateLiveDataRegistration(0, localDelegateReasonTextGetLiveData)
                reasonTextGet = localDelegateReasonTextGetLiveData?.value
            }
            if (dirtyFlags and 0x302L != 0L) {
                val localDelegateCustomReasonLiveData = localViewModel?.delegate?.customReason
                updateLiveDataRegistration(1, localDelegateCustomReasonLiveData)
                customReasonGet = localDelegateCustomReasonLiveData?.value
            }
            if (dirtyFlags and 0x304L != 0L) {
                val localReasonTitleIsNotArbitraryLiveData = localViewModel?.reasonTitle
                updateLiveDataRegistration(2, localReasonTitleIsNotArbitraryLiveData)
                reasonTitleGet =
                    safeUnbox(localReasonTitleIsNotArbitraryLiveData?.value)
            }
            if (dirtyFlags and 0x310L != 0L) {
                val localFtUserThemeLiveData = localViewModel?.themeState
                updateLiveDataRegistration(4, localFtUserThemeLiveData)
                themeState = localFtUserThemeLiveData?.value
            }
            if (dirtyFlags and 0x320L != 0L) {
                val localViewImageUriLiveData = localViewModel?.imageUriSource
                updateLiveDataRegistration(5, localViewImageUriLiveData)
                imageUri = localViewImageUriLiveData?.value
            }
            if (dirtyFlags and 0x340L != 0L) {
                val localSaveEnabledLiveData = localViewModel?.saveEnabled
                updateLiveDataRegistration(6, localSaveEnabledLiveData)
                saveEnabledGet =
                    safeUnbox(localSaveEnabledLiveData?.value)
            }
            if (dirtyFlags and 0x380L != 0L) {
                val localDelegateIsSaveInProgressLiveData = localViewModel?.delegate?.isSaveInProgress
                updateLiveDataRegistration(7, localDelegateIsSaveInProgressLiveData)
                isSaveInProgressGet =
                    safeUnbox(localDelegateIsSaveInProgressLiveData?.value)
            }
        }
        // Theme colour goes to the submit button, app bar, both input layouts, the overlay
        // indicator and the fab together, so one themeState change restyles all of them in one
        // pass.
        if (dirtyFlags and 0x310L != 0L) {
            applyPrimary(submitButton, themeState)
            applyBackgroundColor(appBar, themeState)
            applyTextInputColors(reasonInputLayout, themeState)
            loadingOverlay.setIndicatorColor(themeState)
            applyTextInputColors(commentInputLayout, themeState)
            applyPrimaryColor(fab, themeState)
        }
        if (dirtyFlags and 0x304L != 0L) {
            reasonInputLayout.setVisible(reasonTitleGet)
        }
        if (dirtyFlags and 0x380L != 0L) {
            loadingOverlay.root.setVisible(isSaveInProgressGet)
        }
        // This block runs only on a full invalidation. Insets, text watchers and the fab click
        // listener are therefore attached once per invalidateAll rather than on every value
        // change.
        if (dirtyFlags and 0x200L != 0L) {
            InsetterBindingAdapters.a(contentLayout, false, true, false, false, true, false, false)
            TextViewBindingAdapter.setTextWatcher(reasonDropdown, null, null, textChangedListener, null)
            TextViewBindingAdapter.setTextWatcher(
                reasonInput,
                null,
                null,
                null,
                reasonTextListener
            )
            fab.setOnClickListener(clickListener)
            InsetterBindingAdapters.a(toolbar, false, false, false, false, true, false, false)
        }
        if (dirtyFlags and 0x320L != 0L) {
            iconImage.loadUri(imageUri)
        }
        // Setting text on reasonDropdown fires its text watcher, which calls onAfterTextChanged.
        // The equality check there stops the same value from being written straight back.
        if (dirtyFlags and 0x301L != 0L) {
            TextViewBindingAdapter.setText(reasonDropdown, reasonTextGet)
        }
        if (dirtyFlags and 0x302L != 0L) {
            // TextViewBindingAdapter.setText leaves the field alone when the text is unchanged, so
            // values echoed back through reasonTextListener do not reset the input.
            TextViewBindingAdapter.setText(reasonInput, customReasonGet)
        }
        if (dirtyFlags and 0x340L != 0L) {
            fab.isEnabled = saveEnabledGet
        }
        // The included overlay runs its own pending bindings after this binding's views are
        // updated.
        executeBindingsOn(loadingOverlay)
    }

    /**
     * Work is pending if this binding has any dirty bit set or the included overlay reports
     * pending bindings of its own.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        if (loadingOverlay.hasPendingBindings()) {
            return true
        }
        return false
    }

    /**
     * The flags are replaced with 0x200 rather than OR-ed with it, since that bit alone already
     * matches every mask in executeBindings. The overlay is invalidated as well.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x200L
        }
        loadingOverlay.invalidateAll()
        requestRebind()
    }

    /**
     * localFieldId is the registration slot used in executeBindings, with slot 3 for the overlay.
     * Each handler sets that slot's dirty bit and returns true, which requests a rebind; unknown
     * slots return false.
     */
    override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeViewModelDelegateReasonText(
                observable as MutableLiveData<String?>?,
                fieldId
            )
            1 -> return onChangeViewModelDelegateCustomReason(
                observable as MutableLiveData<String?>?,
                fieldId
            )
            2 -> return onChangeViewModelReasonTitle(observable as LiveData<Boolean?>?, fieldId)
            3 -> return onChangeLoadingOverlay(observable as LoadingOverlayBinding?, fieldId)
            4 -> return onChangeViewModelThemeState(observable as LiveData<String?>?, fieldId)
            5 -> return onChangeViewModelImageUriSource(observable as LiveData<Uri?>?, fieldId)
            6 -> return onChangeViewModelSaveEnabled(observable as LiveData<Boolean?>?, fieldId)
            7 -> return onChangeViewModelDelegateIsSaveInProgress(
                observable as LiveData<Boolean?>?,
                fieldId
            )
        }
        return false
    }

    private fun onChangeViewModelDelegateReasonText(
        delegateReasonText: MutableLiveData<String?>?,
        fieldId: Int
    ): Boolean {
        // Only fieldId 0 marks the bit, and any other property id is ignored. The other handlers
        // below follow the same pattern with their own bits.
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x1L
        }
        return true
    }

    private fun onChangeViewModelDelegateCustomReason(
        delegateCustomReason: MutableLiveData<String?>?,
        fieldId: Int
    ): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x2L
        }
        return true
    }

    private fun onChangeViewModelReasonTitle(reasonTitle: LiveData<Boolean?>?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x4L
        }
        return true
    }

    private fun onChangeLoadingOverlay(LoadingOverlay: LoadingOverlayBinding?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x8L
        }
        return true
    }

    private fun onChangeViewModelThemeState(themeState: LiveData<String?>?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x10L
        }
        return true
    }

    private fun onChangeViewModelImageUriSource(imageUriSource: LiveData<Uri?>?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x20L
        }
        return true
    }

    private fun onChangeViewModelSaveEnabled(saveEnabled: LiveData<Boolean?>?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x40L
        }
        return true
    }

    private fun onChangeViewModelDelegateIsSaveInProgress(
        delegateIsSaveInProgress: LiveData<Boolean?>?,
        fieldId: Int
    ): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x80L
        }
        return true
    }

    /**
     * The overlay gets the same lifecycle owner, so its own LiveData observations start and stop
     * with this screen.
     */
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        loadingOverlay.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * Setting the view model marks 0x100, which matches every value mask in executeBindings. All
     * LiveData are then re-read and re-registered against the new instance. Any other variable id
     * returns false.
     */
    override fun setVariable(fieldId: Int, any: Any?): Boolean {
        var added = true
        when (fieldId) {
            // Binding id of the viewModel variable
            42 -> {
                mViewModel = any as ReasonSelectionViewModel?
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x100L
                }
                notifyPropertyChanged(42)
                super.requestRebind()
            }
            else -> added = false
        }
        return added
    }

    /**
     * includedLayouts tells mapBindings that the root, index 0, includes view_loading_overlay into
     * slot 11. indexByViewId puts the placeholder_icon view into slot 12.
     */
    companion object {
        private val includedLayouts: ViewDataBinding.IncludedLayouts
        val indexByViewId: SparseIntArray
        init {
            includedLayouts = ViewDataBinding.IncludedLayouts(13)
            includedLayouts.setIncludes(
                0,
                arrayOf("view_loading_overlay"),
                intArrayOf(
                    11
                ),
                intArrayOf(
                    R.layout.view_loading_overlay
                )
            )
            indexByViewId = SparseIntArray()
            indexByViewId.put(R.id.placeholder_icon, 12)
        }
    }
}
