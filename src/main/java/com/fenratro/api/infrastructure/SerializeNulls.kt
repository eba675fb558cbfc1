package com.fenratro.api.infrastructure

import com.squareup.moshi.JsonQualifier

/**
 * Moshi qualifier for fields.
 */

@JsonQualifier
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FIELD)
public annotation class SerializeNulls()
