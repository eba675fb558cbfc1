/*
 * Collects the first step of a task-creation form and keeps it in sync with a view model. Each
 * widget forwards edits, item picks or radio changes to small action or listener objects tagged
 * with an index, and the view model's LiveData feeds are observed through similar tagged
 * observers. The view model's state flow is rendered back into the form while the view is resumed,
 * and text is rewritten only when it differs. The binding is valid only between onCreateView and
 * onDestroyView, and every `viewBinding!!` relies on that window.
 */
package com.fenratro.mobile.feature.sfs.tasks.create

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView

import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import com.halcyonmobile.android.common.extensions.navigation.a
import com.fenratro.core.model.sfs.SfsTask
import com.fenratro.mobile.R
import com.fenratro.mobile.SfsCreateTaskStep1FragmentBinding
import com.fenratro.mobile.feature.sfs.extensions.ItemClickForwarder
import com.fenratro.mobile.feature.sfs.extensions.setOnDebouncedTextChangeListener
import com.fenratro.mobile.feature.sfs.extensions.setOnTextChangeListener

import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.ParametersHolder

import timber.log.Timber

open class SfsCreateTaskFragmentStep1 : CreateTaskParentFragment(R.layout.fragment_sfs_create_task_step_1) {

    /**
     * Scoped to the activity, so the task it holds is shared with other fragments of the same
     * activity and outlives this one.
     */
    val sharedViewModel: SfsCreateTaskSharedViewModel by activityViewModel()

    /**
     * Null outside the view's lifetime; set in onCreateView and cleared in onDestroyView.
     */
    var viewBinding: SfsCreateTaskStep1FragmentBinding? = null
    /**
     * Scoped to this fragment; its parameters come from invoking SfsCreateTaskLazyProvider with 1
     * and this fragment, cast to ParametersHolder.
     */
    val viewModel: SfsCreateTaskStep1ViewModel by viewModel(parameters = { SfsCreateTaskLazyProvider(1, this).invoke() as ParametersHolder })

    /**
     * Writes text only when it differs, because setText fires the field's text watchers and moves
     * the cursor; skipping equal text keeps each state emission from re-entering the listeners.
     * With the field showing "An" and text "Ann", the field becomes "Ann", the cursor goes to 3
     * and the error view is hidden. With text null and the field showing "", the field is left
     * alone but the error view is still hidden.
     */
    private fun setTextIfChanged(editText: EditText, text: String?, errorTextView: TextView? = null) {
        if (editText.text.toString() != text) {
            if (text != null) {
                editText.setText(text)
                editText.setSelection(text.length)
            }
            errorTextView?.visibility = View.GONE
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewBinding = SfsCreateTaskStep1FragmentBinding.inflate(inflater, container, false)
        return viewBinding!!.root
    }

    /**
     * The binding is dropped before super so no view hierarchy is held once the view is gone.
     */
    override fun onDestroyView() {
        viewBinding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewBinding!!.apply {
            toolbar.setNavigationOnClickListener(SfsCreateTaskStep1ClickListener(this@SfsCreateTaskFragmentStep1, 0))

            // Typing in the three autocomplete fields reaches their actions only after a 500 ms
            // debounce, while suggestion picks go through ItemClickForwarder at once.
            clientNameAutoComplete.setOnDebouncedTextChangeListener(
                500L,
                callback = { SfsCreateTaskStep1Actions(this@SfsCreateTaskFragmentStep1, 2).invoke(it.toString()) }
            )
            clientNameAutoComplete.setOnItemClickListener(
                ItemClickForwarder(SfsCreateTaskStep1Actions(this@SfsCreateTaskFragmentStep1, 3))
            )

            phoneAutoComplete.setOnDebouncedTextChangeListener(
                500L,
                callback = { SfsCreateTaskStep1Actions(this@SfsCreateTaskFragmentStep1, 0).invoke(it.toString()) }
            )
            phoneAutoComplete.setOnItemClickListener(
                ItemClickForwarder(SfsCreateTaskStep1Actions(this@SfsCreateTaskFragmentStep1, 4))
            )

            addressAutoComplete.setOnDebouncedTextChangeListener(
                500L,
                callback = { SfsCreateTaskStep1Actions(this@SfsCreateTaskFragmentStep1, 1).invoke(it.toString()) }
            )
            addressAutoComplete.setOnItemClickListener(
                ItemClickForwarder(SfsCreateTaskStep1Actions(this@SfsCreateTaskFragmentStep1, 5))
            )

            paidRadioGroup.setOnCheckedChangeListener(
                SfsCreateTaskCheckedListener(this@SfsCreateTaskFragmentStep1, 0)
            )

            // The plain text fields forward each change with no debounce.
            amountEditText.setOnTextChangeListener(
                SfsCreateTaskStep1Actions(this@SfsCreateTaskFragmentStep1, 6)
            )

            emailEditText.setOnTextChangeListener(
                SfsCreateTaskStep1Actions(this@SfsCreateTaskFragmentStep1, 7)
            )

            floorEditText.setOnTextChangeListener(
                SfsCreateTaskStep1Actions(this@SfsCreateTaskFragmentStep1, 8)
            )

            elevatorRadioGroup.setOnCheckedChangeListener(
                SfsCreateTaskCheckedListener(this@SfsCreateTaskFragmentStep1, 1)
            )

            interPhoneRadioGroup.setOnCheckedChangeListener(
                SfsCreateTaskCheckedListener(this@SfsCreateTaskFragmentStep1, 2)
            )

            interphoneCodeEditText.setOnTextChangeListener(
                SfsCreateTaskStep1Actions(this@SfsCreateTaskFragmentStep1, 9)
            )

            digiCode1EditText.setOnTextChangeListener(
                SfsCreateTaskStep1Actions(this@SfsCreateTaskFragmentStep1, 10)
            )

            digiCode2EditText.setOnTextChangeListener(
                SfsCreateTaskStep1Actions(this@SfsCreateTaskFragmentStep1, 11)
            )

            additionalInfoEditText.setOnTextChangeListener(
                SfsCreateTaskStep1Actions(this@SfsCreateTaskFragmentStep1, 12)
            )

            saveButton.setOnClickListener(SfsCreateTaskStep1ClickListener(this@SfsCreateTaskFragmentStep1, 1))
        }

        // Tied to viewLifecycleOwner, so the back handler is removed with the view; while enabled
        // it replaces normal back navigation with the discard dialog.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                showDiscardDialog(defaultColor)
            }
        })

        // Every observer uses viewLifecycleOwner, so none fire after the view is destroyed.
        viewModel.primaryColor.observe(viewLifecycleOwner, SfsCreateTaskEventObserver(this, 0))
        viewModel.events.observe(viewLifecycleOwner, SfsCreateTaskEventObserver(this, 1))
        viewModel.customersLiveData.observe(viewLifecycleOwner, SfsCreateTaskEventObserver(this, 2))
        viewModel.customerLiveData.observe(viewLifecycleOwner, SfsCreateTaskEventObserver(this, 3))
        viewModel.addressSuggestions.observe(viewLifecycleOwner, SfsCreateTaskEventObserver(this, 4))

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection restarts on each resume and is cancelled on pause, which keeps rendering
            // inside the binding's lifetime; filterNotNull skips states that are still null.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                launch {
                    viewModel.stateDelegate.stateFlow.asStateFlow().filterNotNull().collect { viewState ->
                        val task = viewState.task
                        viewBinding!!.apply {
                            Timber.d("Render:")
                            Timber.d("SfsCreateTaskStep1ViewModel renderState")
                            setTextIfChanged(clientNameAutoComplete, task.person, clientNameErrorText)
                            setTextIfChanged(phoneAutoComplete, task.phone, phoneErrorText)
                            setTextIfChanged(addressAutoComplete, task.address, addressErrorText)
                            // Runs after the three autocomplete fields, so subclasses can bind
                            // extra fields on each render.
                            bindTask(task)
                            // A price of zero clears the field instead of showing "0.0".
                            if (task.price == 0.0f) {
                                amountEditText.setText("")
                            } else {
                                // An empty field yields an Int, which never equals the Float amount
                                val amount: Number = if (amountEditText.text.isEmpty()) {
                                    0
                                } else {
                                    // A comma is accepted as the decimal mark: "12,5" becomes
                                    // 12.5.
                                    amountEditText.text.toString().replace(',', '.').toFloat()
                                }
                                // With price 12.5 and the field showing "12,5", the parsed amount
                                // equals the price and the text is left as typed; with the field
                                // empty, amount is 0, so "12.5" is written.
                                if (task.price != amount) {
                                    setTextIfChanged(amountEditText, task.price.toString(), amountErrorText)
                                }
                            }
                            setTextIfChanged(emailEditText, task.email)
                            setTextIfChanged(floorEditText, task.floor)
                            // A null flag leaves the Yes radio unchecked.
                            elevatorYesRadio.isChecked = task.hasElevator ?: false
                            interPhoneYesRadio.isChecked = task.hasInterphone ?: false
                            setTextIfChanged(interphoneCodeEditText, task.interphoneCode)
                            setTextIfChanged(digiCode1EditText, task.digicode1)
                            setTextIfChanged(digiCode2EditText, task.digicode2)
                            setTextIfChanged(floorEditText, task.floor)
                            setTextIfChanged(additionalInfoEditText, task.instructions)
                        }
                    }
                }
            }
        }
    }

    /**
     * Clears the task held by the activity-scoped shared view model, so the draft is not kept
     * after the user discards.
     */
    override fun discardChanges() {
        sharedViewModel.task = null
    }

    /**
     * Open so subclasses can bind more of the task; the base only syncs the paid radio.
     */
    open fun bindTask(task: SfsTask) {
        viewBinding!!.apply {
            paidYesRadio.isChecked = task.hasBeenPaid
        }
    }

    /**
     * Calls navigate on the result of a() with the step-two destination id.
     */
    open fun navigateToStep2() {
        a().navigate(R.id.fragmentSfsCreateTaskStep2)
    }

}
