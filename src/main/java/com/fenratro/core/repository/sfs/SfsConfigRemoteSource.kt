/*
 * Fetches the ship-from-store configuration from the API and copies only its google and
 * googleRestricted fields into a new core SfsConfig object.
 */
package com.fenratro.core.repository.sfs

import com.fenratro.api.apis.ShipFromStoreApi
import com.fenratro.core.mappers.sfs.SfsConfigMapper
import com.fenratro.core.model.sfs.SfsConfig

class SfsConfigRemoteSource(private val api: ShipFromStoreApi, private val mapper: SfsConfigMapper) {
  suspend fun getConfig(): SfsConfig? {
    val json = api.getSfsConfiguration()
    val obj = SfsConfig(
      google = json.google,
      googleRestricted = json.googleRestricted
    )
    return obj
  }
}
