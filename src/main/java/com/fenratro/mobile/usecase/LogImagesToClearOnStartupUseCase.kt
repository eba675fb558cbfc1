/*
 * Declares an empty class with no members or behavior.
 */
package com.fenratro.mobile.usecase

class LogImagesToClearOnStartupUseCase
