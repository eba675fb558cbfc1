package com.fenratro.mobile.feature.update

/**
 * Declares no members; invoke lives on GetAppVersionStateUseCaseImpl.
 */
interface GetAppVersionStateUseCase
