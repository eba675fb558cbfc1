package com.fenratro.mobile.feature.update

import com.halcyonmobile.errorhandlercore.ResultWrapper

/**
 * Fetches the app-version thresholds (mobile/status); GetAppVersionStateUseCaseImpl implements it.
 */
interface GetAppVersionStateUseCase {
    suspend operator fun invoke(): ResultWrapper<*>
}
