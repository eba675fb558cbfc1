/*
 * Binds the rejected-product amount dialog's views to a RejectedProductAmountViewModel through a
 * dirty-bit mask. Each of seven LiveData sources owns one bit, 0x1 to 0x40. The view model itself
 * owns 0x80, and a full refresh owns 0x100. Change callbacks and setVariable set bits under the
 * object's lock and ask for a rebind. executeBindings then takes the bits, re-reads and
 * re-registers only the affected LiveData, and pushes their values into the views. Cancel and
 * confirm clicks run view-model logic through two numbered click callbacks, and an inverse
 * listener copies typed text back into vm.amountText.
 */
package com.fenratro.mobile

import android.util.SparseIntArray
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.fenratro.core.model.Product
import com.fenratro.core.model.RejectedReason
import com.fenratro.mobile.feature.parcel.delivery.successful.reject.amount.RejectedProductAmountViewModel
import com.fenratro.mobile.generated.callback.OnClickListener
import com.fenratro.mobile.shared.Consumable
import com.fenratro.mobile.shared.binding.adapters.setErrorRes
import com.fenratro.mobile.shared.binding.adapters.setVisible
import com.fenratro.mobile.shared.color.StyleAwareMaterialButton
import com.fenratro.mobile.shared.color.applyPrimary
import com.fenratro.mobile.shared.color.applyTextInputColors

/**
 * Each index is a view's slot in the array filled by mapBindings. Slot 0 is the root
 * ConstraintLayout, used in init. Slots 9 and 10 hold guide views that are not passed on.
 */
public class ProductAmountDialogBindingImpl private constructor(
    component: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>
) : ProductAmountDialogBinding(
    component,
    view,
    bindings[2] as TextInputLayout?,
    bindings[3] as TextInputEditText?,
    bindings[11] as TextView?,
    bindings[12] as AutoCompleteTextView?,
    bindings[7] as StyleAwareMaterialButton?,
    bindings[8] as StyleAwareMaterialButton?,
    bindings[5] as MaterialButton?,
    bindings[6] as MaterialButton?,
    bindings[4] as TextInputLayout?,
    bindings[1] as TextView?
), OnClickListener.Listener {

  /**
   * mapBindings fills a 13-slot array, indices 0 to 12, from the view tree. It uses sViewsWithIds
   * to find views that are located by id rather than by tag.
   */
  public constructor(view: View, component: DataBindingComponent?) :
      this(component, view, ViewDataBinding.mapBindings(component, view, 13, null, sViewsWithIds))

  /**
   * mCallback101 is created with source id 1. It is attached to cancelButton on full rebinds, and
   * its clicks land in case 1 of _internalCallbackOnClick.
   */
  @JvmField
  val mCallback101: OnClickListener

  /**
   * mCallback102 carries source id 2. It is attached to confirmButton, and its clicks run the
   * confirm branch.
   */
  @JvmField
  val mCallback102: OnClickListener

  /**
   * This is the pending-update bitmask. It starts at -1, with every bit set, until init's
   * invalidateAll replaces it with 0x100.
   */
  @JvmField
  var mDirtyFlags: Long = -1

  /**
   * The tags are cleared once mapBindings has read them to find the views. setRootTag then links
   * the root view to this binding.
   */
  init {
    this.amountInputLayout.setTag(null)
    this.amountInput.setTag(null)
    this.cancelButton.setTag(null)
    this.confirmButton.setTag(null)
    (bindings[0] as ConstraintLayout).setTag(null)
    this.decreaseButton.setTag(null)
    this.increaseButton.setTag(null)
    this.reasonInputLayout.setTag(null)
    this.titleText.setTag(null)
    setRootTag(view)
    // listeners
    mCallback101 = OnClickListener(this, 1)
    mCallback102 = OnClickListener(this, 2)
    // invalidate all pending bindings
    invalidateAll()
  }

  /**
   * The lock pairs with every writer of mDirtyFlags. Any set bit, including 0x100 after
   * invalidateAll, counts as pending.
   */
  public override fun hasPendingBindings(): Boolean {
    synchronized(this) {
        if (mDirtyFlags != 0L) {
            return true
        }
    }
    return false
  }

  /**
   * Only 0x100 is set, by assignment. This is enough because every mask tested in executeBindings
   * includes 0x100, so a full pass refreshes every view.
   */
  public override fun invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 256
    }
    requestRebind()
  }

  /**
   * localFieldId is the slot number given to updateLiveDataRegistration in executeBindings, from 0
   * to 6. Each slot is dispatched to the handler for the matching LiveData, and an unknown slot
   * returns false.
   */
  public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
    when (localFieldId) {
        0 -> {
            return onChangeVmAmountHint(`object` as LiveData<Boolean>?, fieldId)
        }
        1 -> {
            return onChangeVmReasonIndex(`object` as MutableLiveData<Int>?, fieldId)
        }
        2 -> {
            return onChangeVmAmountText(`object` as MutableLiveData<String>?, fieldId)
        }
        3 -> {
            return onChangeVmAmountError(`object` as LiveData<Int>?, fieldId)
        }
        4 -> {
            return onChangeVmAmountVisible(`object` as LiveData<Boolean>?, fieldId)
        }
        5 -> {
            return onChangeVmSharedLiveData(`object` as LiveData<String>?, fieldId)
        }
        6 -> {
            return onChangeVmReasonTitles(`object` as LiveData<Boolean>?, fieldId)
        }
    }
    return false
  }

  /**
   * Each onChange handler marks its own bit only when fieldId is 0, and returns true to tell the
   * base binding that a rebind is needed. Here the bit is 0x1, for amountHint.
   */
  private fun onChangeVmAmountHint(vmAmountHint: LiveData<Boolean>?, fieldId: Int): Boolean {
    when (fieldId) {
        0 -> {
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
    }
    return false
  }

  /**
   * Marks bit 0x2. A change to reasonIndex, for example from the confirm click, lands here.
   */
  private fun onChangeVmReasonIndex(vmReasonIndex: MutableLiveData<Int>?, fieldId: Int): Boolean {
    when (fieldId) {
        0 -> {
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
    }
    return false
  }

  private fun onChangeVmAmountText(vmAmountText: MutableLiveData<String>?, fieldId: Int): Boolean {
    when (fieldId) {
        0 -> {
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x4L
            }
            return true
        }
    }
    return false
  }

  private fun onChangeVmAmountError(vmAmountError: LiveData<Int>?, fieldId: Int): Boolean {
    when (fieldId) {
        0 -> {
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x8L
            }
            return true
        }
    }
    return false
  }

  private fun onChangeVmAmountVisible(vmAmountVisible: LiveData<Boolean>?, fieldId: Int): Boolean {
    when (fieldId) {
        0 -> {
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x10L
            }
            return true
        }
    }
    return false
  }

  private fun onChangeVmSharedLiveData(vmSharedLiveData: LiveData<String>?, fieldId: Int): Boolean {
    when (fieldId) {
        0 -> {
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x20L
            }
            return true
        }
    }
    return false
  }

  private fun onChangeVmReasonTitles(vmReasonTitles: LiveData<Boolean>?, fieldId: Int): Boolean {
    when (fieldId) {
        0 -> {
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x40L
            }
            return true
        }
    }
    return false
  }

  /**
   * Only variable id 42 is accepted. It stores the view model and sets 0x80, which every LiveData
   * mask includes, so all seven sources are re-read. Any other id returns false and leaves the
   * state unchanged.
   */
  public override fun setVariable(variableId: Int, variable: Any?): Boolean  {
    var variableSet = true
    if (42 == variableId) {
        this.viewModel = variable as RejectedProductAmountViewModel?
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
   * Copying and clearing the flags under the lock means that changes arriving during this pass set
   * fresh bits for the next pass instead of being lost.
   */
  public override fun executeBindings() {
    var dirtyFlags: Long = 0
    synchronized(this) {
        dirtyFlags = mDirtyFlags
        mDirtyFlags = 0
    }
    // These defaults, false, 0 and null, are what the views receive when vm or a LiveData is null.
    var vmAmountHintGet: Boolean = false
    var vmReasonIndexAndroidxDatabindingViewDataBindingSafeUnboxVmReasonIndexGet: Int = 0
    var vmAmountErrorAndroidxDatabindingViewDataBindingSafeUnboxVmAmountErrorGet: Int = 0
    var vmAmountVisibleAndroidxDatabindingViewDataBindingSafeUnboxVmAmountVisibleGet = false
    var vmAmountTextGet: String? = null
    var vmSharedLiveDataGet: String? = null
    var vmReasonTitlesAndroidxDatabindingViewDataBindingSafeUnboxVmReasonTitlesGet = false
    var vmAmountErrorLiveData: LiveData<Int>? = null
    var vmAmountHintLiveData: LiveData<Boolean>? = null
    var vmAmountVisibleLiveData: LiveData<Boolean>? = null
    var vmReasonIndexLiveData: MutableLiveData<Int>? = null
    var vmAmountTextLiveData: MutableLiveData<String>? = null
    var vmSharedLiveDataLiveData: LiveData<String>? = null
    var vmReasonTitlesLiveData: LiveData<Boolean>? = null

    val vm = this.viewModel

    // 0x1ff covers all nine bits, so the reads are skipped only when nothing is dirty.
    if ((dirtyFlags and 0x1ffL) != 0L) {


        // 0x181 is the amountHint bit 0x1 plus the view-model bit 0x80 and the full bit 0x100. For
        // example, setVariable alone (0x80) still passes this test and the six tests that follow.
        if ((dirtyFlags and 0x181L) != 0L) {

                if (vm != null) {
                    // read vm.amountHint
                    vmAmountHintLiveData = vm.amountHint
                }

                // With a null LiveData, for example when vm is null, the registration in slot 0 is
                // dropped. A new instance moves the observer to it.
                updateLiveDataRegistration(0, vmAmountHintLiveData)

                // read androidx.databinding.ViewDataBinding.safeUnbox(vm.amountHint.getValue())
                vmAmountHintGet = androidx.databinding.ViewDataBinding.safeUnbox(vmAmountHintLiveData?.value)
        }
        if ((dirtyFlags and 0x182L) != 0L) {

                if (vm != null) {
                    // read vm.reasonIndex
                    vmReasonIndexLiveData = vm.reasonIndex
                }

                updateLiveDataRegistration(1, vmReasonIndexLiveData)

                // read androidx.databinding.ViewDataBinding.safeUnbox(vm.reasonIndex.getValue())
                vmReasonIndexAndroidxDatabindingViewDataBindingSafeUnboxVmReasonIndexGet = androidx.databinding.ViewDataBinding.safeUnbox(vmReasonIndexLiveData?.value)
        }
        if ((dirtyFlags and 0x184L) != 0L) {

                if (vm != null) {
                    // read vm.amountText
                    vmAmountTextLiveData = vm.amountText
                }

                updateLiveDataRegistration(2, vmAmountTextLiveData)


                // amountText is not unboxed, so a null value stays null and reaches setText as
                // null.
                if (vmAmountTextLiveData != null) {
                    // read vm.amountText.getValue()
                    vmAmountTextGet = vmAmountTextLiveData.value
                }
        }
        if ((dirtyFlags and 0x188L) != 0L) {

                if (vm != null) {
                    // read vm.amountError
                    vmAmountErrorLiveData = vm.amountError
                }

                updateLiveDataRegistration(3, vmAmountErrorLiveData)

                // read androidx.databinding.ViewDataBinding.safeUnbox(vm.amountError.getValue())
                vmAmountErrorAndroidxDatabindingViewDataBindingSafeUnboxVmAmountErrorGet = androidx.databinding.ViewDataBinding.safeUnbox(vmAmountErrorLiveData?.value)
        }
        if ((dirtyFlags and 0x190L) != 0L) {

                if (vm != null) {
                    // read vm.amountVisible
                    vmAmountVisibleLiveData = vm.amountVisible
                }

                updateLiveDataRegistration(4, vmAmountVisibleLiveData)

                // read androidx.databinding.ViewDataBinding.safeUnbox(vm.amountVisible.getValue())
                vmAmountVisibleAndroidxDatabindingViewDataBindingSafeUnboxVmAmountVisibleGet = androidx.databinding.ViewDataBinding.safeUnbox(vmAmountVisibleLiveData?.value)
        }
        if ((dirtyFlags and 0x1a0L) != 0L) {

                if (vm != null) {
                    // read vm.sharedLiveData
                    vmSharedLiveDataLiveData = vm.sharedLiveData
                }

                updateLiveDataRegistration(5, vmSharedLiveDataLiveData)


                if (vmSharedLiveDataLiveData != null) {
                    // read vm.sharedLiveData.getValue()
                    vmSharedLiveDataGet = vmSharedLiveDataLiveData.value
                }
        }
        if ((dirtyFlags and 0x1c0L) != 0L) {

                if (vm != null) {
                    // read vm.reasonTitles
                    vmReasonTitlesLiveData = vm.reasonTitles
                }

                updateLiveDataRegistration(6, vmReasonTitlesLiveData)

                // read androidx.databinding.ViewDataBinding.safeUnbox(vm.reasonTitles.getValue())
                vmReasonTitlesAndroidxDatabindingViewDataBindingSafeUnboxVmReasonTitlesGet = androidx.databinding.ViewDataBinding.safeUnbox(vmReasonTitlesLiveData?.value)
        }
    }
    // The same sharedLiveData string colors all four views. It is null when vm or its value is
    // null.
    if ((dirtyFlags and 0x1a0L) != 0L) {

            applyTextInputColors(this.amountInputLayout, vmSharedLiveDataGet)
            applyPrimary(this.cancelButton, vmSharedLiveDataGet)
            applyPrimary(this.confirmButton, vmSharedLiveDataGet)
            applyTextInputColors(this.reasonInputLayout, vmSharedLiveDataGet)
    }
    // The unboxed error is 0 when vm or its value is null.
    if ((dirtyFlags and 0x188L) != 0L) {

        this.amountInputLayout.setErrorRes(vmAmountErrorAndroidxDatabindingViewDataBindingSafeUnboxVmAmountErrorGet)
    }
    if ((dirtyFlags and 0x184L) != 0L) {

        // TextViewBindingAdapter.setText leaves the view alone when the text is unchanged. This
        // stops the echo from textChangeListener from resetting the cursor.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amountInput, vmAmountTextGet)
    }
    // Bit 0x100 alone gates the one-time wiring: the text watcher, both click listeners and the
    // fixed title text. Only invalidateAll sets that bit.
    if ((dirtyFlags and 0x100L) != 0L) {

        // textChangeListener goes in the last slot, so every text change in amountInput is fed
        // back into vm.amountText.
        androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.amountInput, null, null, null, textChangeListener)
        this.cancelButton.setOnClickListener(this.mCallback101)
        this.confirmButton.setOnClickListener(this.mCallback102)
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, this.titleText.getResources().getString(R.string.rejected_products_amount_input_title))
    }
    // The 0x190 mask ties decreaseButton's enabled state to amountVisible (0x10), defaulting to
    // false.
    if ((dirtyFlags and 0x190L) != 0L) {

        this.decreaseButton.setEnabled(vmAmountVisibleAndroidxDatabindingViewDataBindingSafeUnboxVmAmountVisibleGet)
    }
    // The 0x181 mask ties increaseButton's enabled state to amountHint (0x1).
    if ((dirtyFlags and 0x181L) != 0L) {

        this.increaseButton.setEnabled(vmAmountHintGet)
    }
    // The 0x182 mask passes reasonIndex (0x2) as the error resource, so a confirm with no reason
    // shows invalid_input here.
    if ((dirtyFlags and 0x182L) != 0L) {

        this.reasonInputLayout.setErrorRes(vmReasonIndexAndroidxDatabindingViewDataBindingSafeUnboxVmReasonIndexGet)
    }
    // The 0x1c0 mask shows reasonInputLayout according to reasonTitles (0x40), hiding it by
    // default.
    if ((dirtyFlags and 0x1c0L) != 0L) {

        this.reasonInputLayout.setVisible(vmReasonTitlesAndroidxDatabindingViewDataBindingSafeUnboxVmReasonTitlesGet)
    }
  }
  // callback impls
  public override fun _internalCallbackOnClick(callbackArg_0: View?, sourceId: Int) {
    // sourceId comes from the OnClickListener ids, 1 for cancel and 2 for confirm. Both branches
    // do nothing when no view model is set.
    when(sourceId) {
        1 -> {
            val vm = this.viewModel

            if (vm != null) {
                (vm.logService as FenratroLogService).logDebug("RejectedProductAmountViewModel", "onCancelClicked")
                // Assigning events.value uses LiveData.setValue, so this must run on the main
                // thread, which a click callback does.
                vm.events.value = RejectedProductAmountViewModel.Event.CancelDialog
            }
        }
        2 -> {
            val vm = this.viewModel

            if (vm != null) {
                // Only the LiveData references are captured here; their values are read in the
                // checks below.
                val amountText = vm.amountText
                val selectedReason = vm.reasonSelection
                (vm.logService as FenratroLogService).logDebug("RejectedProductAmountViewModel", "onConfirmClicked")
                // a reason is required but none has been picked
                if (vm.reasonTitles.value == true && selectedReason.value == null) {
                    // Setting reasonIndex triggers onChangeVmReasonIndex, which sets bit 0x2. The
                    // next executeBindings pass then sets the error on reasonInputLayout.
                    vm.reasonIndex.value = R.string.invalid_input
                    return
                }
                // If the amount fails isValidAmount, or product, the amount text or the reason is
                // null, the handler returns without posting any event.
                if (vm.isValidAmount(amountText.value)) {
                    val product: Product? = vm.selectedProduct.value
                    if (product != null) {
                        val amount = amountText.value
                        val reason = selectedReason.value
                        if (amount != null && reason != null) {
                            vm.sharedViewModel.updateProductInput(product, amount.toDouble(), reason)
                            // The navigate event is posted only after the shared view model has
                            // been updated, and the early return skips everything else.
                            vm.events.value = RejectedProductAmountViewModel.Event.NavigateBackToProductList
                            return
                        }
                    }
                }
            }
        }
    }
  }
  /**
   * sViewsWithIds maps views found by id to slots 9 to 12. Slots 11 and 12 feed the TextView and
   * AutoCompleteTextView passed to the super constructor.
   */
  companion object {
      @JvmField
      val sViewsWithIds: SparseIntArray = SparseIntArray()

      init {
          sViewsWithIds.put(R.id.product_dialog_guide_start, 9)
          sViewsWithIds.put(R.id.product_dialog_guide_end, 10)
          sViewsWithIds.put(R.id.asset_name, 11)
          sViewsWithIds.put(R.id.auto_complete, 12)
      }
  }
  // Inverse Binding Event Handlers
  @JvmField
  val textChangeListener: InverseBindingListener = object : InverseBindingListener {
        // onChange writes the current text into vm.amountText. That sets bit 0x4, and the
        // following setText finds equal text and leaves the view alone, ending the loop.
        public override fun onChange( ): Unit  {
            // Inverse of vm.amountText.getValue()
            val amountInputText = TextViewBindingAdapter.getTextString(this@ProductAmountDialogBindingImpl.amountInput)
            // vm.amountText
            val vmAmountTextGetValue = this@ProductAmountDialogBindingImpl.viewModel?.amountText

            // Without a view model, the typed text is not stored anywhere.
            if (vmAmountTextGetValue != null) {
                vmAmountTextGetValue.value = amountInputText
            }
        }
    }

}
