/*
 * Connects a fragment and a RecyclerView to a MetadataViewModel. bindFragment routes two fragment
 * result keys and the model's event stream into callbacks, and gives the model a condition
 * evaluator from the fragment's Koin scope. setupInputList shows the model's input list through a
 * new adapter.
 */
package com.fenratro.mobile.feature.metadata

import android.net.Uri
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.fenratro.mobile.feature.metadata.internal.MetadataConditionEvaluator
import com.fenratro.mobile.logging.services.LogService
import com.fenratro.mobile.shared.camera.ImageCaptureLauncher
import com.fenratro.mobile.shared.extensions.MetadataEventObserver
import com.fenratro.mobile.shared.extensions.addContentSpaceDivider
import com.fenratro.mobile.shared.resource.providers.DateFormatter
import org.koin.android.scope.AndroidScopeComponent

class MetadataScreenHelperDelegate : MetadataScreenHelper {

    override fun bindFragment(
        fragment: Fragment,
        model: MetadataViewModel,
        launcher: ImageCaptureLauncher,
        uri: Uri,
        view: View,
        onCameraClosed: () -> Unit,
        onSaveComplete: () -> Unit
    ) {
        // The fragment must also implement AndroidScopeComponent, or the cast below throws
        // ClassCastException; a null scope leaves the evaluator unset.
        fragment.apply {
            // Both keys deliver to a MetadataCallback on the same model, told apart only by the
            // index 0 or 1.
            setFragmentResultListener(
                "scannedBarcodeResultKey",
                MetadataCallback(model, 0)::invoke
            )
            setFragmentResultListener(
                "signatureResultKey",
                MetadataCallback(model, 1)::invoke
            )

            // Using viewLifecycleOwner means this must run while the fragment has a view, and
            // observation ends when that view is destroyed.
            model.metadataEvents.observe(
                viewLifecycleOwner,
                MetadataEventObserver(
                    fragment,
                    launcher,
                    uri,
                    onCameraClosed,
                    model,
                    view,
                    onSaveComplete,
                    5
                )
            )

            (fragment as AndroidScopeComponent).scope?.let { scope ->
                model.setConditionEvaluator(scope.get<MetadataConditionEvaluator>())
            }
        }
    }

    override fun setupInputList(
        view: RecyclerView,
        model: MetadataViewModel,
        owner: LifecycleOwner,
        logService: LogService
    ) {
        val adapter = MetadataListAdapter(
            dateFormatter = DateFormatter(view.context),
            logService = logService
        )

        view.apply {
            this.adapter = adapter
            addContentSpaceDivider()
        }

        // Each list the model emits replaces the adapter's contents through submitList, for as
        // long as owner is active.
        model.metadataModels.observe(owner) { adapter.submitList(it) }
    }

}
