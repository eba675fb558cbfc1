package com.fenratro.mobile.feature.sfs.tasks.create

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.fenratro.mobile.R
import com.fenratro.mobile.SfsCreateTaskStep3FragmentBinding
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * Final step of the create-task flow. It uses the same binding lifecycle as step 2, with final
 * overrides.
 */
open class SfsCreateTaskFragmentStep3 : CreateTaskParentFragment(R.layout.fragment_sfs_create_task_step_3) {
    
    var binding: SfsCreateTaskStep3FragmentBinding? = null
    val sharedViewModel: SfsCreateTaskSharedViewModel by activityViewModel()
    val step3ViewModel: SfsCreateTaskStep3ViewModel by viewModel { parametersOf(shipFromStoreViewModel, sharedViewModel) }
    
    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SfsCreateTaskStep3FragmentBinding.inflate(inflater, container, false)
        return binding!!.root
    }
    
    final override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view hierarchy. Observers bound to viewLifecycleOwner stop before this, so
        // binding!! inside them never sees null.
        binding = null
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        // Set up toolbar
        binding!!.toolbar.setNavigationOnClickListener {
            step3ViewModel.onBackPressed()
        }
        
        // Set up click listeners
        binding!!.saveButton.setOnClickListener {
            step3ViewModel.onCreateTaskClicked()
        }
        
        binding!!.titleText.setOnClickListener {
            step3ViewModel.onTitleClicked()
        }
        
        // Observe ShipFromStore state
        step3ViewModel.shipFromStoreState.observe(viewLifecycleOwner) { state ->
            binding!!.shipFromStoreState = state
        }
        
        // Observe pending task
        step3ViewModel.pendingTask.observe(viewLifecycleOwner) { task ->
            binding!!.task = task
        }
        
        // Observe loading state
        step3ViewModel.isLoading.observe(viewLifecycleOwner) { isLoading ->
            binding!!.saveButton.isEnabled = isLoading.not()
        }
        
        // Observe events
        step3ViewModel.events.observe(viewLifecycleOwner) { event ->
            when (event) {
                is Event.Error -> {
                    // Both isLoading and LoadingState drive the save button, and whichever emits
                    // last decides its state. An error always re-enables it.
                    binding!!.saveButton.isEnabled = true
                    Toast.makeText(requireContext(), event.error.localizedMessage.orEmpty(), Toast.LENGTH_SHORT).show()
                }
                is Event.LoadingState -> {
                    binding!!.saveButton.isEnabled = event.isLoading.not()
                }
            }
        }
    }
    
    final override fun discardChanges() {
        // Drops the pending changes kept in the activity-scoped model that all steps share.
        sharedViewModel.task = null
    }
}
