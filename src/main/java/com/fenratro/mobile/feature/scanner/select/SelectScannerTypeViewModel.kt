package com.fenratro.mobile.feature.scanner.select

import androidx.lifecycle.LiveData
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
     * scanningMethod. Until the colour arrives the items carry an empty one (the default colour).
     */
    @Suppress("UNCHECKED_CAST")
    val availableOptions = combineTwoLiveData(
        MutableLiveData(ScanningMethodOptions.getAvailableMethods(isHubScan)) as LiveData<Any?>,
        primaryColorProvider.primaryColor.asLiveData() as LiveData<Any?>
    ) { availableOptions, primaryColor ->
        (availableOptions as List<EScanningMethod>).map { method ->
            SelectableUiModel(
                selectableItem = method,
                label = titleProvider?.getString(method.label).orEmpty(),
                iconRes = method.icon,
                selected = method == scanningMethod,
                selectedColor = (primaryColor as String?).orEmpty()
            )
        }
    } as LiveData<List<SelectableUiModel<EScanningMethod>>>
}
