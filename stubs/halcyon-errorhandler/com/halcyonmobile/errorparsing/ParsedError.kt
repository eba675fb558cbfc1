// Stand-in for the halcyon error-parsing library (not served by any registry); written from the app's callers.
package com.halcyonmobile.errorparsing

import kotlin.reflect.KClass

/** Put on a Retrofit method: the body of an HTTP error answer is parsed into [value] and thrown as an ApiError. */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class ParsedError(val value: KClass<*>)
