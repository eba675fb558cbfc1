/*
 * Handles fragment results for the round step list. Kind 0 passes a scanned barcode to
 * handleNavigationOnComplete; any other kind maps a selected option name onto the filter. A
 * missing key, or a name that matches no option, changes nothing.
 */
package com.fenratro.mobile.feature.rounds.roundstep.list

import android.os.Bundle
import com.fenratro.mobile.feature.authentication.pin.getBundleString

class RoundStepResultListener(val kind: Int, val fragment: RoundStepListFragment) : (String, Bundle) -> Unit {
	override fun invoke(requestKey: String, bundle: Bundle) {
		when (kind) {
			0 -> getBundleString(requestKey, "scannedBarcode", bundle)
				?.let(fragment.roundSharedViewModel::handleNavigationOnComplete)
			else -> getBundleString(requestKey, "selectedFilterOption", bundle)
				?.let { optionName -> FilterOption.RoundStepFilterOption.values().find { it.name == optionName } }
				?.let(fragment.roundStepListViewModel.filterOption::setValue)
		}
	}
}
