package com.fenratro.mobile

import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.view.inspector.WindowInspector
import android.widget.AbsListView
import android.widget.EditText
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.appcompat.widget.Toolbar
import androidx.compose.ui.platform.ViewRootForTest
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import com.google.android.material.textfield.TextInputLayout
import com.fenratro.mobile.feature.HomeActivity
import java.nio.file.Files
import java.time.Duration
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
class AppScreen(baseUrl: String?) {
    val controller: ActivityController<HomeActivity>

    init {
        // The base-URL setting is in place before the app starts, as the environment switcher leaves it on a device
        // for every later start (the app is created lazily, robolectric.properties): what the app builds at its
        // start (network client, push registration) already talks to the backend on loopback.
        check(baseUrl == null || RuntimeEnvironment.application == null) { "The app was started before AppScreen stored the base URL" }
        if (baseUrl != null) {
            val preferences = RuntimeEnvironment.getTempDirectory().createIfNotExists("${R::class.java.packageName}-dataDir")
                .resolve("shared_prefs").also { Files.createDirectories(it) }.resolve("fenratro_preferences.xml")
            Files.writeString(preferences, "<?xml version='1.0' encoding='utf-8' standalone='yes' ?>\n" +
                "<map><string name=\"currentEnvironment\">$baseUrl</string></map>\n")
        }
        // A device on a working network: Robolectric's default network has neither INTERNET nor VALIDATED,
        // so the app's network status would say offline and the screens would read only the local database.
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        })
        // A phone that is used by touch: its windows open in touch mode.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true)
        controller = Robolectric.buildActivity(HomeActivity::class.java).setup()
        settle()
    }

    val activity: HomeActivity get() = controller.get()

    /** Another activity of the app that a screen started (the ship-from-store screens); it is shown over HomeActivity. */
    var startedActivity: Activity? = null
        private set
    private var startedIntent: Intent? = null

    /** The user leaves the app and opens it again from the launcher while its process lives on (no base URL to store). */
    fun relaunch(): AppScreen = controller.pause().stop().destroy().let { AppScreen(null) }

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

    /**
     * Lets the main looper and the app's background work (calls to the backend) run; the host's clock moves by the time
     * this waits, as a phone's does while its user looks (what waits for a pause, a message's time, a timer).
     */
    fun settle() {
        repeat(20) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(100)
        }
        shadowOf(Looper.getMainLooper()).idle()
        // The system starts an activity of the app that HomeActivity asked for (the intent stays for tests to read).
        val intent = shadowOf(activity).peekNextStartedActivity()
        val name = intent?.component?.className
        if (intent !== startedIntent && name != null && name != HomeActivity::class.java.name && name.startsWith(R::class.java.packageName)) {
            startedIntent = intent
            // Shown over HomeActivity, it has the window focus, as on a phone (a drop-down's filter shows its list only then).
            startedActivity = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity::class.java), intent).setup().windowFocusChanged(true).get()
            settle()
        }
    }

    /**
     * Settles until [arrived] holds, as what the app sends in the background (its sync work) reaches the backend at its
     * own pace; fails after 60 s.
     */
    fun awaitBackend(arrived: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (!arrived()) {
            check(System.currentTimeMillis() < end) { "What the app sends in the background didn't reach the backend in 60 s" }
            settle()
        }
    }

    /** The topmost window: an open dialog or sheet, else the activity shown (the pop-ups open over it aside). */
    fun root(): View = windows().lastOrNull { !isPopup(it) } ?: (startedActivity ?: activity).window.decorView

    /** The pop-up windows open over [root] (a drop-down's list, suggestions), the topmost last. */
    fun popups(): List<View> = windows().let { w -> w.drop(w.indexOf(root()) + 1).filter { isPopup(it) } }

    private fun isPopup(window: View) = (window.layoutParams as WindowManager.LayoutParams).type in
        WindowManager.LayoutParams.FIRST_SUB_WINDOW..WindowManager.LayoutParams.LAST_SUB_WINDOW

    /** The shown windows of the app's activities, dialogs and their pop-ups, in their stacking order (the topmost last). */
    private fun windows(): List<View> = WindowInspector.getGlobalWindowViews().filter {
        val type = (it.layoutParams as? WindowManager.LayoutParams)?.type
        it.isShown && type != null && (type in WindowManager.LayoutParams.FIRST_APPLICATION_WINDOW..WindowManager.LayoutParams.LAST_APPLICATION_WINDOW ||
            type in WindowManager.LayoutParams.FIRST_SUB_WINDOW..WindowManager.LayoutParams.LAST_SUB_WINDOW)
    }

    /**
     * One step: "tap:<id, binding field, text or menu item>", "type:<id, binding field, hint or list row's label>=<text>",
     * "done:<id, binding field, hint or list row's label>" (the field's keyboard action key) or "back".
     */
    fun perform(step: String) = perform(step, again = true)

    private fun perform(step: String, again: Boolean) {
        val root = root()
        val before = visibleTexts()
        var acted: View? = null
        var lost = false
        // A view the app replaced while the step reached it (no longer attached) is looked up again on the shown screen.
        fun act(view: View, act: () -> Unit) {
            acted = view
            try { act() } catch (e: IllegalStateException) { if (view.isAttachedToWindow || !again) throw e; lost = true }
        }
        when {
            // tap, type and menu items settle themselves; back settles here.
            // Back goes to the topmost window: an open pop-up, then an open dialog or sheet, before the shown activity's screen.
            step == "back" -> {
                val dialog = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.window?.decorView === root }
                val popup = popups().lastOrNull()
                when {
                    popup != null -> listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP).forEach { popup.dispatchKeyEvent(KeyEvent(it, KeyEvent.KEYCODE_BACK)) }
                    dialog != null -> dialog.onBackPressed()
                    else -> ((startedActivity as? ComponentActivity)?.takeUnless { it.isFinishing || it.isDestroyed } ?: activity).onBackPressedDispatcher.onBackPressed()
                }
                settle()
            }
            step.startsWith("tap:") -> {
                val target = step.removePrefix("tap:")
                // An open pop-up's row first: the pop-ups lie over the window.
                val view = popups().asReversed().firstNotNullOfOrNull { findByText(it, target) }
                    ?: findById(root, target) ?: findByText(root, target, onlyClickable = true) ?: findByHint(root, target)
                    ?: findByText(root, target) ?: scrollToText(root, target)
                // A field's layout (its label and box) is tapped on its field.
                // Else a Compose node of that text (an open pop-up's first), else a menu item.
                if (view != null) ((view as? TextInputLayout)?.editText ?: view).let { act(it) { tap(it) } }
                else if (!composeTap(this, popups().asReversed() + root, target)) tapMenuItem(root, target)
            }
            step.startsWith("type:") -> {
                val (id, text) = step.removePrefix("type:").split('=', limit = 2)
                val view = findById(root, id) ?: findByHint(root, id) ?: findByLabel(root, id) ?: return composeType(this, root, id, text)
                val edit = view as? EditText ?: findEditText(view) ?: error("View '$id' takes no text")
                act(edit) { type(edit, text) }
            }
            // The soft keyboard's action key on the field: the field's own imeOptions action, Done when it sets none.
            step.startsWith("done:") -> {
                val id = step.removePrefix("done:")
                val view = findById(root, id) ?: findByHint(root, id) ?: findByLabel(root, id) ?: error("No view with id, hint or label '$id' on the screen")
                val edit = view as? EditText ?: findEditText(view) ?: error("View '$id' takes no text")
                reach(edit)
                edit.requestFocus()
                edit.onEditorAction((edit.imeOptions and EditorInfo.IME_MASK_ACTION).takeIf { it != EditorInfo.IME_ACTION_UNSPECIFIED } ?: EditorInfo.IME_ACTION_DONE)
                settle()
            }
            else -> error("Unknown step '$step' (tap:<id|text|hint|menu item>, type:<id|hint|label>=<text>, done:<id|hint|label>, back)")
        }
        // The app replaced the screen after the step acted on it (a late 401's logout rebuilds the form): the text typed,
        // or a tap the shown screen doesn't show, is lost; the user acts again on the screen shown.
        if (again && acted?.isAttachedToWindow == false && (lost || step.startsWith("type:") || visibleTexts() == before)) perform(step, again = false)
    }

    /**
     * A user's tap on [view]: it must be shown, enabled and not covered by another view (scrolled into sight first).
     * A text field takes the finger's touches (the first one in touch mode focuses it; a drop-down's opens its list);
     * a list's row is the list's item click.
     */
    fun tap(view: View) {
        val (x, y) = reach(view)
        check(view.isEnabled) { "'${name(view)}' is disabled" }
        val list = view.parent as? AbsListView
        when {
            list != null -> list.getPositionForView(view).let { list.performItemClick(view, it, list.getItemIdAtPosition(it)) }
            view is EditText -> listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
                val t = SystemClock.uptimeMillis()
                view.rootView.dispatchTouchEvent(MotionEvent.obtain(t, t, it, x.toFloat(), y.toFloat(), 0))
            }
            else -> view.performClick()
        }
        settle()
    }

    /** A user's typing into [field], which must be shown and not covered. */
    fun type(field: EditText, text: String) {
        reach(field)
        // A picker that only lists (inputType none) takes no keys.
        check(field.onCheckIsTextEditor()) { "'${name(field)}' takes no typing" }
        field.requestFocus()
        field.setText(text)
        settle()
    }

    /** A tap on a toolbar item (an action on the bar or one in its overflow menu) titled [title]. */
    fun tapMenuItem(title: String) = tapMenuItem(root(), title)

    private fun tapMenuItem(root: View, title: String) {
        val toolbars = views(root).filterIsInstance<Toolbar>().filter { it.isShown }
        val (toolbar, item) = toolbars.flatMap { bar -> (0 until bar.menu.size()).map { bar to bar.menu.getItem(it) } }
            .firstOrNull { it.second.title?.toString() == title }
            ?: error("No view with id or text '$title' and no menu item of that title on the screen")
        check(item.isVisible && item.isEnabled) { "Menu item '$title' is not shown" }
        toolbar.menu.performIdentifierAction(item.itemId, 0)
        settle()
    }

    /** Checks that a user reaches [view] and gives the point of its window that a finger touches. */
    private fun reach(view: View): Pair<Int, Int> {
        check(view.isShown) { "'${name(view)}' is not shown" }
        view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true)
        shadowOf(Looper.getMainLooper()).idle()
        check(view.width > 0 && view.height > 0) { "'${name(view)}' has no size" }
        // A user taps the part of the view that is on the screen (a tall card may reach below it).
        val visible = Rect()
        check(view.getGlobalVisibleRect(visible)) { "'${name(view)}' lies outside the screen" }
        val x = visible.centerX()
        val y = visible.centerY()
        val window = view.rootView
        val onTop = windowAt(window, x, y)
        check(onTop == null || onTop === window) { "'${name(view)}' lies under the window showing ${visibleTexts(onTop!!).take(3)}" }
        val top = touchTarget(window, x, y)
        check(top == null || top === view || view.isAncestorOf(top) || top.isAncestorOf(view)) {
            "'${name(view)}' lies under '${name(top!!)}'"
        }
        return x to y
    }

    /**
     * The window a touch at (x, y) in [window] goes to: the topmost one that takes touches there, a modal one (a dialog,
     * a sheet) taking them outside its frame too.
     */
    private fun windowAt(window: View, x: Int, y: Int): View? {
        val at = IntArray(2).also { window.getLocationOnScreen(it) }
        return windows().asReversed().firstOrNull {
            val flags = (it.layoutParams as WindowManager.LayoutParams).flags
            val frame = IntArray(2).also { f -> it.getLocationOnScreen(f) }
            val inside = at[0] + x in frame[0] until frame[0] + it.width && at[1] + y in frame[1] until frame[1] + it.height
            // A window that takes no focus (a drop-down's pop-up) lets the touches outside it through.
            val modal = flags and (WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE) == 0
            flags and WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE == 0 && (inside || modal)
        }
    }

    /** The view a touch at (x, y) in the window goes to: the topmost clickable view there, as the framework picks it. */
    private fun touchTarget(view: View, x: Int, y: Int): View? {
        if (view.visibility != View.VISIBLE) return null
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        if (x < at[0] || y < at[1] || x >= at[0] + view.width || y >= at[1] + view.height) return null
        if (view is ViewGroup) {
            val children = (0 until view.childCount).map { view.getChildAt(it) }.sortedBy { it.z }.asReversed()
            children.firstNotNullOfOrNull { touchTarget(it, x, y) }?.let { return it }
        }
        return view.takeIf { it.isClickable || it.isLongClickable }
    }

    private fun View.isAncestorOf(other: View): Boolean =
        generateSequence(other.parent as? View) { it.parent as? View }.any { it === this }

    private fun name(view: View): String {
        val id = if (view.id != View.NO_ID) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null
        val text = (view as? TextView)?.text?.takeIf { it.isNotBlank() }
        return listOfNotNull(id, view.tag as? String, text, view.javaClass.simpleName).first().toString()
    }

    /** [view] and every view inside it. */
    fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /** The texts shown: the topmost window's, then its open pop-ups'. */
    fun visibleTexts(): List<String> = (listOf(root()) + popups()).flatMap { visibleTexts(it) }

    fun visibleTexts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is ViewRootForTest -> composeTexts(view)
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
        // The screen of the started activity (ship-from-store) while it is shown, else HomeActivity's.
        val shown = (startedActivity as? FragmentActivity)?.takeUnless { it.isFinishing || it.isDestroyed }?.supportFragmentManager
            ?.primaryNavigationFragment?.childFragmentManager?.primaryNavigationFragment ?: fragment
        val binding = shown.view?.let { DataBindingUtil.findBinding<ViewDataBinding>(it) } ?: return null
        return generateSequence<Class<*>>(binding.javaClass) { it.superclass }
            .mapNotNull { c -> c.declaredFields.firstOrNull { it.name == name } }
            .firstOrNull()?.let { it.isAccessible = true; it.get(binding) as? View }
    }

    /**
     * A shown view with [text] that takes taps (a button before a title of the same words), else an icon button described
     * so (a shown text before a description), else (unless [onlyClickable]) any shown one.
     */
    private fun findByText(view: View, text: String, onlyClickable: Boolean = false): View? =
        findByText(view, text, onlyClickable = true, described = false) ?: findByText(view, text, onlyClickable = true, described = true)
            ?: if (onlyClickable) null else findByText(view, text, onlyClickable = false, described = true)

    private fun findByText(view: View, text: String, onlyClickable: Boolean, described: Boolean): View? = when {
        !view.isShown -> null
        view is TextView && view.text?.toString() == text -> clickable(view).takeIf { !onlyClickable || it.isClickable }
        // An icon button's word is its description (what a long press or a screen reader tells).
        described && view !is TextView && view !is ViewGroup && view.contentDescription?.toString() == text -> clickable(view).takeIf { !onlyClickable || it.isClickable }
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findByText(view.getChildAt(it), text, onlyClickable, described) }
        else -> null
    }

    /** A text further down a list: the user scrolls the shown lists until it comes into sight. */
    private fun scrollToText(root: View, text: String): View? =
        views(root).filterIsInstance<RecyclerView>().filter { it.isShown }.firstNotNullOfOrNull { list ->
            (0 until (list.adapter?.itemCount ?: 0)).firstNotNullOfOrNull { position ->
                list.scrollToPosition(position)
                shadowOf(Looper.getMainLooper()).idle()
                findByText(list, text)
            }
        }

    /** The view itself, or the nearest parent that takes clicks (a text inside a button row), or its row in a list. */
    private fun clickable(view: View): View {
        var v: View? = view
        while (v != null && !v.isClickable && v.parent !is AbsListView) v = v.parent as? View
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

    /** A list row's field by the row's label, a text above it (the metadata forms' fields have no hint), read with or without its " *". */
    private fun findByLabel(root: View, label: String): View? = views(root)
        .filter { it is TextView && it !is EditText && it.isShown && it.text?.toString() in listOf(label, "$label *") }
        .firstNotNullOfOrNull { text -> generateSequence(text) { it.parent as? View }.firstOrNull { it.parent is RecyclerView }?.let { findEditText(it) } }

    private fun findEditText(view: View): EditText? = when (view) {
        is EditText -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findEditText(view.getChildAt(it)) }
        else -> null
    }
}
