package com.fenratro.core

import com.squareup.moshi.JsonQualifier

/**
 * Marks a response whose body is read with a lenient Moshi adapter.
 */
@JsonQualifier
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION, AnnotationTarget.FIELD, AnnotationTarget.VALUE_PARAMETER)
annotation class Lenient
