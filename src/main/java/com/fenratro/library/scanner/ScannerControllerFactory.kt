package com.fenratro.library.scanner

/**
 * Factory for creating [ScannerController] instances.
 */
interface ScannerControllerFactory
