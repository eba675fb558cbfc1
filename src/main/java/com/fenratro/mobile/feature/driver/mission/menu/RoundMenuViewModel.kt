/*
 * Turns the option array from the navigation arguments into the rows the menu shows, setting each
 * option's label and icon. The list is built once, at construction, in the same order and size as
 * the input. Each row keeps its option so that a tap can be traced back to it.
 */
package com.fenratro.mobile.feature.driver.mission.menu

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.lifecycle.ViewModel
import com.fenratro.mobile.R
import com.fenratro.mobile.feature.driver.mission.MyMissionViewModel

class RoundMenuViewModel(
    options: Array<MyMissionViewModel.RoundMenuOption>
) : ViewModel() {

    /**
     * Example: [ROUND_TRANSFER, GLOBAL_RECEIVE] gives two rows. The first is round_transfer with
     * the transfer icon, and the second is round_receive with the receive icon, carrying
     * GLOBAL_RECEIVE. The when has no else branch, so a new RoundMenuOption value stops
     * compilation until it gets a branch.
     */
    val menuItems: ArrayList<MenuUiModel> = options.mapTo(ArrayList(options.size)) { option ->
        when (option) {
            // Both receive options share one label and icon, and only the stored option tells them
            // apart.
            MyMissionViewModel.RoundMenuOption.ROUND_RECEIVE,
            MyMissionViewModel.RoundMenuOption.GLOBAL_RECEIVE -> MenuUiModel(
                R.string.round_receive,
                R.drawable.ic_receive_24dp,
                option
            )
            MyMissionViewModel.RoundMenuOption.GLOBAL_LIST_TASKS_FROM_HUB -> MenuUiModel(
                R.string.round_select_hub,
                R.drawable.ic_hub_24dp,
                option
            )
            MyMissionViewModel.RoundMenuOption.ROUND_TRANSFER -> MenuUiModel(
                R.string.round_transfer,
                R.drawable.ic_transfer_24dp,
                option
            )
            MyMissionViewModel.RoundMenuOption.ROUND_RESEQUENCE -> MenuUiModel(
                R.string.round_resequence,
                R.drawable.ic_resequence_24dp,
                option
            )
            // Shares the hub icon with GLOBAL_LIST_TASKS_FROM_HUB but has its own label.
            MyMissionViewModel.RoundMenuOption.GLOBAL_SELECT_ROUND -> MenuUiModel(
                R.string.select_round,
                R.drawable.ic_hub_24dp,
                option
            )
            MyMissionViewModel.RoundMenuOption.GLOBAL_CREATE_ROUND -> MenuUiModel(
                R.string.create_round,
                R.drawable.ic_create_round_24dp,
                option
            )
        }
    }

    /**
     * Row content for one entry: a string and a drawable resource id, plus the option the row
     * stands for.
     */
    data class MenuUiModel(
        @StringRes val labelRes: Int,
        @DrawableRes val iconRes: Int,
        val option: MyMissionViewModel.RoundMenuOption
    )
}
