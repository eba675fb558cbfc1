/*
 * Third step of task creation: it wires the toolbar, save button and title to click listeners by
 * index. It also routes three LiveData streams from its own view model to indexed observers: the
 * pending task, the loading flag and the events wrapped in Consumable.
 */
package com.fenratro.mobile.feature.sfs.tasks.create

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.fenratro.core.model.sfs.SfsTask
import com.fenratro.mobile.R
import com.fenratro.mobile.SfsCreateTaskStep3FragmentBinding
import com.fenratro.mobile.shared.Consumable
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

open class SfsCreateTaskFragmentStep3 : CreateTaskParentFragment(R.layout.fragment_sfs_create_task_step_3) {
    
    /**
     * Set in onCreateView and nulled in onDestroyView; the binding!! reads in onViewCreated rely
     * on that order.
     */
    var binding: SfsCreateTaskStep3FragmentBinding? = null
    val sharedViewModel: SfsCreateTaskSharedViewModel by activityViewModel()
    /**
     * Receives the same activity-scoped shared view model as the other steps, so it works on the
     * task they filled in.
     */
    val step3ViewModel: SfsCreateTaskStep3ViewModel by viewModel { parametersOf(shipFromStoreViewModel, sharedViewModel) }
    
    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SfsCreateTaskStep3FragmentBinding.inflate(inflater, container, false)
        return binding!!.root
    }
    
    final override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        // The toolbar asks before discarding, the title goes back one screen and save creates
        // the task.
        binding!!.toolbar.setNavigationOnClickListener(SfsCreateTaskStep3ClickListener(this, 1))
        binding!!.saveButton.setOnClickListener(SfsCreateTaskStep3ClickListener(this, 0))
        binding!!.titleText.setOnClickListener(SfsCreateTaskStep3ClickListener(this, 2))

        // Bound to viewLifecycleOwner, so a re-created view registers again and receives the
        // current values once more.
        step3ViewModel.pendingTask.observe(viewLifecycleOwner) {
            SfsCreateTaskStep3Observer<SfsTask?>(this, 1).invoke(it)
        }
        step3ViewModel.isLoading.observe(viewLifecycleOwner) {
            SfsCreateTaskStep3Observer<Boolean>(this, 2).invoke(it)
        }
        step3ViewModel.events.observe(viewLifecycleOwner) {
            SfsCreateTaskStep3Observer<Consumable<SfsCreateTaskStep3ViewModel.Event>>(this, 3).invoke(it)
        }
    }
    
    /**
     * Clears the activity-scoped task, which other steps in the same activity would otherwise
     * still read.
     */
    final override fun discardChanges() {
        sharedViewModel.task = null
    }
}
