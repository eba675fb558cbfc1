package com.fenratro.mobile

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.textfield.TextInputLayout
import com.fenratro.core.shared.PreferenceManager
import com.fenratro.core.sharedModule
import com.fenratro.feature.transportdocument.data.di.transportDocumentModule
import com.fenratro.mobile.feature.HomeActivity
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * The program as a user meets it (used by StartProgram and the job tests): the real FenratroApp pointed at a
 * backend on loopback, the launcher HomeActivity, and taps and typing on the views that are shown.
 */
class AppScreen(baseUrl: String) {
    val controller: ActivityController<HomeActivity>

    init {
        // A device on a working network: Robolectric's default network has neither INTERNET nor VALIDATED,
        // so the app's network status would say offline and the screens would read only the local database.
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        })
        // What the environment switcher does: store the base URL, rebuild the network module, reload.
        GlobalContext.get().get<PreferenceManager>().baseUrl = baseUrl
        AppModules.init(baseUrl)
        loadKoinModules(sharedModule)
        loadKoinModules(transportDocumentModule())
        controller = Robolectric.buildActivity(HomeActivity::class.java).setup()
        settle()
    }

    val activity: HomeActivity get() = controller.get()

    private val navHost: NavHostFragment
        get() = activity.supportFragmentManager.findFragmentById(R.id.main_host_fragment) as NavHostFragment

    val navController get() = navHost.navController

    /** The fragment shown by the main navigation host. */
    val fragment: Fragment get() = navHost.childFragmentManager.primaryNavigationFragment!!

    val destination: Int get() = navController.currentDestination!!.id

    /** The navigation graph the shown destination belongs to. */
    val graph: Int get() = navController.currentDestination!!.parent!!.id

    /** Types the e-mail and password into the sign-in screen and taps its button. */
    fun signIn(email: String, password: String) {
        perform("type:emailEditText=$email")
        perform("type:passwordEditText=$password")
        perform("tap:signInButton")
    }

    /** Lets the main looper and the app's background work (calls to the backend) run. */
    fun settle() {
        repeat(20) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(100)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    fun root(): View {
        val dialog = ShadowDialog.getLatestDialog()
        return if (dialog != null && dialog.isShowing) dialog.window!!.decorView else activity.window.decorView
    }

    /** One step: "tap:<id, binding field or text>", "type:<id, binding field or hint>=<text>" or "back". */
    fun perform(step: String) {
        val root = root()
        when {
            step == "back" -> activity.onBackPressedDispatcher.onBackPressed()
            step.startsWith("tap:") -> {
                val target = step.removePrefix("tap:")
                val view = findById(root, target) ?: findByText(root, target)
                    ?: error("No view with id or text '$target' on the screen")
                view.performClick()
            }
            step.startsWith("type:") -> {
                val (id, text) = step.removePrefix("type:").split('=', limit = 2)
                val view = findById(root, id) ?: findByHint(root, id) ?: error("No view with id or hint '$id' on the screen")
                val edit = view as? EditText ?: findEditText(view) ?: error("View '$id' takes no text")
                edit.setText(text)
            }
            else -> error("Unknown step '$step' (tap:<id|text>, type:<id|hint>=<text>, back)")
        }
        settle()
    }

    fun visibleTexts(view: View = root()): List<String> = when {
        !view.isShown -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
        view is TextView -> listOfNotNull(
            view.text?.toString()?.takeIf { it.isNotBlank() } ?: view.hint?.toString()?.takeIf { it.isNotBlank() }?.let { "[$it]" }
        )
        else -> emptyList()
    }

    /** A view by its id name, or by its field name in the shown screen's data binding (layouts bind by tag). */
    private fun findById(root: View, name: String): View? {
        val id = root.resources.getIdentifier(name, "id", root.context.packageName)
        if (id != 0) root.findViewById<View>(id)?.let { return it }
        val binding = fragment.view?.let { DataBindingUtil.findBinding<ViewDataBinding>(it) } ?: return null
        return generateSequence<Class<*>>(binding.javaClass) { it.superclass }
            .mapNotNull { c -> c.declaredFields.firstOrNull { it.name == name } }
            .firstOrNull()?.let { it.isAccessible = true; it.get(binding) as? View }
    }

    private fun findByText(view: View, text: String): View? = when {
        !view.isShown -> null
        view is TextView && view.text?.toString() == text -> clickable(view)
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findByText(view.getChildAt(it), text) }
        else -> null
    }

    /** The view itself, or the nearest parent that takes clicks (a text inside a button row). */
    private fun clickable(view: View): View {
        var v: View? = view
        while (v != null && !v.isClickable) v = v.parent as? View
        return v ?: view
    }

    /** A text field whose hint (or whose TextInputLayout's hint) is [hint]. */
    private fun findByHint(view: View, hint: String): View? = when {
        !view.isShown -> null
        view is TextInputLayout && view.hint?.toString() == hint -> view.editText
        view is EditText && view.hint?.toString() == hint -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findByHint(view.getChildAt(it), hint) }
        else -> null
    }

    private fun findEditText(view: View): EditText? = when (view) {
        is EditText -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findEditText(view.getChildAt(it)) }
        else -> null
    }
}
