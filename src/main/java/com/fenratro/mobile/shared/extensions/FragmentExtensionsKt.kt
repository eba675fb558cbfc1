/*
 * Builds snackbars and Material alert dialogs for fragments, and handles runtime permission
 * requests and outside intents. The snackbar helpers funnel into showSnackBarWithDuration, which
 * also dismisses the snackbar when the fragment is destroyed. showError picks between an
 * indefinite snackbar with a retry action and a plain long one. Dialog helpers build a
 * MaterialAlertDialogBuilder, call show(), then tint the returned dialog with applyDialogTint, so
 * tinting always happens after the dialog exists. requestPermission chooses between running
 * onGranted, showing a rationale dialog first, or calling onRequest directly.
 */
@file:JvmName("FragmentExtensionsKt")

package com.fenratro.mobile.shared.extensions

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.coroutineScope
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputLayout
import com.halcyonmobile.android.common.extensions.view.postShowKeyboard
import com.fenratro.mobile.DialogInputBinding
import com.fenratro.mobile.R
import com.fenratro.mobile.ViewLoadingDialogBinding
import com.fenratro.mobile.shared.color.applyDialogTint
import com.fenratro.mobile.shared.error.Error

/**
 * Long-duration shortcut that never passes onDismiss, so no dismiss callback of the caller's is
 * attached.
 */
fun Fragment.showSnackBar(
    message: String,
    view: View? = null,
    anchor: View? = null,
    @StringRes actionTitle: Int? = null,
    onActionClicked: (() -> Unit)? = null
) = showSnackBarWithDuration(
    message = message, duration = Snackbar.LENGTH_LONG, view = view, anchor = anchor, action = actionTitle, onActionClicked = onActionClicked
)

/**
 * Shows a snackbar on [view] (or the fragment's root view), optionally above [anchor],
 * and dismisses it when the fragment is destroyed.
 */
fun Fragment.showSnackBarWithDuration(
    message: String,
    duration: Int,
    view: View? = null,
    anchor: View? = null,
    @StringRes action: Int? = null,
    onActionClicked: (() -> Unit)? = null,
    onDismiss: ((Snackbar) -> Unit)? = null
) {
    // A null view falls back to requireView(), which throws if the fragment has no view, so this
    // must run between onCreateView and onDestroyView.
    Snackbar.make(view ?: requireView(), message, duration)
        .apply {
            // The action button appears only when a title resource is given; with a null
            // onActionClicked the button still shows, and tapping it only dismisses the snackbar.
            action?.let { actionRes ->
                setAction(actionRes) {
                    onActionClicked?.invoke()
                }
            }
            anchor?.let { setAnchorView(it) }
            onDismiss?.let {
                addCallback(
                    object : BaseTransientBottomBar.BaseCallback<Snackbar>() {
                        override fun onDismissed(callback: Snackbar?, event: Int) {
                            super.onDismissed(callback, event)
                            // onDismiss receives the snackbar reported by the callback and is
                            // skipped when that is null.
                            callback?.let(it)
                        }
                    }
                )
            }
            show()

            // This watches the fragment's own lifecycle, not the view lifecycle, so the snackbar
            // is dismissed when the fragment is destroyed. Each call registers its own observer,
            // which is removed again once its snackbar is dismissed.
            val destroyObserver = object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    dismiss()
                }
            }
            this@showSnackBarWithDuration.lifecycle.addObserver(destroyObserver)
            addCallback(
                object : BaseTransientBottomBar.BaseCallback<Snackbar>() {
                    override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                        super.onDismissed(transientBottomBar, event)
                        // Runs for every dismissal reason, including timeout, swipe, the action
                        // tap and the dismiss() from onDestroy above.
                        this@showSnackBarWithDuration.lifecycle.removeObserver(destroyObserver)
                    }
                }
            )
        }
}

/**
 * [Error] extension for [Fragment] to display the error detail in snackbar
 * @see [showSnackBarFromResource]
 */
fun Fragment.showError(error: Error, anchor: View? = null) {
    error.run {
        // An error carrying an action gets an indefinite snackbar so it stays until handled;
        // without actionRes the button falls back to try_again.
        if (action != null) {
            showSnackBarWithDuration(
                message = message,
                duration = Snackbar.LENGTH_INDEFINITE,
                view = anchor,
                action = actionRes ?: R.string.try_again,
                onActionClicked = action
            )
        } else {
            // In both branches the anchor argument becomes the view the snackbar is made on,
            // replacing requireView(), not the snackbar's anchor view.
            showSnackBar(message, anchor)
        }
    }
}

fun Fragment.showSnackBarFromResource(@StringRes textId: Int, anchor: View? = null) {
    showSnackBar(getString(textId), anchor)
}

/**
 * Not cancelable, so the only way out is refresh, which runs actionId before dismissing; tintColor
 * may be null here.
 */
fun Fragment.displayErrorDialog(msg: String, actionId: () -> Unit, tintColor: String?) {
    val title = getString(R.string.error)
    val dialogBuilder = MaterialAlertDialogBuilder(requireContext())
        .setPositiveButton(R.string.refresh) { dialog, _ -> actionId(); dialog.dismiss() }
        .setTitle(title)
        .setMessage(msg)
        .setCancelable(false)

    dialogBuilder.show().applyDialogTint(tintColor)
}

fun Fragment.displayInputAlertDialog(
    inputType: Int,
    tintColor: String,
    title: String,
    callback: (String) -> Unit,
    onNegativeButtonClick: () -> Unit,
    onCancel: () -> Unit
) {
    // Inflated without a parent; the dialog takes the root through setView below.
    val viewBinding: DialogInputBinding = DataBindingUtil.inflate(layoutInflater, R.layout.dialog_input, null, false)
    val alertDialog = MaterialAlertDialogBuilder(requireContext())
    with(viewBinding.input) {
        this.inputType = inputType
        (parent.parent as TextInputLayout).hint = title
        postShowKeyboard()
    }
    viewBinding.setInputText(tintColor)

    alertDialog.setTitle(title)
    alertDialog.setView(viewBinding.root)
    // Clicks on OK go to InputDialogClickListener, which gets the binding so it can read the
    // field.
    alertDialog.setPositiveButton(
        R.string.ok,
        InputDialogClickListener(
            viewBinding,
            callback
        )
    )
    alertDialog.setNegativeButton(R.string.cancel) { _, _ ->
        onNegativeButtonClick()
    }
    // onCancel is wrapped in a listener that is registered for every dismissal, whichever button
    // closed the dialog.
    alertDialog.setOnDismissListener(DialogDismissListener(onCancel))

    alertDialog.show().apply {
        // getButton only returns buttons once show() has run, which is why this setup lives in the
        // apply on the shown dialog. OK starts disabled; onTextChanged turns it on for any
        // non-empty text and off again when cleared, so typing "a" enables it and deleting it
        // disables it.
        getButton(DialogInterface.BUTTON_POSITIVE).isEnabled = false
        applyDialogTint(tintColor)
        viewBinding.input.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                getButton(DialogInterface.BUTTON_POSITIVE).isEnabled = !s.isNullOrEmpty()
            }
        })
    }
}

/**
 * Plain-text variant titled with the barcode string; both extra callbacks default to no-ops.
 */
fun Fragment.displayBarcodeInputDialog(
    tintColor: String,
    onBarcodeReceived: (String) -> Unit,
    onNegativeButtonClick: () -> Unit = {},
    onCancel: () -> Unit = {}
) = displayInputAlertDialog(
    InputType.TYPE_CLASS_TEXT,
    tintColor,
    getString(R.string.barcode),
    onBarcodeReceived,
    onNegativeButtonClick,
    onCancel
)

/**
 * Returns the shown dialog; because it is not cancelable, the caller must dismiss it.
 */
fun Fragment.showLoadingDialog(
    message: String,
    tintColor: String?,
    title: String? = null
): AlertDialog {
    val viewBinding: ViewLoadingDialogBinding = DataBindingUtil.inflate(layoutInflater, R.layout.view_loading_dialog, null, false)
    // A null title sets the title view to GONE so it takes no space; a non-null title is bound and
    // the view made visible.
    title.let { newTitle ->
        title?.run {
            viewBinding.titleView
                .apply {
                    viewBinding.setTitle(newTitle)
                    visibility = View.VISIBLE
                }
        } ?: kotlin.run {
            viewBinding.titleView.visibility = View.GONE
        }
    }
    viewBinding.setMessage(message)
    viewBinding.setTintColor(tintColor)

    val alertDialog = MaterialAlertDialogBuilder(requireContext())
        .setView(viewBinding.root)
        .setCancelable(false)

    return alertDialog.show()
}

// tells the user that the round was edited by an admin
fun Fragment.displayRoundEditedDialog(tintColor: String, onRefreshClick: () -> Unit) {
    val title = getString(R.string.warning)
    val message = getString(R.string.round_edited_by_admin)

    // Unlike the error dialog this one stays cancelable, so back or an outside tap closes it
    // without calling onRefreshClick.
    val dialogBuilder = MaterialAlertDialogBuilder(requireContext())
        .setPositiveButton(R.string.refresh) { dialog, _ ->
            onRefreshClick()
            dialog.dismiss()
        }
        .setTitle(title)
        .setMessage(message)

    dialogBuilder.show().applyDialogTint(tintColor)
}

/**
 * Tied to the view lifecycle, so coroutines launched here are cancelled in onDestroyView; reading
 * it when the fragment has no view throws.
 */
val Fragment.lifecycleScope: LifecycleCoroutineScope
    get() = viewLifecycleOwner.lifecycle.coroutineScope

fun Fragment.requestCameraPermission(
    onRequest: () -> Unit,
    onGranted: (() -> Unit)? = null,
    @StringRes rationaleRes: Int = R.string.camera_permission_denied_scan_rationale
) = requestPermission(Manifest.permission.CAMERA, onRequest, onGranted, rationaleRes)

/**
 * request runtime permission
 *
 * @param onRequest invoked to request [permission], directly or after the rationale dialog is accepted
 * @param onGranted invoked when [permission] is already granted
 * @param rationaleRes message of the rationale dialog
 */
fun Fragment.requestPermission(
    permission: String,
    onRequest: () -> Unit,
    onGranted: (() -> Unit)? = null,
    @StringRes rationaleRes: Int = R.string.camera_permission_denied_scan_rationale
) {
    // Order matters: an already granted permission wins, then the rationale case, else onRequest
    // runs directly. When granted and onGranted is null, nothing happens.
    when {
        ContextCompat.checkSelfPermission(requireContext(), permission) == PackageManager.PERMISSION_GRANTED -> {
            onGranted?.invoke()
        }
        // True only after an earlier denial where the system still allows asking again.
        shouldShowRequestPermissionRationale(permission) -> {
            // No negative button and not cancelable, so Allow is the only exit and always leads to
            // onRequest; the title is blank and no tint colour is given.
            MaterialAlertDialogBuilder(requireContext())
                .setPositiveButton(R.string.allow) { dialog, _ ->
                    onRequest()
                    dialog.dismiss()
                }
                .setTitle("")
                .setMessage(getString(rationaleRes))
                .setCancelable(false)
                .show()
                .applyDialogTint(null)
        }
        else -> onRequest()
    }
}


fun Fragment.showLocationPermissionDisclaimer(tintColor: String, positiveButtonAction: () -> Unit) {
    // Not cancelable, so positiveButtonAction runs on the only way out.
    MaterialAlertDialogBuilder(requireContext())
        .setPositiveButton(R.string.ok) { dialog, _ ->
            positiveButtonAction()
            dialog.dismiss()
        }
        .setTitle(getString(R.string.location_permission_disclaimer))
        .setMessage(getString(R.string.location_permission_denied_message))
        .setCancelable(false)
        .show()
        .applyDialogTint(tintColor)
}

fun Fragment.openPrivacyPolicyLink(tintColor: String) {
    val browserIntent = Intent(Intent.ACTION_VIEW, "https://company.example/privacy-policy/".toUri())
    // With no app able to handle ACTION_VIEW, startActivity throws ActivityNotFoundException, and
    // a warning dialog is shown instead.
    try {
        startActivity(browserIntent)
    } catch (e: ActivityNotFoundException) {
        MaterialAlertDialogBuilder(requireContext())
            .setPositiveButton(R.string.ok) { dialog, _ ->
                dialog.dismiss()
            }
            .setTitle(getString(R.string.warning))
            .setMessage(getString(R.string.privacy_policy_missing_app_error))
            .show()
            .applyDialogTint(tintColor)
    }
}

fun Fragment.openAppSettings() {
    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
    // The package: URI points the settings screen at this app's own details page.
    val uri: Uri = Uri.parse("package:" + requireContext().packageName)
    intent.data = uri
    // If no activity resolves the intent, the call does nothing.
    if (intent.resolveActivity(requireContext().packageManager) != null) {
        startActivity(intent)
    }
}

/**
 * Tells the user the location permission was refused; the "go to settings" action runs [onAction].
 */
fun Fragment.showPermissionDeniedSnackbar(tintColor: String?, onAction: () -> Unit) {
    // Indefinite, so it stays until the action is tapped, it is swiped away or another snackbar
    // replaces it; unlike showSnackBarWithDuration it is not tied to the fragment's lifecycle.
    Snackbar.make(requireView(), getString(R.string.location_permission_denied_message), Snackbar.LENGTH_INDEFINITE)
        .setAction(R.string.go_to_settings) { onAction() }
        .apply { tintColor?.let { setActionTextColor(android.graphics.Color.parseColor(it)) } }
        .show()
}
