/*
 * Runs the ship-from-store task list screen. It wires the toolbar and drawer to navigation, fills
 * the task list from the tasks view model, and handles search, filter and refresh actions. It also
 * listens for a date result sent back under a shared key. Most UI reactions go to SfsTasksObserver
 * and SfsTasksClickListener instances, told apart by an integer. The view binding and the search
 * state are shared by the lifecycle callbacks, the menu handlers and setSearchActive. The binding
 * is only non-null between onCreateView and onDestroyView.
 */
package com.fenratro.mobile.feature.sfs.tasks

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import com.halcyonmobile.android.common.extensions.navigation.a
import com.fenratro.mobile.R
import com.fenratro.mobile.SfsTasksFragmentBinding
import com.fenratro.mobile.feature.sfs.ShipFromStoreViewModel
import com.fenratro.mobile.feature.sfs.extensions.setOnDebouncedTextChangeListener
import com.fenratro.mobile.shared.dividers.ProductDividerItemDecoration
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import timber.log.Timber

class SfsTasksFragment : Fragment(R.layout.fragment_sfs_tasks) {
    /**
     * Set in onCreateView and cleared in onDestroyView. Every binding!! use assumes the view still
     * exists.
     */
    var binding: SfsTasksFragmentBinding? = null
    val shipFromStoreViewModel: ShipFromStoreViewModel by activityViewModel()
    /**
     * The tasks view model is scoped to this fragment, but Koin builds it with the activity-scoped
     * ShipFromStoreViewModel, so both read the same shared state.
     */
    val tasksViewModel: SfsTasksViewModel by viewModel {
        parametersOf(shipFromStoreViewModel)
    }
    private val configurationViewModel: SfsConfigurationActivityViewModel by inject()

    private var searchMenuItem: MenuItem? = null
    private var filterMenuItem: MenuItem? = null
    private var refreshMenuItem: MenuItem? = null
    /**
     * Read by the back handler to decide whether back closes search or leaves the screen. Written
     * only by setSearchActive.
     */
    private var searchActive = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call the fragment's onCreateOptionsMenu and onOptionsItemSelected are never
        // called.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.ship_from_store, menu)
        // The menu items are kept so setSearchActive can hide them. They stay null until the menu
        // is inflated, so setSearchActive uses safe calls.
        searchMenuItem = menu.findItem(R.id.actionSearch)
        filterMenuItem = menu.findItem(R.id.actionFilter)
        refreshMenuItem = menu.findItem(R.id.actionRefresh)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is inflated with attachToParent false because the fragment framework adds
        // the returned root to the container itself.
        val sfsTasksBinding: SfsTasksFragmentBinding = SfsTasksFragmentBinding.inflate(
            inflater,
            container,
            false
        )

        binding = sfsTasksBinding

        return sfsTasksBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This undoes the unlock done in onViewCreated, so the drawer cannot be opened while
        // another screen is shown.
        activity?.findViewById<DrawerLayout>(R.id.drawer_layout)
            ?.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        binding = null
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.actionSearch -> {
                setSearchActive(true)
                return true
            }

            R.id.actionFilter -> {
                // tasksParams.start must be set when the filter is tapped; if it is null, the !!
                // throws.
                a().navigate(
                    SfsTasksFragmentDirections.navigateCalendarFilterFragment(
                        tasksViewModel.tasksParams.start!!
                    )
                )
                return true
            }

            R.id.actionRefresh -> {
                // The refresh empties the current list before reloading. getTasks runs in
                // viewModelScope, so the load continues even if the view is destroyed first.
                tasksViewModel.also {
                    it.tasks.clear()
                    Timber.d("SfsTasksViewModel selected flow: ${it::getTasks.name}:")
                    it.viewModelScope.launch {
                        it::getTasks.invoke()
                    }
                }
                configurationViewModel.also {
                    // The previous configuration observer is detached before the current flow
                    // parameters are reloaded.
                    it.currentUserFlow.removeObserver(it.previousConfigObserver)
                    it.viewModelScope.launch { it::refreshCurrentFlowParams.invoke() }
                }

                return true
            }
            else -> return false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val toolbar = view?.findViewById<Toolbar>(R.id.toolbar)
        val drawerLayout = requireActivity().findViewById<DrawerLayout>(R.id.drawer_layout)
        (activity as AppCompatActivity).setSupportActionBar(toolbar)
        val navController = findNavController()
        // These three destinations count as top level, so the toolbar shows the drawer toggle
        // there instead of an up arrow. The fallback lambda returns false, so up navigation is not
        // handled when nothing else handles it.
        val appBarConfiguration = AppBarConfiguration(
            setOf(R.id.nav_sfs_tasks, R.id.nav_sfs_configuration, R.id.profile), drawerLayout
        ) { false }
        NavigationUI.setupActionBarWithNavController(
            (activity as AppCompatActivity), navController, appBarConfiguration
        )
        toolbar?.also {
            NavigationUI.setupWithNavController(it, navController, appBarConfiguration)
        }
        activity?.findViewById<DrawerLayout>(R.id.drawer_layout)
            ?.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)

        val shipFromStoreAdapter =
            SfsTaskListAdapter(SfsTasksObserver(this, 1))
        binding!!.rvTasks.also {
            it.adapter = shipFromStoreAdapter
            it.addItemDecoration(ProductDividerItemDecoration(requireContext()))
        }
        // Observing with viewLifecycleOwner stops updates once the view is destroyed, before
        // binding becomes null.
        tasksViewModel.uiModels.observe(
            viewLifecycleOwner,
            TaskListMapper(0, shipFromStoreAdapter)::invoke
        )

        binding!!.fabAddNewTask.setOnClickListener(
            SfsTasksClickListener(
                this,
                1
            )
        )
        // Listening on parentFragmentManager receives results that another fragment in the same
        // manager sets under this key.
        parentFragmentManager.setFragmentResultListener(
            "KEY_DATE_RESULT",
            viewLifecycleOwner,
            SfsDateResultListener(this)
        )

        // The callback is tied to viewLifecycleOwner, so it is removed with the view.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (searchActive) {
                        setSearchActive(false)
                        binding!!.toolbarSearch.setText("")
                        tasksViewModel.also {
                            // Leaving search clears the search text held in tasksParams and
                            // reloads the whole list.
                            it.tasksParams.full = ""
                            it.tasks.clear()
                            Timber.d("SfsTasksViewModel selected flow: ${it::getTasks.name}:")
                            it.viewModelScope.launch {
                                it::getTasks.invoke()
                            }
                        }
                    } else {
                        // The callback is disabled before dispatching again. Otherwise the
                        // dispatcher would call this same callback again in a loop. Disabling it
                        // lets the next handler or the default back action run.
                        isEnabled = false
                        requireActivity().onBackPressedDispatcher.onBackPressed()
                    }
                }
            }
        )

        with(binding!!.toolbarSearch) {
            val searchObserver = SfsTasksObserver(this@SfsTasksFragment, 4)
            // Text changes reach observer 4 only after 300 ms without typing. The clear-button
            // watcher below runs on every keystroke.
            setOnDebouncedTextChangeListener(
                300L,
                callback = { searchObserver.invoke(it.toString()) }
            )
            addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) = Unit
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) =
                    Unit

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // A null or empty text counts as length 0, so the button is hidden.
                    binding!!.clearButton.isVisible = (s?.length ?: 0) > 0
                }
            })
        }
        binding!!.clearButton.setOnClickListener(
            SfsTasksClickListener(
                this,
                0
            )
        )

        tasksViewModel.selectedHubs.observe(
            viewLifecycleOwner,
            SfsTasksObserver(this, 2)::invoke
        )
        tasksViewModel.errors.observe(
            viewLifecycleOwner,
            SfsTasksObserver(this, 3)::invoke
        )
        configurationViewModel.eventLiveData.observe(viewLifecycleOwner,
            SfsTasksObserver(
                this,
                0
            )::invoke
        )
    }

    ////// End of Lifecycle methods //////

    fun setSearchActive(active: Boolean) {
        searchActive = active
        if (active) {
            with(binding!!) {
                toolbarSearch.isVisible = true
                toolbarSearch.requestFocus()
                val imm =
                    requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // SHOW_IMPLICIT only requests the keyboard, and the system may not show it.
                imm.showSoftInput(toolbarSearch, InputMethodManager.SHOW_IMPLICIT)
            }
            searchMenuItem?.isVisible = false
            filterMenuItem?.isVisible = false
            refreshMenuItem?.isVisible = false
        } else {
            with(binding!!) {
                toolbarSearch.isVisible = false
                toolbarSearch.text.clear()
                val imm =
                    requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(toolbarSearch.windowToken, 0)
            }
            searchMenuItem?.isVisible = true
            filterMenuItem?.isVisible = true
            refreshMenuItem?.isVisible = true
        }
    }
}
