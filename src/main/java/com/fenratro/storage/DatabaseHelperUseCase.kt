/*
 * Implements the core DatabaseHelper contract over the module's FenratroDatabase, and is visible
 * only inside this module.
 */
package com.fenratro.storage

import com.fenratro.core.repository.DatabaseHelper

internal class DatabaseHelperUseCase(
    val database: FenratroDatabase
) : DatabaseHelper
