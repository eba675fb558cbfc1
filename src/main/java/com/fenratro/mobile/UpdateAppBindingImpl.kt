/*
 * Binds an UpdateAppViewModel to the update screen's views and turns taps into view model events.
 * Each of nine observable view model fields owns one bit of mDirtyFlags, a new view model owns
 * 0x200 and a full rebind owns 0x400; change callbacks, setVariable and invalidateAll only set
 * bits and request a rebind. executeBindings then takes and clears the bits under the lock,
 * re-reads the fields whose mask matches, re-registers their observers and writes the values into
 * the views. Taps on the three clickable views reach _internalCallbackOnClick, which logs the
 * action and posts an event on the view model's mutableEvents.
 */
package com.fenratro.mobile

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.ViewDataBindingKtx
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LiveData
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.fenratro.core.shared.PreferenceManager
import com.fenratro.mobile.feature.update.AppUpdateService
import com.fenratro.mobile.feature.update.ShouldUpdateResult
import com.fenratro.mobile.feature.update.UpdateAppViewModel
import com.fenratro.mobile.feature.update.FenratroAppUpdateService
import com.fenratro.mobile.generated.callback.OnClickListener
import com.fenratro.mobile.shared.Consumable
import com.fenratro.mobile.shared.binding.adapters.setImageResourceIfNonZero
import com.fenratro.mobile.shared.binding.adapters.setTextRes
import com.fenratro.mobile.shared.binding.adapters.setVisible
import com.fenratro.mobile.shared.color.StyleAwareMaterialButton
import com.fenratro.mobile.shared.color.applyPrimary
import com.fenratro.mobile.shared.color.applyPrimaryColor
import com.fenratro.storage.PreferenceManagerImpl
import java.time.OffsetDateTime
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Acts as its own click Listener: each OnClickListener built in the constructor calls back into
 * _internalCallbackOnClick with its number.
 */
class UpdateAppBindingImpl : UpdateAppBinding, OnClickListener.Listener {

    /**
     * The image view from slot 1; the other bound views are handed to the superclass, which
     * exposes them as btnDismiss, tvTitle and so on.
     */
    val mboundView1: ImageView

    /**
     * Created once in the constructor and attached to the views only when the full-rebind bit
     * 0x400 is set.
     */
    val mCallback2: OnClickListener
    val mCallback3: OnClickListener
    val mCallback1: OnClickListener

    /**
     * Pending-update bits: 0x1 imageResId, 0x2 laterButtonResId, 0x4 laterButtonVisible, 0x8
     * footerResId, 0x10 titleResId, 0x20 title, 0x40 primaryColor, 0x80 messageResId, 0x100
     * updateButtonVisible, 0x200 view model replaced, 0x400 full rebind. Starts with every bit
     * set, but the constructor's invalidateAll overwrites it with 0x400; every read and write
     * happens inside synchronized(this).
     */
    var mDirtyFlags: Long = -1L

    /**
     * mapBindings fills an array of 12 view slots from the layout; the id table in the companion
     * puts the three guides at 9 to 11, while the constructor reads only slots 0 to 8.
     */
    constructor(root: View, bindingComponent: DataBindingComponent?) : this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds))

    private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any>)
            : // initialize
        super(bindingComponent, root
    , bindings[7] as StyleAwareMaterialButton
    , bindings[6] as ExtendedFloatingActionButton
    , bindings[8] as TextView
    , bindings[5] as TextView
    , bindings[2] as TextView
    , bindings[4] as TextView
    , bindings[3] as TextView
    ) {
        // Each view's tag is reset to null once the view is held in a field.
        this.btnDismiss.setTag(null)
        this.extendedFab.setTag(null)
        this.innerContent.setTag(null)
        (bindings[0] as ScrollView).setTag(null)
        this.mboundView1 = bindings[1] as ImageView
        this.mboundView1.setTag(null)
        this.tvContent.setTag(null)
        this.tvSubtitle.setTag(null)
        this.tvSubtitle2.setTag(null)
        this.tvTitle.setTag(null)
        // Stores this binding on the root view so the binding can later be looked up from that
        // view.
        setRootTag(root)
        // listeners
        mCallback2 = OnClickListener(this, 2)
        // The numbers given here are the callbackArg values that _internalCallbackOnClick switches on.
        mCallback3 = OnClickListener(this, 3)
        mCallback1 = OnClickListener(this, 1)
        // Sets only the full-rebind bit, so the first executeBindings attaches the listeners and
        // fills every view, since every mask there includes 0x400.
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Plain assignment rather than OR drops any pending field bits; nothing is lost
            // because 0x400 alone makes every section of executeBindings run.
            mDirtyFlags = 1024
        }
        // Asks the binding to schedule executeBindings instead of updating the views inside this
        // call.
        requestRebind()
    }

    /**
     * True from the moment any bit is set until executeBindings takes and clears the flags.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * Called by the observers registered in executeBindings; localFieldId is the slot number
     * passed to the registration call, so slot 5 is title and leads to bit 0x20. The return value
     * tells the caller whether a rebind is needed, and an unknown slot returns false.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeViewModelImageResId(`object` as MutableStateFlow<Int>?, fieldId)
            }
            1 -> {
                return onChangeViewModelLaterButtonResId(`object` as MutableStateFlow<Int?>?, fieldId)
            }
            2 -> {
                return onChangeViewModelLaterButtonVisible(`object` as MutableStateFlow<Boolean>?, fieldId)
            }
            3 -> {
                return onChangeViewModelFooterResId(`object` as MutableStateFlow<Int?>?, fieldId)
            }
            4 -> {
                return onChangeViewModelTitleResId(`object` as MutableStateFlow<Int>?, fieldId)
            }
            5 -> {
                return onChangeViewModelTitle(`object` as MutableStateFlow<String?>?, fieldId)
            }
            6 -> {
                return onChangeViewModelPrimaryColor(`object` as LiveData<String?>?, fieldId)
            }
            7 -> {
                return onChangeViewModelMessageResId(`object` as MutableStateFlow<Int>?, fieldId)
            }
            8 -> {
                return onChangeViewModelUpdateButtonVisible(`object` as MutableStateFlow<Boolean>?, fieldId)
            }
        }
        return false
    }
    private fun onChangeViewModelImageResId(
        viewModelImageResId: MutableStateFlow<Int>?,
        fieldId: Int
    ): Boolean {
        // Only a whole-value change (BR._all) marks the field dirty; any other fieldId leaves the
        // flags alone and returns false. The eight handlers below follow the same pattern, each
        // with its own bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }
    private fun onChangeViewModelFooterResId(
        viewModelFooterResId: MutableStateFlow<Int?>?,
        fieldId: Int
    ): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8L
            }
            return true
        }
        return false
    }
    private fun onChangeViewModelLaterButtonVisible(
        viewModelLaterButtonVisible: MutableStateFlow<Boolean>?,
        fieldId: Int
    ): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
            }
            return true
        }
        return false
    }
    private fun onChangeViewModelMessageResId(
        viewModelMessageResId: MutableStateFlow<Int>?,
        fieldId: Int
    ): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x80L
            }
            return true
        }
        return false
    }
    private fun onChangeViewModelTitleResId(
        viewModelTitleResId: MutableStateFlow<Int>?,
        fieldId: Int
    ): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10L
            }
            return true
        }
        return false
    }
    private fun onChangeViewModelTitle(
        viewModelTitle: MutableStateFlow<String?>?,
        fieldId: Int
    ): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x20L
            }
            return true
        }
        return false
    }
    private fun onChangeViewModelPrimaryColor(
        viewModelPrimaryColor: LiveData<String?>?,
        fieldId: Int
    ): Boolean {
        // primaryColor is LiveData rather than a StateFlow, yet it is marked dirty the same way.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x40L
            }
            return true
        }
        return false
    }
    private fun onChangeViewModelLaterButtonResId(
        viewModelLaterButtonResId: MutableStateFlow<Int?>?,
        fieldId: Int
    ): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }
    private fun onChangeViewModelUpdateButtonVisible(
        viewModelUpdateButtonVisible: MutableStateFlow<Boolean>?,
        fieldId: Int
    ): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x100L
            }
            return true
        }
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean  {
        // Any other variable id returns false, which tells the caller this binding does not hold
        // that variable.
        var variableSet = true
        // 42 is the binding variable id of the view model
        if (42 == variableId) {
            this.mViewModel = variable as UpdateAppViewModel?
            synchronized(this) {
                // Because bit 0x200 is part of every field mask in executeBindings, all nine
                // fields are re-read from the new view model and their observers are moved to its
                // flows; the listeners stay as they are because 0x400 remains clear.
                mDirtyFlags = mDirtyFlags or 0x200L
            }
            notifyPropertyChanged(42)
            super.requestRebind()
        }
        else {
            variableSet = false
        }
        return variableSet
    }

    public override fun executeBindings(): Unit {
        val dirtyFlags: Long
        // Reading and clearing in one locked step means a change reported while the views are
        // being updated sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        // Defaults for a skipped section; no default ever reaches a view, because each write below
        // checks the same mask as the matching read.
        var androidxDatabindingViewDataBindingSafeUnboxViewModelImageResId: Int = 0
        var androidxDatabindingViewDataBindingSafeUnboxViewModelLaterButtonResId: Int = 0
        var androidxDatabindingViewDataBindingSafeUnboxViewModelLaterButtonVisible: Boolean = false
        var androidxDatabindingViewDataBindingSafeUnboxViewModelFooterResId: Int = 0
        var androidxDatabindingViewDataBindingSafeUnboxViewModelTitleResId: Int = 0
        var viewModelTitleGetValue: String? = null
        var viewModelPrimaryColorGetValue: String? = null
        var androidxDatabindingViewDataBindingSafeUnboxViewModelMessageResId: Int = 0
        var androidxDatabindingViewDataBindingSafeUnboxViewModelUpdateButtonVisible: Boolean = false
        val viewModel = mViewModel
        // Worked case: if only title changed, dirtyFlags is 0x20; 0x601 and 0x20 gives 0, so this
        // read and the image update are skipped, while both 0x620 blocks run.
        if ((dirtyFlags and 0x601L) != 0L) {
            // read viewModel.imageResId
            val viewModelImageResId = viewModel?.imageResId
            // Points slot 0 at the current view model's flow, so its later emissions reach
            // onFieldChange as localFieldId 0.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelImageResId)

            // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.imageResId.getValue())
            androidxDatabindingViewDataBindingSafeUnboxViewModelImageResId = ViewDataBinding.safeUnbox(viewModelImageResId?.value)
        }
        // laterButtonResId holds Int?; safeUnbox turns a null value, or a null view model, into 0,
        // and the Boolean fields into false the same way.
        if ((dirtyFlags and 0x602L) != 0L) {
            // read viewModel.laterButtonResId
            val viewModelLaterButtonResId = viewModel?.laterButtonResId
            ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelLaterButtonResId)

            // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.laterButtonResId.getValue())
            androidxDatabindingViewDataBindingSafeUnboxViewModelLaterButtonResId = ViewDataBinding.safeUnbox(viewModelLaterButtonResId?.value)
        }
        if ((dirtyFlags and 0x604L) != 0L) {
            // read viewModel.laterButtonVisible
            val viewModelLaterButtonVisible = viewModel?.laterButtonVisible
            ViewDataBindingKtx.updateStateFlowRegistration(this, 2, viewModelLaterButtonVisible)

            // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.laterButtonVisible.getValue())
            androidxDatabindingViewDataBindingSafeUnboxViewModelLaterButtonVisible = ViewDataBinding.safeUnbox(viewModelLaterButtonVisible?.value)
        }
        if ((dirtyFlags and 0x608L) != 0L) {
            // read viewModel.footerResId
            val viewModelFooterResId = viewModel?.footerResId
            ViewDataBindingKtx.updateStateFlowRegistration(this, 3, viewModelFooterResId)

            // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.footerResId.getValue())
            androidxDatabindingViewDataBindingSafeUnboxViewModelFooterResId = ViewDataBinding.safeUnbox(viewModelFooterResId?.value)
        }
        if ((dirtyFlags and 0x610L) != 0L) {
            // read viewModel.titleResId
            val viewModelTitleResId = viewModel?.titleResId
            ViewDataBindingKtx.updateStateFlowRegistration(this, 4, viewModelTitleResId)

            // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.titleResId.getValue())
            androidxDatabindingViewDataBindingSafeUnboxViewModelTitleResId = ViewDataBinding.safeUnbox(viewModelTitleResId?.value)
        }
        if ((dirtyFlags and 0x620L) != 0L) {
            // read viewModel.title
            val viewModelTitle = viewModel?.title
            ViewDataBindingKtx.updateStateFlowRegistration(this, 5, viewModelTitle)

            // read viewModel.title.getValue()
            viewModelTitleGetValue = viewModelTitle?.value
        }
        if ((dirtyFlags and 0x640L) != 0L) {
            // read viewModel.primaryColor
            val viewModelPrimaryColor = viewModel?.primaryColor
            // LiveData is registered through updateLiveDataRegistration instead of the StateFlow
            // helper, under slot 6.
            updateLiveDataRegistration(6, viewModelPrimaryColor)

            // read viewModel.primaryColor.getValue()
            viewModelPrimaryColorGetValue = viewModelPrimaryColor?.value
        }
        if ((dirtyFlags and 0x680L) != 0L) {
            // read viewModel.messageResId
            val viewModelMessageResId = viewModel?.messageResId
            ViewDataBindingKtx.updateStateFlowRegistration(this, 7, viewModelMessageResId)

            // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.messageResId.getValue())
            androidxDatabindingViewDataBindingSafeUnboxViewModelMessageResId = ViewDataBinding.safeUnbox(viewModelMessageResId?.value)
        }
        // 0x700 is the updateButtonVisible bit 0x100 together with the new-view-model bit 0x200
        // and the full-rebind bit 0x400.
        if ((dirtyFlags and 0x700L) != 0L) {
            // read viewModel.updateButtonVisible
            val viewModelUpdateButtonVisible = viewModel?.updateButtonVisible
            ViewDataBindingKtx.updateStateFlowRegistration(this, 8, viewModelUpdateButtonVisible)

            // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.updateButtonVisible.getValue())
            androidxDatabindingViewDataBindingSafeUnboxViewModelUpdateButtonVisible = ViewDataBinding.safeUnbox(viewModelUpdateButtonVisible?.value)
        }
        // Listeners are set only on a full rebind. A new view model does not reset them, because
        // _internalCallbackOnClick reads mViewModel at click time.
        if ((dirtyFlags and 0x400L) != 0L) {
            this.btnDismiss.setOnClickListener(mCallback2)
            this.extendedFab.setOnClickListener(mCallback1)
            this.innerContent.setOnClickListener(mCallback3)
        }
        // Both buttons take the same color string, which is null when there is no view model or
        // the LiveData holds no value yet.
        if ((dirtyFlags and 0x640L) != 0L) {
            applyPrimary(this.btnDismiss, viewModelPrimaryColorGetValue)
            applyPrimaryColor(this.extendedFab, viewModelPrimaryColorGetValue)
        }
        if ((dirtyFlags and 0x604L) != 0L) {
            this.btnDismiss.setVisible(androidxDatabindingViewDataBindingSafeUnboxViewModelLaterButtonVisible)
        }
        if ((dirtyFlags and 0x602L) != 0L) {
            this.btnDismiss.setTextRes(androidxDatabindingViewDataBindingSafeUnboxViewModelLaterButtonResId)
        }
        if ((dirtyFlags and 0x700L) != 0L) {
            this.innerContent.setVisible(androidxDatabindingViewDataBindingSafeUnboxViewModelUpdateButtonVisible)
        }
        if ((dirtyFlags and 0x601L) != 0L) {
            this.mboundView1.setImageResourceIfNonZero(androidxDatabindingViewDataBindingSafeUnboxViewModelImageResId)
        }
        if ((dirtyFlags and 0x608L) != 0L) {
            // tvContent, tvSubtitle and tvSubtitle2 are given string resource ids, while tvTitle
            // below gets a plain string from viewModel.title.
            this.tvContent.setText(androidxDatabindingViewDataBindingSafeUnboxViewModelFooterResId)
        }
        if ((dirtyFlags and 0x610L) != 0L) {
            this.tvSubtitle.setText(androidxDatabindingViewDataBindingSafeUnboxViewModelTitleResId)
        }
        if ((dirtyFlags and 0x680L) != 0L) {
            this.tvSubtitle2.setText(androidxDatabindingViewDataBindingSafeUnboxViewModelMessageResId)
        }
        if ((dirtyFlags and 0x620L) != 0L) {
            TextViewBindingAdapter.setText(this.tvTitle, viewModelTitleGetValue)
        }
    }
    // Listener Stub Implementations
    override fun _internalCallbackOnClick(viewId: View?, callbackArg: Int): Unit  {
        // localize variables for thread safety
        val viewModel = mViewModel
        // 1 comes from extendedFab, 2 from btnDismiss and 3 from innerContent, matching the
        // listeners attached in executeBindings. Each branch does nothing while no view model is
        // set.
        when(callbackArg) {
            1 -> {
                if (viewModel != null) {
                    viewModel.logUpdateMessageAction("update")
                    viewModel.mutableEvents.value = Consumable(UpdateAppViewModel.Event.UpdateApp)
                }
            }
            2 -> {
                if (viewModel != null) {
                    val events = viewModel.mutableEvents
                    // Both branches below need the service to be a FenratroAppUpdateService and
                    // its preference manager a PreferenceManagerImpl, since the casts throw for
                    // other types.
                    val appUpdateService: AppUpdateService = viewModel.appUpdateService
                    // initState is lateinit and throws when read before it was set
                    val initState: ShouldUpdateResult = viewModel.initState
                    val closeEvent = UpdateAppViewModel.Event.Close
                    // Mandatory and recommended updates write the current time as an ISO-8601
                    // string into separate preferences, then post Close; any other initState falls
                    // through with no log, no saved time and no event.
                    if (initState is ShouldUpdateResult.MandatoryUpdate) {
                        viewModel.logUpdateMessageAction("not_now")
                        val preferenceManager: PreferenceManager = (appUpdateService as FenratroAppUpdateService).preferenceManager
                        val now = OffsetDateTime.now().toString()
                        (preferenceManager as PreferenceManagerImpl).mandatoryUpdateLastShown = now
                        events.value = Consumable(closeEvent)
                        return
                    }
                    if (initState is ShouldUpdateResult.RecommendedUpdate) {
                        viewModel.logUpdateMessageAction("not_now")
                        val preferenceManager: PreferenceManager = (appUpdateService as FenratroAppUpdateService).preferenceManager
                        val now = OffsetDateTime.now().toString()
                        (preferenceManager as PreferenceManagerImpl).recommendedUpdateLastShown = now
                        events.value = Consumable(closeEvent)
                        return
                    }
                }
            }
            // Logs "dont_show_again" and posts OpenHelpLink; unlike the dismiss branch, no
            // preference is written here.
            3 -> {
                if (viewModel != null) {
                    viewModel.logUpdateMessageAction("dont_show_again")
                    viewModel.mutableEvents.value = Consumable(UpdateAppViewModel.Event.OpenHelpLink)
                }
            }
        }
    }
    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()
        init {
            // These three guides take slots 9 to 11 of the 12-slot array built in the first
            // constructor, and no field keeps them.
            sViewsWithIds.put(R.id.guide_start, 9)
            sViewsWithIds.put(R.id.guide_end, 10)
            sViewsWithIds.put(R.id.guide_center, 11)
        }
    }
}
