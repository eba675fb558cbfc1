/*
 * Declares ShouldShowMandatoryUpdateUseCase as an empty interface with no methods.
 */
package com.fenratro.mobile.feature.update

interface ShouldShowMandatoryUpdateUseCase
