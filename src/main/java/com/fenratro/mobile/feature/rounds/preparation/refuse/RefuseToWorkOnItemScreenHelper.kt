package com.fenratro.mobile.feature.rounds.preparation.refuse

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.fenratro.mobile.feature.metadata.MetadataViewModel

/**
 * The refuse and damage parts of an item screen: its camera flows, its metadata list and the
 * dialogs of the view model's events. onCreate must run before the other two.
 */
interface RefuseToWorkOnItemScreenHelper {
    fun onCreate(fragment: Fragment, onSuccess: (String) -> Unit)

    fun setupView(recyclerView: RecyclerView, fragment: Fragment, vm: MetadataViewModel, addButton: View, onSuccess: () -> Unit)

    fun consumeEvent(fragment: Fragment, globalPrimaryColorKey: String, event: RefuseToWorkOnItemViewModel.ItemRejectionEvents)
}
