package com.fenratro.mobile.feature.scanner.select

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import com.fenratro.mobile.feature.scanner.EScannerType
import com.fenratro.mobile.shared.color.PlatformThemeManager
import com.fenratro.mobile.shared.extensions.combineTwoLiveData
import com.fenratro.mobile.shared.resource.providers.StringProvider
import com.fenratro.mobile.shared.selectablelist.SelectableUiModel

class SelectScannerTypeViewModel(
    val scanningMethod: EScanningMethod,
    scannerType: EScannerType,
    isHubScan: Boolean,
    primaryColorProvider: PlatformThemeManager
) : ViewModel() {

    var titleProvider: StringProvider? = null

    val selectedMethodResult = MutableLiveData<EScanningMethod>()

    /**
     * The method list is computed once, from isHubScan at creation. Only the colour source can
     * refresh it, so every emission rebuilds all items. An item is marked selected when it equals
     * scanningMethod.
     */
    val availableOptions = MutableLiveData(ScanningMethodOptions.getAvailableMethods(isHubScan))
        .combineTwoLiveData(primaryColorProvider.dbPrimaryColor.asLiveData(), liveDataMerger = { availableOptions, primaryColor ->
            availableOptions.map { method ->
                SelectableUiModel(
                    selectableItem = method,
                    name = titleProvider?.getString(method.label).orEmpty(),
                    selected = method == scanningMethod,
                    selectedValuesColor = primaryColor
                )
            }
        })
}
