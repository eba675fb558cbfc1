/*
 * Handles dropdown item clicks. The untyped constructor arguments are cast according to type. For
 * codes 0 and 1, owner is the configuration fragment, items the hub or flow list and labels the
 * shown names. The clicked label then selects the item with that name. Any other code treats owner
 * as a DataBoundViewHolder, items as a DropDownTypeBinding and labels as a MetadataListAdapter.
 */
package com.fenratro.mobile.feature.sfs.configuration

import android.view.View
import android.widget.AdapterView
import com.fenratro.core.model.Hub
import com.fenratro.core.model.sfs.SfsFlow
import com.fenratro.mobile.DropDownTypeBinding
import com.fenratro.mobile.controlparameters.capture.UiActionDispatcher
import com.fenratro.mobile.feature.metadata.MetadataListAdapter
import com.fenratro.mobile.shared.DataBoundViewHolder
import com.fenratro.mobile.shared.extensions.withAdapterPosition

class SfsItemSelectListener(owner: Any?, items: Any?, type: Int, labels: Any?) : AdapterView.OnItemClickListener {

    private val owner: Any?
    private val items: Any?
    private val type: Int
    private val labels: Any?

    override fun onItemClick(p0: AdapterView<*>?, p1: View?, p2: Int, p3: Long) {

        when (type) {
            // Arguments of the wrong type throw a ClassCastException here.
            HUB_FROM_UI -> with((owner as SfsConfigurationFragment)) {
                val items = items as List<Hub>?
                val labels = labels as List<String>
                binding.fourthText.visibility = View.GONE
                // For labels ["North","South"] and p2 = 1, the hub named "South" is chosen. With
                // duplicate names the first one wins.
                val hub = items?.firstOrNull { it.name == labels[p2] }
                // When no name matches, the current selection stays unchanged.
                if (hub != null) {
                    configViewModel.selectedHub.value = hub
                }
            }
            FLOW_FROM_UI -> {
                with((owner as SfsConfigurationFragment)) {
                    val items = items as List<SfsFlow>?
                    val labels = labels as List<String>
                    binding.secondText.visibility = View.GONE
                    val flow = items?.firstOrNull { it.name == labels[p2] }
                    if (flow != null) {
                        configViewModel.selectedFlow.value = flow
                    }
                }
            }
            else -> with(owner as DataBoundViewHolder<*>) {
                val binding = items as DropDownTypeBinding
                val adapter = labels as MetadataListAdapter
                // The holder's current position goes to withAdapterPosition with a dispatcher
                // built on code 4.
                bindingAdapterPosition.withAdapterPosition(UiActionDispatcher(binding, 4, adapter)::invoke)
            }
        }
    }

    init {
        this.owner = owner
        this.items = items
        this.type = type
        this.labels = labels
    }

    companion object {
        private const val HUB_FROM_UI = 0
        private const val FLOW_FROM_UI = 1
    }
}
