package com.fenratro.library.scanner.camera

import com.fenratro.library.scanner.ui.ScanArea

/**
 * Describes where a read barcode must fall to be accepted.
 */
class ReadArea {

    /**
     * The scan area to accept codes from.
     */
    var scanArea: ScanArea? = null

    /**
     * The bounds that the code should fall under to be accepted.
     */
    var bounds: Pair<*, *>? = null
}
