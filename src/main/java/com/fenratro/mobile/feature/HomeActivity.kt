/*
 * Hosts the main screen. It binds the home layout and drawer header to HomeViewModel, wires the
 * drawer menu to the navigation controller, and recomputes the drawer lock through
 * updateDrawerLockMode on every destination change. During creation it also checks the
 * notification permission, listens for unauthorized-logout events to jump to authentication, and
 * opens a round map when the intent carries a tracking round id. onStart attaches a VoIP fragment
 * while a call notification is active, and onStop releases that fragment's receivers and service
 * binding. restartIfLocaleChanged relaunches the task when the profile language differs from the
 * current locale.
 */
package com.fenratro.mobile.feature

import android.Manifest
import android.app.LocaleManager
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.LocaleList
import android.view.KeyEvent
import androidx.core.app.NotificationManagerCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavHostController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.NavigationUI
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.fenratro.core.UnauthorizedLogout
import com.fenratro.core.model.User
import com.fenratro.core.shared.LanguageCodeNormalizer
import com.fenratro.core.shared.PreferenceManager
import com.fenratro.mobile.HeaderViewBinding
import com.fenratro.mobile.HomeBinding
import com.fenratro.mobile.MainDirections
import com.fenratro.mobile.R
import com.fenratro.mobile.analytics.services.AnalyticsService
import com.fenratro.mobile.feature.rounds.roundstep.detail.RoundStepDetailFragment
import com.fenratro.mobile.feature.scanner.embedded.EmbeddedScannerFragment
import com.fenratro.mobile.integration.FenratroLifecycleLoggingCallback
import com.fenratro.mobile.shared.color.applyDialogTint
import com.fenratro.mobile.shared.util.MetadataScopeUtil
import com.fenratro.mobile.voip.VOIPUtil
import com.fenratro.mobile.voip.VoIPFragment
import java.util.Locale
import kotlinx.coroutines.launch
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import org.koin.android.scope.AndroidScopeComponent
import org.koin.androidx.scope.activityScope
import org.koin.core.scope.Scope
import org.koin.core.parameter.parametersOf
import timber.log.Timber

/**
 * Exposes voipFragment and roundStepDetailFragment as public mutable fields because
 * VoipCallEndedListener reads and clears them from outside the activity.
 */
@Suppress("TooManyFunctions")
class HomeActivity : BaseLocaleActivity(), AndroidScopeComponent {

    // The activity scope the fragments' scopes link to (the NFC scanner of the control parameters is declared in it)
    override val scope: Scope by activityScope()

    /**
     * Internal rather than private so the updateDrawerLockMode extension in
     * HomeActivityDrawerLock.kt can call shouldShowSideNavigation on it.
     */
    internal val viewModel: HomeViewModel by inject()

    /**
     * Internal so updateDrawerLockMode can switch its scope between DISPATCHER and DRIVER.
     */
    internal val metadataScopeUtil: MetadataScopeUtil by inject()
    private val analyticsService: AnalyticsService by inject()
    private val lifecycleLoggingCallback: FenratroLifecycleLoggingCallback by inject()
    private val unauthorizedLogout: UnauthorizedLogout by inject()
    /**
     * Private, yet restartIfLocaleChanged can still read it because companion objects may access
     * their class's private members.
     */
    private val preferenceManager: PreferenceManager by inject()

    /**
     * Set in onCreate; updateDrawerLockMode reads it, so it must only run after onCreate has
     * inflated the layout.
     */
    lateinit var binding: HomeBinding

    val mainDestinationIds = setOf(
        R.id.myMissionFragment,
        R.id.profileFragment,
        R.id.taskListFragment,
        R.id.crateScannerFragment,
        R.id.parcelScannerFragment,
        R.id.dashboardFragment
    )

    /**
     * Assigned only in onStart while a call notification is active; onStop checks isInitialized
     * before touching it.
     */
    lateinit var voipFragment: VoIPFragment
    /**
     * Read by VoipCallEndedListener to re-enable the call button; onStop sets it back to null.
     */
    var roundStepDetailFragment: RoundStepDetailFragment? = null
    /**
     * While null, F9 presses only reach the default key handling.
     */
    var embeddedScannerFragment: EmbeddedScannerFragment? = null

    @Suppress("LongMethod", "ComplexMethod")
    override fun onCreate(savedInstanceState: Bundle?) {
        // Must run before super.onCreate so the theme is in place before any view is inflated.
        setTheme(R.style.Theme_Fenratro)
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_home)

        binding.viewModel = viewModel
        binding.lifecycleOwner = this

        // The true flag also registers the callback for child fragments nested inside other
        // fragments.
        supportFragmentManager.registerFragmentLifecycleCallbacks(lifecycleLoggingCallback, true)
        viewModel.userLiveData.observe(this, Observer(HomeActionHandler(this, 1)::invoke))

        with(binding.navigationView) {
            // The header comes from NavigationView rather than the activity layout, so it gets its
            // own view model and lifecycle owner for its LiveData bindings to update.
            val headerBinding: HeaderViewBinding = HeaderViewBinding.bind(getHeaderView(0))
            headerBinding.viewModel = viewModel
            headerBinding.lifecycleOwner = this@HomeActivity
        }

        // The cast throws if main_host_fragment is not a NavHostFragment.
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.main_host_fragment) as NavHostFragment
        val navigationController = navHostFragment.navController as NavHostController

        // Drawer navigation
        NavigationUI.setupWithNavController(binding.navigationView, navigationController)

        // Lock or unlock the drawer on each destination change
        navigationController.addOnDestinationChangedListener { _, destination, _ ->
            lifecycleScope.launch {
                // Launched in lifecycleScope because updateDrawerLockMode is a suspend function.
                updateDrawerLockMode(destination, navHostFragment, navigationController)
            }
        }

        // Subscribe to view model changes
        binding.navigationView.menu.apply {
            // Every handler receives the same drawer menu, each with its own integer selector.
            viewModel.userRolesLiveData.observe(this@HomeActivity, Observer(MenuVisibilityHandler(1, this)::invoke))
            viewModel.userEmailLiveData.observe(this@HomeActivity, Observer(MenuVisibilityHandler(2, this)::invoke))
            viewModel.userAvatarLiveData.observe(this@HomeActivity, Observer(MenuVisibilityHandler(3, this)::invoke))
            viewModel.userCompanyLiveData.observe(this@HomeActivity, Observer(MenuVisibilityHandler(4, this)::invoke))
            viewModel.userPhoneLiveData.observe(this@HomeActivity, Observer(MenuVisibilityHandler(5, this)::invoke))
            viewModel.userNameLiveData.observe(this@HomeActivity, Observer(MenuVisibilityHandler(0, this)::invoke))
        }
        viewModel.savePhotoGalleryEnabled.observe(this@HomeActivity, Observer(HomeActionHandler(this, 0)::invoke))

        // Handle Notification service
        val areNotificationsAllowed: Boolean = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val resultCheckSelfPermissionNotification =
                checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS)
            resultCheckSelfPermissionNotification == PackageManager.PERMISSION_GRANTED
        } else {
            true
        }
        // One of three outcomes: if a rationale should be shown, show the dialog; if the
        // permission is missing, request it with code 50, which onRequestPermissionsResult
        // handles; if it is granted but notifications are switched off in system settings, show
        // the dialog.
        if (!areNotificationsAllowed) {
            if (shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
                showNotificationPermissionDialog()
            } else {
                requestPermissions(
                    arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                    50
                )
            }
        } else if (!NotificationManagerCompat.from(this).areNotificationsEnabled()) {
            showNotificationPermissionDialog()
        }

        // Collects only while the activity is started, and navigates only when consume() returns a
        // non-null value, so a null event or a null result is ignored.
        lifecycleScope.launchWhenStarted {
            unauthorizedLogout.events.collect { consumable ->
                if (consumable?.consume() != null) {
                    navigationController.navigate(ActionOnlyNavDirections(R.id.action_global_authentication))
                }
            }
        }

        // Runs only on a fresh start so that recreation, such as rotation, does not open the round
        // map again; intents that arrive later go through onNewIntent.
        if (savedInstanceState == null) {
            handleTrackingIntent(intent)
        }
    }
    /**
     * Always returns super's result, so F9 still passes to the default handling after the scan is
     * triggered.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        Timber.d("HomeActivity keyCode: $keyCode")
        if (keyCode == KeyEvent.KEYCODE_F9) {
            embeddedScannerFragment?.scanWithCurrentScanner()
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleTrackingIntent(intent)
    }
    @Suppress("ReturnCount")
    private fun handleTrackingIntent(intent: Intent) {
        // A launch from the recents list would replay the old intent's extras and reopen the map,
        // so it is ignored.
        if ((intent.flags and Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) != 0) {
            return
        }

        // Without a TRACKING_ROUND_ID extra, the intent is ignored.
        val routeId = intent.getStringExtra("TRACKING_ROUND_ID") ?: return

        val navHostFragment = supportFragmentManager.findFragmentById(R.id.main_host_fragment) as NavHostFragment
        navHostFragment.navController.navigate(MainDirections.openRoundMap(routeId))
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Code 50 matches the request made in onCreate.
        if (requestCode == 50 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val index = permissions.indexOf(Manifest.permission.POST_NOTIFICATIONS)
            // The bounds check covers an empty grantResults array, which Android delivers when the
            // request is interrupted.
            if (index != -1 && index < grantResults.size) {
                if (grantResults[index] == PackageManager.PERMISSION_DENIED ||
                    !NotificationManagerCompat.from(this).areNotificationsEnabled()
                ) {
                    showNotificationPermissionDialog()
                }
            }
        }
    }

    /**
     * Tints the dialog for the current theme and re-tints it on every theme change; removing the
     * observer on dismiss stops the LiveData from holding the dismissed dialog.
     */
    private fun showNotificationPermissionDialog() {
        val dialog = MaterialAlertDialogBuilder(this).apply {
            setPositiveButton(R.string.enable, OpenSettingsListener(0, this@HomeActivity))
            setNegativeButton(R.string.cancel, DismissDialogListener())
            setTitle(R.string.notification_permission_denied_title)
            setMessage(R.string.notification_permission_denied_description)
        }.show()
        dialog.applyDialogTint(viewModel.darkThemeLiveData.value)
        val tintObserver = Observer(dialog::applyDialogTint)
        viewModel.darkThemeLiveData.observe(this, tintObserver)
        dialog.setOnDismissListener { viewModel.darkThemeLiveData.removeObserver(tintObserver) }
    }

    override fun onStart() {
        super.onStart()

        if (VOIPUtil.isCallNotificationActive(this)) {
            // The fragment is fetched from Koin with a null parameter.
            voipFragment = get<VoIPFragment> { parametersOf(null) }

            val transaction = supportFragmentManager.beginTransaction()
            // Removes any fragment already in clVOIPCall so that repeated onStart calls do not
            // stack call fragments.
            supportFragmentManager.findFragmentById(R.id.clVOIPCall)?.let { transaction.remove(it) }
            transaction.add(R.id.clVOIPCall, voipFragment, null)
            transaction.commit()

            // The listener re-enables the round step call button when the call ends.
            voipFragment.moduleInterface = VoipCallEndedListener(this@HomeActivity)
        }
    }

    override fun onStop() {
        super.onStop()
        // Guards against the case where no call notification was active in any earlier onStart.
        if (this::voipFragment.isInitialized) {
            voipFragment.let {
                // Failures during release are logged, and the listener and round step reference
                // are still cleared afterwards.
                try {
                    Timber.d("TestVOIP: releaseReceivers true")
                    it.context?.unregisterReceiver(it.viewModel.wiredHeadsetReceiver)
                    it.context?.unregisterReceiver(it.viewModel.bluetoothHeadsetReceiver)
                    it.requireActivity().unbindService(it.viewModel.serviceConnection)
                    it.viewModel.clearMessenger()
                } catch (e: Exception) {
                    Timber.d("TestVOIP: releaseReceivers false")
                    e.printStackTrace()
                }

                // Clearing the listener drops the VoIP fragment's reference to this activity.
                it.moduleInterface = null
                roundStepDetailFragment = null
            }
        }
    }

    companion object {
        const val NONE = 0

        /**
         * Acts only when the preference says to follow the user's language. Both codes pass
         * through LanguageCodeNormalizer before they are compared, so a mismatch restarts the app,
         * while equal codes leave it untouched.
         */
        @JvmStatic
        fun restartIfLocaleChanged(activity: HomeActivity, user: User) {
            if (activity.preferenceManager.shouldFollowUserLanguage) {
                val profileLanguage = LanguageCodeNormalizer.normalize(user.language.value)
                // On API 33 and later, reads the first per-app locale from LocaleManager; older
                // versions read the first configuration locale and fall back to
                // Locale.getDefault().
                val deviceLanguage = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    activity.getSystemService(LocaleManager::class.java)
                        ?.applicationLocales?.get(0)?.toLanguageTag() ?: ""
                } else {
                    activity.resources.configuration
                        .locales[0]?.toLanguageTag() ?: Locale.getDefault().toLanguageTag()
                }

                if (LanguageCodeNormalizer.normalize(deviceLanguage) != profileLanguage) {
                    // On API 33 and later, the per-app locale is set to the profile language
                    // before the restart.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        activity.getSystemService(LocaleManager::class.java)?.applicationLocales =
                            LocaleList.forLanguageTags(profileLanguage)
                    }

                    // Uses the package's launcher intent, and falls back to an explicit
                    // HomeActivity intent when the package has none.
                    val intent = activity.packageManager
                        .getLaunchIntentForPackage(activity.packageName)
                        ?: Intent(activity, HomeActivity::class.java)

                    // Clears the existing activities so the stack is rebuilt after the restart;
                    // this activity then finishes itself.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    activity.startActivity(intent)
                    activity.finish()
                }
            }
        }
    }
}
