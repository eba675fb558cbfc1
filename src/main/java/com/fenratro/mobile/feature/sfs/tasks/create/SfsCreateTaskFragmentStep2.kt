/*
 * Second step of task creation: it shows a horizontal strip of days and a vertical list of
 * timeslots, both filled from LiveData on a view model of its own. That view model is built with
 * the activity-scoped shared view model. The binding exists only between onCreateView and
 * onDestroyView, and the setup and update methods reach it through binding!!, so they must run
 * only while the view is alive. Observers use viewLifecycleOwner, so they stop when the view is
 * destroyed. Discarding clears the task held by the shared view model, which outlives this
 * fragment.
 */
package com.fenratro.mobile.feature.sfs.tasks.create

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenratro.core.model.sfs.SfsTimeslot
import com.fenratro.mobile.R
import com.fenratro.mobile.SfsCreateTaskStep2FragmentBinding
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

open class SfsCreateTaskFragmentStep2 : CreateTaskParentFragment(R.layout.fragment_sfs_create_task_step_2) {
    
    /**
     * Nulled in onDestroyView so the fragment does not keep a destroyed view hierarchy; any
     * binding!! read after that throws.
     */
    var binding: SfsCreateTaskStep2FragmentBinding? = null
    /**
     * Scoped to the activity, so every step fragment in the same activity gets the same instance
     * and sees the same task.
     */
    val sharedViewModel: SfsCreateTaskSharedViewModel by activityViewModel()
    /**
     * Created lazily on first access, in onViewCreated, with the parent's shipFromStoreViewModel
     * and the shared view model as constructor parameters.
     */
    val step2ViewModel: SfsCreateTaskStep2ViewModel by viewModel { parametersOf(shipFromStoreViewModel, sharedViewModel) }
    
    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SfsCreateTaskStep2FragmentBinding.inflate(inflater, container, false)
        return binding!!.root
    }
    
    final override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        // Set up toolbar
        // The toolbar asks before discarding, the title goes back one screen and save confirms
        // the selected timeslot.
        binding!!.toolbar.setNavigationOnClickListener(Step2ClickHandler(this, 2))
        
        // Set up adapters and recycler views
        setupDaysRecyclerView()
        // updateDays and updateTimeslots read the adapters attached here, so these calls must come
        // before the observers below register.
        setupTimeslotsRecyclerView()
        
        // Set up click listeners
        binding!!.titleText.setOnClickListener(Step2ClickHandler(this, 3))
        binding!!.saveButton.setOnClickListener(Step2ClickHandler(this, 4))
        
        // The flow mediator carries the selection colour of the ship-from-store screen
        step2ViewModel.flowMediator.observe(viewLifecycleOwner) { StepDispatchFunction(this, 1).invoke(it) }
        
        // Observe ViewModel LiveData
        step2ViewModel.daysOutput.observe(viewLifecycleOwner) { days ->
            // Update days UI
            updateDays(days.orEmpty())
        }
        
        // The title comes from the view model as finished text, so this only shows it.
        step2ViewModel.monthTitleOutput.observe(viewLifecycleOwner) { title ->
            binding!!.titleText.text = title
        }
        
        step2ViewModel.timeslotsOutput.observe(viewLifecycleOwner) { timeslots ->
            // Update timeslots UI
            updateTimeslots(timeslots.orEmpty())
        }
        
        // ShowError shows the error, Next goes to step 3 and SelectTimeslot asks for a timeslot
        step2ViewModel.events.observe(viewLifecycleOwner) { StepDispatchFunction(this, 5).invoke(it) }
    }
    
    private fun setupDaysRecyclerView() {
        // A clicked day is selected, and binding the last day loads the next days
        val daysAdapter = SfsDayAdapter(StepDispatchFunction(this, 0), CreateStep2LazyAction(this, 0))
        
        binding!!.daysRecyclerView.adapter = daysAdapter
        
        val layoutManager = LinearLayoutManager(
            requireContext(),
            RecyclerView.HORIZONTAL,
            false
        )
        binding!!.daysRecyclerView.layoutManager = layoutManager
        
        binding!!.leftArrowButton.setOnClickListener {
            // Scroll to the previous day
            val firstVisibleItem = layoutManager.findFirstCompletelyVisibleItemPosition()
            // findFirstCompletelyVisibleItemPosition returns -1 when no item is fully visible, and
            // this test rejects that as well as position 0. For example, if item 3 is the first
            // fully visible one, the list scrolls to item 2.
            if (firstVisibleItem > 0) {
                binding!!.daysRecyclerView.smoothScrollToPosition(firstVisibleItem - 1)
            }
        }
        
        binding!!.rightArrowButton.setOnClickListener {
            // Scroll to the next day
            val lastVisibleItem = layoutManager.findLastCompletelyVisibleItemPosition()
            // With 10 items, a last fully visible position of 9 gives 9 < 9, which is false, so
            // nothing happens. A result of -1 (nothing fully visible) passes the test and scrolls
            // to position 0.
            if (lastVisibleItem < layoutManager.itemCount - 1) {
                binding!!.daysRecyclerView.smoothScrollToPosition(lastVisibleItem + 1)
            }
        }
        
        // Update arrow button colors based on scroll position
        binding!!.daysRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // The arrows are recoloured only in this callback, so until the first scroll event
            // they keep the drawable set by the layout.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val firstVisibleItem = layoutManager.findFirstCompletelyVisibleItemPosition()
                val lastVisibleItem = layoutManager.findLastCompletelyVisibleItemPosition()
                
                // Left arrow
                val leftArrowButton = binding!!.leftArrowButton
                val leftArrowColor = if (firstVisibleItem > 0)
                    R.color.sfs_day_available else R.color.sfs_day_disabled
                // getDrawable may return null, and then let skips the tint. mutate() gives this
                // drawable its own state, so the tint does not change other users of the same
                // resource.
                leftArrowButton.context.getDrawable(R.drawable.ic_sfs_arrow_left)?.let { drawable ->
                    val color = leftArrowButton.context.getColor(leftArrowColor)
                    drawable.mutate()
                    drawable.setTint(color)
                    leftArrowButton.setImageDrawable(drawable)
                }
                
                // Right arrow
                val rightArrowButton = binding!!.rightArrowButton
                // This is the same test the right-arrow click uses, so the grey colour shows that
                // a press would not scroll.
                val rightArrowColor = if (lastVisibleItem < layoutManager.itemCount - 1)
                    R.color.sfs_day_available else R.color.sfs_day_disabled
                rightArrowButton.context.getDrawable(R.drawable.ic_sfs_arrow_right)?.let { drawable ->
                    val color = rightArrowButton.context.getColor(rightArrowColor)
                    drawable.mutate()
                    drawable.setTint(color)
                    rightArrowButton.setImageDrawable(drawable)
                }
            }
        })
    }
    
    private fun setupTimeslotsRecyclerView() {
        // A row click selects the timeslot, the info icon shows its details
        val timeslotsAdapter = SfsTimeslotAdapter(StepDispatchFunction(this, 6), StepDispatchFunction(this, 7))
        
        binding!!.secondRecyclerView.adapter = timeslotsAdapter
        binding!!.secondRecyclerView.layoutManager = LinearLayoutManager(
            requireContext(),
            RecyclerView.VERTICAL,
            false
        )
    }
    
    private fun updateDays(days: List<SfsDay?>) {
        // The soft cast means that if the adapter is missing or of another type, the update is
        // skipped silently instead of crashing.
        val adapter = binding!!.daysRecyclerView.adapter as? SfsDayAdapter
        // Null days are dropped before submission, so the adapter only ever receives non-null
        // items.
        val itemsList = days.filterNotNull().toList()
        adapter?.submitList(itemsList)
    }
    
    /**
     * Unlike updateDays, this uses hard casts, so it throws if the adapter is missing or is not an
     * SfsTimeslotAdapter.
     */
    open fun updateTimeslots(timeslots: List<SfsTimeslot>) {
        val adapter = binding!!.secondRecyclerView.adapter!!
        (adapter as SfsTimeslotAdapter).submitList(timeslots)
    }
    
    /**
     * Open so that a subclass can send the user to a different destination.
     */
    open fun navigateToStep3() {
        findNavController().navigate(R.id.fragmentSfsCreateTaskStep3)
    }
    
    /**
     * Only the shared task is cleared; because the shared view model is activity-scoped, other
     * steps would otherwise still see it.
     */
    final override fun discardChanges() {
        sharedViewModel.task = null
    }
}
