/*
 * Data binding for an amount input dialog: it takes the inflated views, observes the view model's
 * LiveData fields and pushes their values into those views. setVariable and onFieldChange OR bits
 * into mDirtyFlags under a lock and request a rebind. executeBindings then takes and clears the
 * flags in one step, re-registers only the LiveData whose bits are set and updates only the views
 * tied to them. Text typed into the field flows back through textChangedListener into the
 * validator input. The two button clicks arrive in _internalCallbackOnClick and are sent to the
 * view model as events.
 */
package com.fenratro.mobile

import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LiveData
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.fenratro.mobile.feature.rounds.preparation.itemdetail.quantity.AmountInputViewModel
import com.fenratro.mobile.generated.callback.OnClickListener
import com.fenratro.mobile.shared.Consumable
import com.fenratro.mobile.shared.ValidatorLiveData
import com.fenratro.mobile.shared.binding.adapters.setErrorRes
import com.fenratro.mobile.shared.binding.adapters.setTextRes
import com.fenratro.mobile.shared.color.StyleAwareMaterialButton
import com.fenratro.mobile.shared.color.applyPrimary
import com.fenratro.mobile.shared.color.applyTextInputColors

/**
 * bindings is the view array from mapBindings; index 0 is the root layout, and indices 8 and 9
 * (the guides) are never passed to the superclass.
 */
class AmountInputDialogBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : AmountInputDialogBinding(
    root,
    bindings[10] as TextView,
    bindings[1] as TextView,
    bindingComponent,
    bindings[4] as MaterialButton,
    bindings[5] as MaterialButton,
    bindings[3] as TextInputEditText,
    bindings[2] as TextInputLayout,
    bindings[6] as StyleAwareMaterialButton,
    bindings[7] as StyleAwareMaterialButton
), OnClickListener.Listener {

    // Writes the edited text back into the validator input
    @JvmField
    val textChangedListener: InverseBindingListener = object : InverseBindingListener {
        // The edited text reaches the validator only when the view model, its validator and the
        // validator's input are all non-null, so edits made before setVariable are dropped.
        override fun onChange() {
            val inverseBindingVariable = TextViewBindingAdapter.getTextString(inputEditText)
            // localize variables for thread safety
            val viewModel = mViewModel
            if (viewModel != null) {
                val viewModelValidator = viewModel.validator
                if (viewModelValidator != null) {
                    val viewModelValidatorInput = viewModelValidator.input
                    if (viewModelValidatorInput != null) {
                        viewModelValidatorInput.value = inverseBindingVariable
                    }
                }
            }
        }
    }

    // Bits 0x1..0x20 track the observed LiveData, 0x40 the view model, 0x80 a full rebind
    @JvmField
    var mDirtyFlags: Long = -1L

    /**
     * Created with id 1 and attached to confirmButton, so confirm clicks reach
     * _internalCallbackOnClick with callbackId 1; mCallback2 does the same for cancelButton with
     * id 2.
     */
    @JvmField
    val mCallback1: OnClickListener

    @JvmField
    val mCallback2: OnClickListener

    /**
     * mapBindings gathers 11 views (indices 0 to 10), found through their layout tags and through
     * the id-to-index table sViewsWithIds.
     */
    constructor(root: View, bindingComponent: DataBindingComponent?) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds)
    )

    init {
        this.inputLayout.setTag(null)
        this.inputEditText.setTag(null)
        this.confirmButton.setTag(null)
        this.cancelButton.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        this.firstButton.setTag(null)
        this.secondButton.setTag(null)
        this.subtitleView.setTag(null)
        setRootTag(root)
        // listeners
        mCallback1 = OnClickListener(this, 1)
        mCallback2 = OnClickListener(this, 2)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Plain assignment rather than OR is enough here, since 0x80 by itself already selects
            // every update.
            mDirtyFlags = 0x80L
        }
        requestRebind()
    }

    /**
     * Bindings stay pending while any dirty bit is set, that is until executeBindings has taken
     * and cleared the flags.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags == 0L) {
                return false
            }
        }
        return true
    }

    /**
     * Any other variable id returns false so the caller knows it was not handled. Bit 0x40 is part
     * of every mask, so a new view model makes the next pass move all six LiveData registrations
     * over to it.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        // 42 is the id of the view model variable
        if (42 == variableId) {
            mViewModel = variable as AmountInputViewModel?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x40L
            }
            notifyPropertyChanged(42)
            super.requestRebind()
            return true
        }
        return false
    }

    /**
     * localFieldId is the slot given to updateLiveDataRegistration (0 hint, 1 validator error, 2
     * validator input, 3 validationError, 4 canSubmit, 5 themeColors) and maps to bit 1 shl slot;
     * for example, a change to the validator input arrives as slot 2 and sets 0x4. Only fieldId 0
     * marks the slot dirty, and the return value tells the base class whether a rebind is needed.
     */
    override fun onFieldChange(localFieldId: Int, changedObject: Any?, fieldId: Int): Boolean {
        val flag = when (localFieldId) {
            0 -> 0x1L
            1 -> 0x2L
            2 -> 0x4L
            3 -> 0x8L
            4 -> 0x10L
            5 -> 0x20L
            else -> return false
        }
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or flag
            }
            return true
        }
        return false
    }

    override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            // Taking and clearing the flags under the lock means that a change arriving while the
            // views are being bound sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val viewModel = this.mViewModel
        var viewModelValidationHintValue = false
        var viewModelValidatorErrorValue = 0
        var viewModelValidatorInputValue: String? = null
        var subtitleRes = 0
        var viewModelValidationErrorValue = false
        var viewModelCanSubmitValue = false
        var viewModelThemeColorsValue: String? = null

        if (dirtyFlags and 0xffL != 0L) {
            // 0xc1 is full rebind (0x80), new view model (0x40) or hint changed (0x1); every mask
            // below follows the same pattern, with one LiveData bit added.
            if (dirtyFlags and 0xc1L != 0L) {
                val viewModelValidationHint: LiveData<*>? = viewModel?.validationHint
                updateLiveDataRegistration(0, viewModelValidationHint)
                // The hint is 0 or the error string id, and safeUnbox turns a null value into 0. True
                // while it is 0, that is with no error.
                viewModelValidationHintValue = ViewDataBinding.safeUnbox(viewModelValidationHint?.value as Int?) == 0
            }

            // 0xc6 covers both validator fields, so the validator is read once for the error and
            // the input checks below.
            if (dirtyFlags and 0xc6L != 0L) {
                val viewModelValidator: ValidatorLiveData<String>? = viewModel?.validator
                if (dirtyFlags and 0xc2L != 0L) {
                    val viewModelValidatorError: LiveData<*>? = viewModelValidator?.error
                    updateLiveDataRegistration(1, viewModelValidatorError)
                    // A null or missing error becomes 0 through safeUnbox, and setErrorRes then
                    // receives 0.
                    viewModelValidatorErrorValue = ViewDataBinding.safeUnbox(viewModelValidatorError?.value as Int?)
                }
                if (dirtyFlags and 0xc4L != 0L) {
                    val viewModelValidatorInput: LiveData<*>? = viewModelValidator?.input
                    updateLiveDataRegistration(2, viewModelValidatorInput)
                    viewModelValidatorInputValue = viewModelValidatorInput?.value as String?
                }
            }

            // titleRes is not observed, so it is read again only on a rebind or a new view model;
            // with no view model, subtitleView gets 0.
            subtitleRes = if (dirtyFlags and 0xc0L != 0L && viewModel != null) viewModel.titleRes else 0

            if (dirtyFlags and 0xc8L != 0L) {
                val viewModelValidationError: LiveData<*>? = viewModel?.validationError
                updateLiveDataRegistration(3, viewModelValidationError)
                viewModelValidationErrorValue = ViewDataBinding.safeUnbox(viewModelValidationError?.value as Boolean?)
            }

            if (dirtyFlags and 0xd0L != 0L) {
                val viewModelCanSubmit: LiveData<*>? = viewModel?.canSubmit
                updateLiveDataRegistration(4, viewModelCanSubmit)
                viewModelCanSubmitValue = ViewDataBinding.safeUnbox(viewModelCanSubmit?.value as Boolean?)
            }

            if (dirtyFlags and 0xe0L != 0L) {
                val viewModelThemeColors: LiveData<*>? = viewModel?.themeColors
                updateLiveDataRegistration(5, viewModelThemeColors)
                viewModelThemeColorsValue = viewModelThemeColors?.value as String?
            }
        }

        // With no view model or no theme value, null is passed to all three colour helpers.
        if (dirtyFlags and 0xe0L != 0L) {
            applyTextInputColors(inputLayout, viewModelThemeColorsValue)
            applyPrimary(confirmButton, viewModelThemeColorsValue)
            applyPrimary(cancelButton, viewModelThemeColorsValue)
        }
        if (dirtyFlags and 0xc2L != 0L) {
            inputLayout.setErrorRes(viewModelValidatorErrorValue)
        }
        if (dirtyFlags and 0xc4L != 0L) {
            TextViewBindingAdapter.setText(this.inputEditText, viewModelValidatorInputValue)
        }
        // The text watcher and click listeners are attached only on a full rebind, never when a
        // single LiveData changes.
        if (dirtyFlags and 0x80L != 0L) {
            TextViewBindingAdapter.setTextWatcher(inputEditText, null, null, null, textChangedListener)
            this.confirmButton.setOnClickListener(mCallback1)
            this.cancelButton.setOnClickListener(mCallback2)
        }
        if (dirtyFlags and 0xd0L != 0L) {
            // cancelButton follows canSubmit, firstButton follows validationError, and
            // secondButton is enabled only while the hint value is 0.
            this.cancelButton.setEnabled(viewModelCanSubmitValue)
        }
        if (dirtyFlags and 0xc8L != 0L) {
            this.firstButton.setEnabled(viewModelValidationErrorValue)
        }
        if (dirtyFlags and 0xc1L != 0L) {
            this.secondButton.setEnabled(viewModelValidationHintValue)
        }
        if (dirtyFlags and 0xc0L != 0L) {
            this.subtitleView.setTextRes(subtitleRes)
        }
    }

    // callback impls
    override fun _internalCallbackOnClick(sourceView: View?, callbackId: Int) {
        // Id 2 (cancelButton) posts a NavigateBack event, wrapped in Consumable, when a view model
        // is set.
        if (callbackId == 2) {
            // localize variables for thread safety
            val viewModel = mViewModel
            if (viewModel != null) {
                viewModel.events.value = Consumable(AmountInputViewModel.Event.NavigateBack)
            }
        } else if (callbackId == 1) {
            // localize variables for thread safety
            val viewModel = mViewModel
            if (viewModel != null) {
                val viewModelValidator = viewModel.validator
                // The amount is read only after validate() returns true; String.toInt throws on
                // text that is not a whole number within Int range.
                if (viewModelValidator.validate()) {
                    val viewModelValidatorInputValue = viewModelValidator.input.value as String?
                    if (viewModelValidatorInputValue != null) {
                        // The event carries a copy of entity with only currentAmount replaced; for
                        // example, input "12" gives currentAmount 12.
                        viewModel.events.setValue(
                            Consumable(
                                AmountInputViewModel.Event.UpdateAmount(
                                    viewModel.entity.copy(currentAmount = viewModelValidatorInputValue.toInt())
                                )
                            )
                        )
                    }
                }
            }
        }
    }

    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray().apply {
            this.put(R.id.amount_dialog_guide_start, 8)
            this.put(R.id.amount_dialog_guide_end, 9)
            this.put(R.id.entity_name, 10)
        }
    }
}
