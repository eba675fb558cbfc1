package com.fenratro.mobile.feature.update

/**
 * Declares no members; parsing lives on GetAppVersionSegmentsUseCaseImpl.
 */
interface GetAppVersionSegmentsUseCase
