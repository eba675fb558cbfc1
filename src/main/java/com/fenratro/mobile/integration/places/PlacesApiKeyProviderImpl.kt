/*
 * Supplies the Places API key by reading the google field of the sfs configuration that the use
 * case returns.
 */
package com.fenratro.mobile.integration.places

import com.halcyonmobile.errorhandlercore.ResultWrapper
import com.fenratro.core.model.sfs.SfsConfig
import com.fenratro.core.usecase.sfs.SfsConfigUseCase
import com.fenratro.library.places.PlacesApiKeyProvider

class PlacesApiKeyProviderImpl(
  private val sfsConfigUseCase: SfsConfigUseCase
) : PlacesApiKeyProvider {

  /**
   * Any non-success result, or data that isn't an SfsConfig, yields null instead of throwing.
   */
  override suspend fun loadApiKey() = ((sfsConfigUseCase() as? ResultWrapper.Success<*>)?.data as? SfsConfig)?.google
}
