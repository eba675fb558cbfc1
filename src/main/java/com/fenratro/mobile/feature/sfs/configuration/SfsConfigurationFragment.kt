/*
 * Configures ship from store: the printer IP, the hub and the flow. The binding lives from
 * onCreateView to onDestroyView. Listeners set in onViewCreated call into configViewModel. Text
 * edits are copied into the printer LiveData, and save, test and back go through SfsClickListener.
 * Seven LiveData are observed through SfsConfigurationObserver, each tagged with an integer code.
 */
package com.fenratro.mobile.feature.sfs.configuration

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.fenratro.core.model.sfs.SfsPrinter
import com.fenratro.mobile.R
import com.fenratro.mobile.SfsConfigFragmentBinding
import com.fenratro.mobile.feature.sfs.ShipFromStoreViewModel
import com.fenratro.mobile.feature.sfs.configuration.SfsClickListener.Companion.SFS_CLICK_TYPE_NAVIGATE_UP
import com.fenratro.mobile.feature.sfs.configuration.SfsClickListener.Companion.SFS_CLICK_TYPE_SAVE
import com.fenratro.mobile.feature.sfs.configuration.SfsClickListener.Companion.SFS_CLICK_TYPE_TEST_PRINTER
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class SfsConfigurationFragment : Fragment(R.layout.fragment_sfs_configuration) {

    /**
     * This is non-null only between onCreateView and onDestroyView.
     */
    var _binding: SfsConfigFragmentBinding? = null

    /**
     * Reading this outside that window throws a NullPointerException.
     */
    val binding get() = _binding!!

    var dialog: AlertDialog? = null

    /**
     * This is shared with the host activity through Koin.
     */
    val shipFromStoreViewModel: ShipFromStoreViewModel by activityViewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = SfsConfigFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here keeps a destroyed view tree from being held.
        _binding = null
        // The dialog is dismissed with the view so that it does not outlive its window.
        dialog?.dismiss()
        dialog = null
    }

    /**
     * This is created lazily on first access, with parameters built from this fragment.
     */
    val configViewModel by viewModel<SfsConfigurationViewModel>(parameters = SfsParametersProvider(this))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Code 4 has no branch of its own and navigates up through the listener's else case.
        binding.toolbar.setNavigationOnClickListener(SfsClickListener(this, SFS_CLICK_TYPE_NAVIGATE_UP))

        binding.firstContainer.setOnClickListener(SfsClickListener(this, SFS_CLICK_TYPE_TEST_PRINTER))

        binding.secondContainer.setOnClickListener(NoOpClickListener())

        binding.inputEdit.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                with(s.toString()) {

                    if (isNotEmpty()) {
                        // The safe call skips the step when the layout has no error view.
                        binding.root.findViewById<View>(R.id.txtPrinterIpError)?.visibility = View.GONE
                    }

                    // Writing only on a change keeps the printer observer from being notified for
                    // unchanged text.
                    if (this != configViewModel.printer.value?.ip) {
                        val printer = configViewModel.printer.value
                        configViewModel.printer.value = if (printer != null) SfsPrinter(printer.id, this) else null
                    }
                }
            }
        })

        binding.fab.setOnClickListener(SfsClickListener(this, SFS_CLICK_TYPE_SAVE))

        // The number selects which update the shared observer handles
        with(configViewModel) {
            // Tying these to viewLifecycleOwner stops the callbacks at onDestroyView, before the
            // binding is cleared.
            selectedHub.observe(viewLifecycleOwner, SfsConfigurationObserver(this@SfsConfigurationFragment, 2)::invoke)
            selectedFlow.observe(viewLifecycleOwner, SfsConfigurationObserver(this@SfsConfigurationFragment, 3)::invoke)
            flows.observe(viewLifecycleOwner, SfsConfigurationObserver(this@SfsConfigurationFragment, 4)::invoke)
            hubs.observe(viewLifecycleOwner, SfsConfigurationObserver(this@SfsConfigurationFragment, 5)::invoke)
            printer.observe(viewLifecycleOwner, SfsConfigurationObserver(this@SfsConfigurationFragment, 6)::invoke)
            shipFromStoreState.observe(viewLifecycleOwner, SfsConfigurationObserver(this@SfsConfigurationFragment, 0)::invoke)
            events.observe(viewLifecycleOwner, SfsConfigurationObserver(this@SfsConfigurationFragment, 1)::invoke)
        }
    }
}
