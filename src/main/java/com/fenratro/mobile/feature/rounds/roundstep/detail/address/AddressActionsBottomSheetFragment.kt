/*
 * A bottom sheet dialog that shows every AddressAction as a row of a Compose action sheet.
 * onCreateDialog stops the window from fitting system windows, so the Compose view pads itself by
 * the bottom system bar inset. The request key the sheet answers under comes from its navigation
 * arguments.
 */
package com.fenratro.mobile.feature.rounds.roundstep.detail.address

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.camera.camera2.adapter.DeferredTargetAction
import com.fenratro.design.component.organism.ActionSheetContent
import com.fenratro.design.component.organism.SheetAction
import com.fenratro.design.icon.FenratroIcon
import com.fenratro.design.theme.FenratroAppTheme
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.fenratro.mobile.logging.services.LogService
import dev.chrisbanes.insetter.Insetter
import dev.chrisbanes.insetter.Side
import org.koin.android.ext.android.inject

class AddressActionsBottomSheetFragment : BottomSheetDialogFragment() {

    /**
     * Read lazily from the fragment arguments on first access. A missing or null requestKey throws
     * at that point.
     */
    val navArgs by navArgs<AddressActionsBottomSheetFragmentArgs>()

    val logService by inject<LogService>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Side.create takes left, top, right and bottom, so only the bottom edge gets padding
            // equal to the system bar inset.
            val insetterBuilder = Insetter.builder()
            insetterBuilder.padding(WindowInsetsCompat.Type.systemBars(), Side.create(false, false, false, true))
            insetterBuilder.applyToView(this)
            // Disposes the composition when the view tree's lifecycle is destroyed, so it follows
            // the fragment's view lifecycle rather than the dialog window.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // The request key from the navigation arguments is passed on as the alias.
                // One sheet row per AddressAction, in declaration order; a click hands the action
                // back under navArgs.requestKey.
                FenratroAppTheme {
                    ActionSheetContent(ArrayList(AddressAction.entries.map { action ->
                        SheetAction(FenratroIcon(action.iconRes), stringResource(action.labelRes)) {
                            DeferredTargetAction(this@AddressActionsBottomSheetFragment, 26, action)()
                        }
                    }))
                }
            }
        }
    }

    /**
     * Lets the sheet draw behind the system bars. If the dialog has no window, this step is
     * skipped.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).also { dialog ->
            dialog.window?.let { WindowCompat.setDecorFitsSystemWindows(it, false) }
        }
    }
}
