package com.fenratro.mobile.feature.crate

/**
 * What the crate scanner fragment hands to its view model: a way to open an error dialog with a
 * string resource.
 */
interface CrateScannerViewModelParams {
    val showErrorDialog: (Int) -> Unit
}
