/*
 * Computes one of two derived values from a pair of inputs, chosen by kind. Kind 0 returns false
 * only when the Boolean flag is true and every non-empty entered value matches the view model's
 * metadataValues. Any other kind returns a loading or localizing message, or null.
 */
package com.fenratro.mobile.feature.parcel.detail

import com.fenratro.mobile.R

class ParcelDetailCombiner(
    private val viewModel: ParcelDetailViewModel,
    private val kind: Int
) : (Any, Any) -> Any? {

    override fun invoke(a: Any, b: Any): Any? {
        when (kind) {

            0 -> {
                val unfilledMap = a as Map<String, Any?>
                val allFilledMandatory = b as Boolean

                // get non empty metadata values
                val inputs = unfilledMap.filterValues { "$it".isNotEmpty() }

                // validate entered values with provided metadata values
                val adapterValues = viewModel.metadataValues

                // A null value is kept by the filter above, since its string form is the text
                // null. Example: entries a=1 and b=empty with metadataValues a=1 give no mismatch,
                // so a true flag yields false.
                val onSelectedParcelValidity =
                    if (inputs.isNotEmpty()) {
                        inputs.entries.any { (key, value) ->
                            adapterValues[key] != value
                        }
                    } else {
                        false
                    }
                return if (allFilledMandatory && !onSelectedParcelValidity) {
                    false
                } else {
                    true
                }
            }

            else -> {
                val metadataViewModel = viewModel.metadataViewModel

                val loadingData = a as Boolean
                val localizingUser = b as Boolean

                if (loadingData) {
                    // Both messages come from the string provider, so a null provider yields null
                    // here.
                    return metadataViewModel.getStringProvider()?.getString(R.string.loading_data)
                } else if (localizingUser) {
                    return metadataViewModel.getStringProvider()?.getString(R.string.localizing_user)
                }
                return null
            }
        }
    }
}
