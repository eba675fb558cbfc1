/*
 * Serializes any map to a JSON string through a Moshi adapter built for Map<String, Any>.
 */
package com.fenratro.mobile.feature.metadata

import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Type

class ConvertInputMapToJsonUseCase(
    val moshi: Moshi
) {
    fun convert(map: Map<*, *>): String {
        val customType: Type = Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java)
        val adapter = moshi.adapter<MutableMap<String, Any>>(customType)
        // The cast is unchecked, so keys and values are only type-checked when the adapter writes
        // them.
        return adapter.toJson(map as MutableMap<String, Any>)
    }
}
