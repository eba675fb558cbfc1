/*
 * Converts java.net.URI to and from its JSON string via toString and URI.create.
 */
package com.fenratro.api.infrastructure

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.net.URI

class URIAdapter {
    @ToJson
    fun toJson(uri: URI):String = uri.toString()

    @FromJson
    fun fromJson(uriString: String):URI = URI.create(uriString)
}
