package com.fenratro.library.scanner

/**
 * Controller for a scanning session; instances come from a ScannerControllerFactory.
 */
interface ScannerController
