/*
 * Declares ShouldShowRecommendedUpdateUseCase as an empty interface with no methods.
 */
package com.fenratro.mobile.feature.update

interface ShouldShowRecommendedUpdateUseCase
