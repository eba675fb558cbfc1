package com.fenratro.scannercommon

/**
 * Being sealed, every implementation must live in this module and package.
 */
sealed interface ScanSource {
  // No implementation, serves as a marker
}
