package com.solvidor.clientcore.utils

internal fun <T> none(): Option<T> = Option.None()

/**
 * Unlike Option.of, a null value gives Some(null).
 */
internal fun <T> some(value: T): Option<T> = Option.Some(value)
