/*
 * Wires a RecyclerView to show metadata rows. Each function installs a fresh
 * InfoMetadataListAdapter with a content-margin divider, then observes a view model stream tied to
 * viewLifecycleOwner, so updates stop when the fragment's view is destroyed.
 */
package com.fenratro.mobile.feature.metadata

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.fenratro.mobile.R
import com.fenratro.mobile.controlparameters.capture.UiActionDispatcher
import com.fenratro.mobile.feature.metadata.info.InfoMetadataListAdapter
import com.fenratro.mobile.feature.metadata.info.InfoMetadataViewModel
import com.fenratro.mobile.feature.rounds.preparation.itemdetail.ItemDetailFragment
import com.fenratro.mobile.feature.rounds.preparation.itemdetail.ItemDetailViewModel
import com.fenratro.mobile.shared.extensions.addContentSpaceDivider

fun ItemDetailFragment.displayItemDetailMetadata(
    viewModel: ItemDetailViewModel,
    recyclerView: RecyclerView,
    appFont: String
) {
    recyclerView.apply {
        val itemMetadataAdapter = InfoMetadataListAdapter()
        adapter = itemMetadataAdapter
        addContentSpaceDivider(spacyDimen = R.dimen.margin_content)

        // Each emission goes through one UiActionDispatcher built around the adapter, the constant
        // 3 and the app font, not straight to the adapter.
        viewModel.infoMetadataViewModel.values
            .observe(
                viewLifecycleOwner,
                UiActionDispatcher(itemMetadataAdapter, 3, appFont)::invoke
            )
    }
}

fun Fragment.displayTaskAnnouncementMetadata(
    viewModel: InfoMetadataViewModel,
    recyclerView: RecyclerView
) {
    recyclerView.apply {
        val itemMetadataAdapter = InfoMetadataListAdapter()
        adapter = itemMetadataAdapter
        addContentSpaceDivider(spacyDimen = R.dimen.margin_content)

        // Here the filtered label lists go straight to the adapter's submitList.
        viewModel.filteredLabels
            .observe(
                viewLifecycleOwner,
                itemMetadataAdapter::submitList
            )
    }
}
