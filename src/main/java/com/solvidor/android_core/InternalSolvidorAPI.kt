package com.solvidor.android_core

/**
 * Marks SDK classes and functions meant for the SDK's own modules, not for apps.
 */
@Retention(AnnotationRetention.BINARY)
@Target(
    AnnotationTarget.CLASS,
    AnnotationTarget.FUNCTION,
    AnnotationTarget.CONSTRUCTOR,
    AnnotationTarget.PROPERTY
)
annotation class InternalSolvidorAPI
