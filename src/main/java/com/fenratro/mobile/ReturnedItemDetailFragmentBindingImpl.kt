/*
 * Binds the returned-item detail screen to a ReturnedItemDetailViewModel. The three edit fields
 * are two-way bound to itemNumber, itemName and itemType, the type dropdown feeds itemReason
 * through a text watcher, and the floating button saves the item into the main view model's list.
 * Views come from the 18-slot array filled by mapBindings. Variable and LiveData changes set bits
 * in mDirtyFlags under a lock. executeBindings takes and clears those bits in one step and updates
 * only the views whose mask matches. It re-registers each LiveData it reads, so later changes come
 * back through onFieldChange.
 */
package com.fenratro.mobile

import android.text.Editable
import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import android.widget.ScrollView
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
import com.fenratro.mobile.databinding.ViewBottomInsetHandlerBinding
import com.fenratro.mobile.feature.rounds.roundstep.returnitem.ReturnedItemPayload
import com.fenratro.mobile.feature.rounds.roundstep.returnitem.detail.ReturnedItemDetailViewModel
import com.fenratro.mobile.generated.callback.AfterTextChanged
import com.fenratro.mobile.generated.callback.OnClickListener
import com.fenratro.mobile.shared.Consumable
import com.fenratro.mobile.shared.binding.adapters.setTextRes
import com.fenratro.mobile.shared.color.applyBackgroundColor
import com.fenratro.mobile.shared.color.applyPrimaryColor
import com.fenratro.mobile.shared.color.applyTextInputColors
import dev.chrisbanes.insetter.InsetterBindingAdapters

/**
 * The primary constructor receives the view array from mapBindings, and the slot numbers passed to
 * the superclass must match the layout's view order. If the layout changes without these indices,
 * a cast fails when the view is inflated.
 */
class ReturnedItemDetailFragmentBindingImpl private constructor(
    component: DataBindingComponent?,
    view: View,
    os: Array<Any?>
) : ReturnedItemDetailFragmentBinding(component, view
        , os[13] as ExtendedFloatingActionButton
        , os[1] as AppBarLayout
        , os[6] as TextInputLayout
        , os[8] as TextInputLayout
        , os[14] as ViewBottomInsetHandlerBinding
        , os[4] as TextInputLayout
        , os[2] as MaterialToolbar
        , os[10] as TextInputLayout
        ), OnClickListener.Listener, AfterTextChanged.Listener {

    /**
     * This is the public entry point. mapBindings walks the inflated hierarchy into 18 slots, uses
     * sIncludes to bind the included layout into slot 14, and uses sViewsWithIds to place views
     * known only by id into slots 15 to 17.
     */
    constructor(view: View, component: DataBindingComponent?) : this(component, view,
        ViewDataBinding.mapBindings(component, view, 18, sIncludes, sViewsWithIds))

    /**
     * This is the inverse side of the two-way binding on firstField: after a user edit, the
     * current text is copied into viewModel.itemNumber. Nothing is written when no view model is
     * set or its LiveData is null.
     */
    val firstFieldListener: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {

            val text: String = TextViewBindingAdapter.getTextString(firstField)
            viewModel?.let { viewModel ->
                val itemNumber = viewModel.itemNumber
                if (itemNumber != null) {
                    itemNumber.value = text
                }
            }
        }
    }
    /**
     * Same inverse step for secondField, writing the text into viewModel.itemName.
     */
    val secondFieldListener: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {

            val text: String = TextViewBindingAdapter.getTextString(secondField)
            viewModel?.let { viewModel ->
                val itemName = viewModel.itemName
                if (itemName != null) {
                    itemName.value = text
                }
            }
        }
    }
    /**
     * Same inverse step for thirdField, writing the text into viewModel.itemType.
     */
    val thirdFieldListener: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {

            val text: String = TextViewBindingAdapter.getTextString(thirdField)
            viewModel?.let { viewModel ->
                val itemType = viewModel.itemType
                if (itemType != null) {
                    itemType.value = text
                }
            }
        }
    }
    /**
     * Holds the pending-change bits, which are listed after executeBindings. It starts as all
     * ones, and invalidateAll in init narrows it to 0x100 before the first bind. It is read and
     * written only inside synchronized(this).
     */
    var mDirtyFlags: Long = -1L
    /**
     * These views, from slots 11, 3, 5, 7 and 9, have no field in the superclass, so they are kept
     * here after their tags are cleared in init.
     */
    val typeField: MaterialAutoCompleteTextView
    val scrollContainer: ScrollView
    val firstField: TextInputEditText
    val secondField: TextInputEditText
    val thirdField: TextInputEditText
    /**
     * These click and text-change relays are built once in init and route events back to
     * _internalCallbackOnClick and onAfterTextChanged on this binding.
     */
    val mCallback5: OnClickListener
    val mCallback6: AfterTextChanged

    init {
        this.fab.setTag(null)
        this.appBar.setTag(null)
        this.firstInputLayout.setTag(null)
        this.secondInputLayout.setTag(null)
        // Links the included inset binding to this one so that it is driven by this binding's
        // passes.
        setContainedBinding(bottomInsetHandler)
        (os[0] as CoordinatorLayout).setTag(null)
        typeField = os[11] as MaterialAutoCompleteTextView
        typeField.setTag(null)
        (os[12] as LinearLayout).setTag(null)
        scrollContainer = os[3] as ScrollView
        scrollContainer.setTag(null)
        firstField = os[5] as TextInputEditText
        firstField.setTag(null)
        secondField = os[7] as TextInputEditText
        secondField.setTag(null)
        thirdField = os[9] as TextInputEditText
        thirdField.setTag(null)
        this.thirdInputLayout.setTag(null)
        this.toolbar.setTag(null)
        this.fourthInputLayout.setTag(null)
        // Stores this binding as the root view's tag so the binding can be found from the view
        // later.
        setRootTag(view)
        // The 2 is handed back as callbackArg, and _internalCallbackOnClick does not branch on it.
        mCallback5 = OnClickListener(this, 2)
        mCallback6 = AfterTextChanged(this)
        // Schedules the first full bind. Listeners are attached only during that pass, because
        // 0x100 is set.
        invalidateAll()
    }

    /**
     * Only the 0x100 bit is set, but every mask in executeBindings includes it, so all views are
     * rebound and all listeners reattached. The included binding is invalidated too.
     */
    override fun invalidateAll() {
        synchronized(this) {
                    mDirtyFlags = 0x100L
        }
        bottomInsetHandler.invalidateAll()
        requestRebind()
    }

    /**
     * Reports pending work if any dirty bit is set here or if the included binding still has work
     * of its own.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
                    if (mDirtyFlags != 0L) return true
                }
                if (bottomInsetHandler.hasPendingBindings()) {
                    return true
                }
        return false
    }

    /**
     * Only the viewModel variable is accepted; any other id returns false and changes nothing.
     * Setting it adds 0x80, which every view-model mask contains, so the next pass re-reads and
     * re-registers all LiveData from the new model.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean  {
        var variableSet = true
        // 42 is the binding id of the viewModel variable
        if (42 == variableId) {
            viewModel = variable as ReturnedItemDetailViewModel?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x80L
            }
            notifyPropertyChanged(42)
            super.requestRebind()
        }
        else {
            variableSet = false
        }
                return variableSet
    }

        /**
         * Passes the owner on to the included binding as well, so its observers follow the same
         * lifecycle.
         */
        override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
            super.setLifecycleOwner(lifecycleOwner)
            bottomInsetHandler.setLifecycleOwner(lifecycleOwner)
        }

    /**
     * Dispatches on the slot given to updateLiveDataRegistration. It returns true only when a bit
     * was set, which makes the base class schedule a rebind; unknown slots return false.
     */
    public override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            INDEX_ITEM_ID_HINT_VISIBLE -> {
                return onChangeItemIdHintVisible(observable as LiveData<Int>?, fieldId)
            }
            INDEX_BOTTOM_INSET_HANDLER -> {
                return onChangeBottomInsetHandler(observable as ViewBottomInsetHandlerBinding?, fieldId)
            }
            INDEX_ITEM_NAME -> {
                return onChangeItemName(observable as MutableLiveData<String>?, fieldId)
            }
            INDEX_ITEM_TYPE -> {
                return onChangeItemType(observable as MutableLiveData<String>?, fieldId)
            }
            INDEX_ITEM_ID_LABEL_VISIBLE -> {
                return onChangeItemIdLabelVisible(observable as LiveData<Int>?, fieldId)
            }
            INDEX_RETURNED_ITEMS -> {
                return onChangeReturnedItems(observable as LiveData<String>?, fieldId)
            }
            INDEX_ITEM_NUMBER -> {
                return onChangeItemNumber(observable as MutableLiveData<String>?, fieldId)
            }
        }
        return false
    }
    /**
     * Each change handler reacts only to BR._all, which is what LiveData changes report, and sets
     * its own bit. Here 0x1 re-runs the fab text update.
     */
    private fun onChangeItemIdHintVisible(Viewmodel_idHintVisible: LiveData<Int>?, fieldId: Int): Boolean {
        when (fieldId) {
            BR._all -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L
                }
                return true
            }
        }
        return false
    }
    /**
     * Sets 0x2, which no mask in executeBindings tests. The included binding is refreshed anyway
     * by executeBindingsOn at the end of every pass.
     */
    private fun onChangeBottomInsetHandler(BottomInsetHandler: ViewBottomInsetHandlerBinding?, fieldId: Int): Boolean {
        when (fieldId) {
            BR._all -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x2L
                }
                return true
            }
        }
        return false
    }
    /**
     * 0x4 drives the text of secondField.
     */
    private fun onChangeItemName(Viewmodel_itemName: MutableLiveData<String>?, fieldId: Int): Boolean {
        when (fieldId) {
            BR._all -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x4L
                }
                return true
            }
        }
        return false
    }
    /**
     * 0x8 drives the text of thirdField.
     */
    private fun onChangeItemType(Viewmodel_itemType: MutableLiveData<String>?, fieldId: Int): Boolean {
        when (fieldId) {
            BR._all -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x8L
                }
                return true
            }
        }
        return false
    }
    /**
     * 0x10 drives the toolbar title.
     */
    private fun onChangeItemIdLabelVisible(Viewmodel_idLabelVisible: LiveData<Int>?, fieldId: Int): Boolean {
        when (fieldId) {
            BR._all -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x10L
                }
                return true
            }
        }
        return false
    }
    /**
     * 0x20 drives the colour calls on the fab, the app bar and the four input layouts.
     */
    private fun onChangeReturnedItems(Viewmodel_returnedItems: LiveData<String>?, fieldId: Int): Boolean {
        when (fieldId) {
            BR._all -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x20L
                }
                return true
            }
        }
        return false
    }
    /**
     * 0x40 drives the text of firstField.
     */
    private fun onChangeItemNumber(Viewmodel_itemNumber: MutableLiveData<String>?, fieldId: Int): Boolean {
        when (fieldId) {
            BR._all -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x40L
                }
                return true
            }
        }
        return false
    }

    /**
     * Handles the fab click. When all four inputs are null or blank, it emits
     * NotifyAboutMandatoryField and saves nothing. Otherwise it builds a payload, stores it in the
     * main view model, and only then emits Done.
     */
    override fun _internalCallbackOnClick(sourceView: View, callbackArg: Int) {
        // Case ViewModel.
        val viewModel = viewModel
        if (viewModel != null) {
            val events = viewModel.mutableEvents
            val itemReason = viewModel.reasonInput
            val itemType = viewModel.itemType
            val itemName = viewModel.itemName
            (viewModel.logService as FenratroLogService).logUserAction("ReturnedItemDetailViewModel", "onCtaClicked")
            val itemNumber = viewModel.itemNumber
            // Example: number, name and type are blank but the reason holds text. The condition is
            // false, so a payload with three blank or null fields is still saved.
            if (itemNumber.value.isNullOrBlank() && itemName.value.isNullOrBlank() && itemType.value.isNullOrBlank() && itemReason.value.isNullOrBlank()) {
                events.value = ReturnedItemDetailViewModel.Event.NotifyAboutMandatoryField
            } else {
                val payload = ReturnedItemPayload(itemNumber.value, itemName.value, itemType.value, itemReason.value)
                val itemId = viewModel.itemId
                val mainViewModel = viewModel.mainViewModel

                // With an itemId, the entry whose uniqueId matches keeps its position and is
                // replaced. An id with no match, or no id at all, appends through addItem.
                if (itemId != null) {
                    val mutableItems = mainViewModel.mutableItems
                    val mutableItemIndex = mainViewModel.items.value.orEmpty().indexOfFirst { it.uniqueId == itemId }

                    if (mutableItemIndex == -1) {
                        mainViewModel.addItem(payload)
                    } else {
                        // The list is copied, changed and assigned back as a new value so that
                        // observers of mutableItems see the change. For index 2 in a five-item
                        // list, element 2 is removed and the payload is inserted at 2, so the size
                        // stays five.
                        val newItems = mutableItems.value.orEmpty().toMutableList()
                        newItems.removeAt(mutableItemIndex)
                        newItems.add(mutableItemIndex, payload)
                        mutableItems.value = newItems
                    }
                } else {
                    mainViewModel.addItem(payload)
                }

                events.value = ReturnedItemDetailViewModel.Event.Done
            }
        }
    }
    /**
     * Runs after each edit of typeField and ignores a null editable or a missing view model. Each
     * new text is logged and stored in itemReason.
     */
    override fun onAfterTextChanged(editable: Editable?) {
        // Case ViewModel.
        val viewModel = viewModel
        if (viewModel != null) {
            editable?.let {

                val value = editable.toString()
                (viewModel.logService as FenratroLogService).logUserAction("ReturnedItemDetailViewModel", "onTypeChanged, type: $value")
                viewModel.itemReason.value = value
            }
        }
    }
    /**
     * The dirty bits are copied and cleared under the lock, so changes that arrive during this
     * pass are kept for the next one. Each section tests its own bit together with 0x80 and 0x100,
     * so a new view model or a full invalidate refreshes everything.
     */
    public override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        var itemNumberValue : String? = null
        var itemIdLabelVisibleInteger : Int = 0
        var viewmodelItemTypeValue : String? = null
        var itemIdHintVisibleInteger : Int = 0
        var viewmodelItemNameValue : String? = null
        var viewModelReturnedItemsValue : String? = null
        var viewModel = viewModel
        // 0x1fd is every bit except 0x2, so a change only in the included binding skips all
        // view-model reads.
        if ((0x1fdL and dirtyFlags) != 0L) {
            // Case ViewModel.
            if ((dirtyFlags and 0x181L) != 0L) {
                    // read Viewmodel.idHintVisible
                var viewmodelIdHintVisibleInteger : Int? = null
                var viewmodelIdHintVisible : LiveData<Int>? = null
                if (viewModel != null) {
                    viewmodelIdHintVisible = viewModel.idHintVisible
                }
                // Registering again moves the observer to the current LiveData, or drops it when
                // that is null, so a replaced view model stops pushing old values.
                updateLiveDataRegistration(INDEX_ITEM_ID_HINT_VISIBLE, viewmodelIdHintVisible)


                if (viewmodelIdHintVisible != null) {
                    viewmodelIdHintVisibleInteger = viewmodelIdHintVisible.value
                }
                // A missing LiveData or a null value unboxes to 0, which then reaches setTextRes
                // below.
                itemIdHintVisibleInteger = ViewDataBinding.safeUnbox(viewmodelIdHintVisibleInteger)
            }
            if ((dirtyFlags and 0x184L) != 0L) {
                    // read Viewmodel.itemName
                var viewmodelItemName : MutableLiveData<String>? = null
                if (viewModel != null) {
                    viewmodelItemName = viewModel.itemName
                }
                updateLiveDataRegistration(INDEX_ITEM_NAME, viewmodelItemName)


                if (viewmodelItemName != null) {
                    viewmodelItemNameValue = viewmodelItemName.value
                }
            }
            if ((dirtyFlags and 0x188L) != 0L) {
                    // read Viewmodel.itemType
                var viewmodelItemType : MutableLiveData<String>? = null
                if (viewModel != null) {
                    viewmodelItemType = viewModel.itemType
                }
                updateLiveDataRegistration(INDEX_ITEM_TYPE, viewmodelItemType)


                if (viewmodelItemType != null) {
                    viewmodelItemTypeValue = viewmodelItemType.value
                }
            }
            if ((dirtyFlags and 0x190L) != 0L) {
                    // read Viewmodel.idLabelVisible
                var viewmodelIdLabelVisibleInteger : Int? = null
                var viewmodelIdLabelVisible : LiveData<Int>? = null
                if (viewModel != null) {
                    viewmodelIdLabelVisible = viewModel.idLabelVisible
                }
                updateLiveDataRegistration(INDEX_ITEM_ID_LABEL_VISIBLE, viewmodelIdLabelVisible)


                if (viewmodelIdLabelVisible != null) {
                    viewmodelIdLabelVisibleInteger = viewmodelIdLabelVisible.value
                }
                // A null value becomes 0 here, and the toolbar step below treats 0 as an empty
                // title.
                itemIdLabelVisibleInteger = ViewDataBinding.safeUnbox(viewmodelIdLabelVisibleInteger)
            }
            if ((dirtyFlags and 0x1a0L) != 0L) {
                    // read Viewmodel.returnedItems
                var viewModelReturnedItems : LiveData<String>? = null
                if (viewModel != null) {
                    viewModelReturnedItems = viewModel.returnedItems
                }
                updateLiveDataRegistration(INDEX_RETURNED_ITEMS, viewModelReturnedItems)


                if (viewModelReturnedItems != null) {
                    viewModelReturnedItemsValue = viewModelReturnedItems.value
                }
            }
            if ((dirtyFlags and 0x1c0L) != 0L) {
                    // read Viewmodel.itemNumber
                var viewModelItemNumber : MutableLiveData<String>? = null
                if (viewModel != null) {
                    viewModelItemNumber = viewModel.itemNumber
                }
                updateLiveDataRegistration(INDEX_ITEM_NUMBER, viewModelItemNumber)


                if (viewModelItemNumber != null) {
                    itemNumberValue = viewModelItemNumber.value
                }
            }
            // Listeners and insets are wired only when 0x100 is set by invalidateAll, not on a
            // view-model change. The listeners look up the view model when an event happens, so
            // they need no rewiring.
            if ((dirtyFlags and 0x100L) != 0L) {
                this.fab.setOnClickListener(mCallback5)
                        // typeField gets only an after-text watcher, and the three edit fields get
                        // only the inverse listener that writes back to the view model.
                        TextViewBindingAdapter.setTextWatcher(typeField, null, null, mCallback6, null)
                        InsetterBindingAdapters.a(this.scrollContainer, false, true, false, false, false, false, false)
                        TextViewBindingAdapter.setTextWatcher(firstField, null, null, null, firstFieldListener)
                        TextViewBindingAdapter.setTextWatcher(secondField, null, null, null, secondFieldListener)
                        TextViewBindingAdapter.setTextWatcher(thirdField, null, null, null, thirdFieldListener)
                        InsetterBindingAdapters.a(this.toolbar, false, false, false, false, true, false, false)
            }
        }
        // The same returnedItems string is passed to every colour helper, so the fab, the app bar
        // and all four input layouts change together.
        if ((dirtyFlags and 0x1a0L) != 0L) {
                    applyPrimaryColor(this.fab, viewModelReturnedItemsValue)
                    applyBackgroundColor(this.appBar, viewModelReturnedItemsValue)
                    applyTextInputColors(this.firstInputLayout, viewModelReturnedItemsValue)
                    applyTextInputColors(this.secondInputLayout, viewModelReturnedItemsValue)
                    applyTextInputColors(this.thirdInputLayout, viewModelReturnedItemsValue)
                    applyTextInputColors(this.fourthInputLayout, viewModelReturnedItemsValue)
        }
        if ((dirtyFlags and 0x181L) != 0L) {
            this.fab.setTextRes(itemIdHintVisibleInteger)
        }
        // Pushing the value into firstField fires its inverse listener. setText returns early when
        // the text is unchanged, so the round trip stops after one step.
        if ((dirtyFlags and 0x1c0L) != 0L) {
            TextViewBindingAdapter.setText(this.firstField, itemNumberValue)
        }
        if ((dirtyFlags and 0x184L) != 0L) {
            TextViewBindingAdapter.setText(this.secondField, viewmodelItemNameValue)
        }
        if ((dirtyFlags and 0x188L) != 0L) {
            TextViewBindingAdapter.setText(this.thirdField, viewmodelItemTypeValue)
        }
        if ((dirtyFlags and 0x190L) != 0L) {
            // A resource id of 0 clears the title instead, because setTitle(Int) with 0 would fail
            // to resolve a string. For example, a null idLabelVisible gives 0 and therefore an
            // empty title.
            if (itemIdLabelVisibleInteger != 0) this.toolbar.setTitle(itemIdLabelVisibleInteger) else this.toolbar.setTitle("")
        }
        // The included binding is executed on every pass, after this binding's own views.
        executeBindingsOn(bottomInsetHandler)
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.idHintVisible
        flag 1 (0x2L): bottomInsetHandler
        flag 2 (0x4L): viewModel.itemName
        flag 3 (0x8L): viewModel.itemType
        flag 4 (0x10L): viewModel.idLabelVisible
        flag 5 (0x20L): viewModel.returnedItems
        flag 6 (0x40L): viewModel.itemNumber
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): null
    flag mapping end*/
    companion object {
        /**
         * These registration slots are shared by updateLiveDataRegistration and onFieldChange.
         * Slot n maps to dirty bit 1 shl n; for example, slot 5 maps to 0x20.
         */
        private const val INDEX_ITEM_ID_HINT_VISIBLE = 0
        private const val INDEX_BOTTOM_INSET_HANDLER = 1
        private const val INDEX_ITEM_NAME = 2
        private const val INDEX_ITEM_TYPE = 3
        private const val INDEX_ITEM_ID_LABEL_VISIBLE = 4
        private const val INDEX_RETURNED_ITEMS = 5
        private const val INDEX_ITEM_NUMBER = 6
        /**
         * Layout index 12, the LinearLayout, hosts one include: view_bottom_inset_handler, bound
         * into slot 14.
         */
        private val sIncludes: ViewDataBinding.IncludedLayouts = ViewDataBinding.IncludedLayouts(18)
        @JvmField val sViewsWithIds: SparseIntArray = SparseIntArray()
        init {
            sIncludes.setIncludes(12, 
                arrayOf("view_bottom_inset_handler"),
                intArrayOf(14),
                intArrayOf(R.layout.view_bottom_inset_handler))
            // Views known only by id get slots 15 to 17, and no field here reads them.
            sViewsWithIds.put(R.id.start_keyline, 15)
            sViewsWithIds.put(R.id.end_keyline, 16)
            sViewsWithIds.put(R.id.type_label, 17)
        }
    }
}
