/*
 * Handles clicks on the add-items screen by either rebuilding the task's item list from the
 * quantities chosen in the view model state or navigating up. For type 0, each UI entry with a
 * nonzero quantity becomes that many task items. Existing items with the same name are reused
 * first, and new items fill the rest. The assembled list replaces task.items and goes to
 * viewModel.updateTask, but only when it is not empty.
 */
package com.fenratro.mobile.feature.sfs.tasks.items

import android.view.View
import androidx.navigation.fragment.findNavController
import com.fenratro.core.model.sfs.SfsGetTaskItem
import kotlin.random.Random

class SfsAddItemsClickListener(
    private val fragment: SfsAddItemsFragment,
    private val type: Int
) :
    View.OnClickListener {

    // type 0 saves the selected items on the task, any other type navigates up
    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                val viewModel = fragment.viewModel
                val task = viewModel.task
                val finalItems = mutableListOf<SfsGetTaskItem>()
                viewModel.state.uiItems.forEach {
                    val quantity = it.quantity
                    val name = it.name
                    // Zero-quantity entries add nothing, so task items whose name is absent from
                    // uiItems or set to zero are dropped from the new list.
                    if (quantity == 0) {
                        return@forEach
                    }
                    val existentItem: SfsGetTaskItem? = task.items.firstOrNull { item ->
                        val itemName = item.name ?: item.type
                        itemName == name
                    }
                    // Matches use the item name, or its type when the name is null, and keep task
                    // order.
                    val allSimilarItems = task.items.filter { item -> (item.name ?: item.type) == name }
                    repeat(quantity) { index ->
                        val item: SfsGetTaskItem = when {
                            // With quantity 3 and two matching items, indexes 0 and 1 reuse those
                            // two and index 2 creates a new item.
                            index < allSimilarItems.size -> {
                                allSimilarItems[index]
                            }
                            else -> {
                                // new item with a random 10-digit code
                                SfsGetTaskItem(
                                    "",
                                    "",
                                    it.name,
                                    "",
                                    (0..9).map { Random.nextInt(0, 10) }
                                        .joinToString(""),
                                    1,
                                    "",
                                    null,
                                    viewModel.platformId,
                                    null,
                                    null,
                                    null,
                                    null
                                )
                            }
                        }
                        finalItems.add(item)
                    }
                }

                // When every quantity is zero the task is left unchanged and updateTask is not
                // called.
                if (finalItems.isNotEmpty()) {
                    // This mutates the view model's task object in place before sending it.
                    task.items = finalItems
                    viewModel.updateTask(task)
                }
            }
            else -> fragment.findNavController().navigateUp()
        }
    }
}
