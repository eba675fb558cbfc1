package com.fenratro.library.scanner.di

import com.fenratro.library.scanner.DefaultScannerControllerFactory
import com.fenratro.library.scanner.ScannerControllerFactory
import org.koin.dsl.module

/**
 * Koin module for the scanner feature.
 *
 * Provides:
 * - [ScannerControllerFactory]: Factory for creating scanner controllers.
 */
val scannerModule = module {
    /**
     * Provides a new instance of [ScannerControllerFactory] on each request.
     */
    factory<ScannerControllerFactory> { DefaultScannerControllerFactory(get(), get()) }
}
