/*
 * Shows the user profile. On view creation it logs a screen view, binds the layout to
 * ProfileViewModel, and wires clicks: toolbar, status view and container go to
 * ProfileClickListener codes, and the menu goes to ProfileLogoutListener. View model events go to
 * ProfileEventObserver, and profile image results arrive through a fragment result listener. The
 * helper listeners reach back into this fragment for its view model, log service and navigation.
 */
package com.fenratro.mobile.feature.profile

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.google.android.material.appbar.MaterialToolbar
import com.fenratro.mobile.ProfileBinding
import com.fenratro.mobile.R
import com.fenratro.mobile.analytics.services.AnalyticsService
import com.fenratro.mobile.logging.services.LogService
import com.fenratro.mobile.shared.SideNavigationFragment
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class ProfileFragment : Fragment(R.layout.fragment_profile), SideNavigationFragment {

    private val analyticsService by inject<AnalyticsService>()
    /**
     * Internal so the click listeners in this package can log user actions.
     */
    internal val logService by inject<LogService>()

    @get:JvmName("profileViewModel")
    private val viewModel: ProfileViewModel by viewModel()

    override var toolbar: MaterialToolbar? = null

    var dialog: AlertDialog? = null
    var errorDialog: AlertDialog? = null

    /**
     * Gives the listeners access to the view model, which is otherwise private.
     */
    fun getViewModel(): ProfileViewModel {
        return viewModel
    }

    override fun onDestroyView() {
        // Cleared because it points into the view's binding, which does not outlive the view.
        toolbar = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        analyticsService.logScreenView(TAG, "S_Profile")
        val viewModel = viewModel
        bindViewModel(viewModel, view)
    }

    private fun bindViewModel(viewModel: ProfileViewModel, view: View) {
        (DataBindingUtil.bind<ProfileBinding>(view)
            ?: error("No ViewDataBinding of instance: ${ProfileBinding::class} bound to view: $view")).apply {
            // Ties LiveData in binding expressions to the view's lifecycle, so they update only
            // while the view exists.
            lifecycleOwner = viewLifecycleOwner
            // Generated binding id of the layout's view model variable
            setVariable(42, viewModel)

            this@ProfileFragment.toolbar = this.toolbar

            toolbar.setNavigationOnClickListener(ProfileClickListener(this@ProfileFragment, CLICK_HOME))
            // As a home (the manager's) the profile has no screen to go back to, so no back arrow.
            if (findNavController().previousBackStackEntry == null) toolbar.navigationIcon = null
            toolbar.setOnMenuItemClickListener(ProfileLogoutListener(this@ProfileFragment))
            statusView.setOnClickListener(ProfileClickListener(this@ProfileFragment, CLICK_PRIVACY_POLICY))
            container.setOnClickListener(ProfileClickListener(this@ProfileFragment, CLICK_PASSCODE))

            // Observed with the view lifecycle, so the observer is removed when the view is
            // destroyed.
            viewModel.eventLiveData.observe(viewLifecycleOwner, Observer(ProfileEventObserver(this@ProfileFragment)))
        }
        // Results sent under this key are handled by ProfileImageResultListener.
        setFragmentResultListener("profileImageResultKey", ProfileImageResultListener(this)::invoke)
    }

    companion object {
        private const val TAG = "ProfileFragment"
    }
}
