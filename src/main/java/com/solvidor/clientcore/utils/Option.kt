/*
 * Optional value with Some and None cases, serialized through OptionSerializer; it is built with
 * of, transformed by the map family and read back through unwrapOr, unwrap or orNull.
 */
package com.solvidor.clientcore.utils

import com.solvidor.clientcore.core.actions.OptionSerializer
import com.solvidor.clientcore.core.api.errors.SolvidorError
import com.solvidor.clientcore.core.api.errors.SolvidorErrorType
import kotlinx.serialization.Serializable

@Serializable(with = OptionSerializer::class)
sealed class Option<out T> {
    data class Some<out T>(val value: T) : Option<T>()
    class None<out T> : Option<T>()

    companion object {
        /**
         * A null input gives None, so of never produces Some(null).
         */
        fun <T> of(value: T?): Option<T> {
            return if (value != null) Some(value) else None()
        }
    }

    /**
     * Any None hashes to 0, which fits equals treating all None instances as equal; Some uses its
     * value's hash, with a null value also giving 0.
     */
    override fun hashCode(): Int {
        return when (this) {
            is Some -> value?.hashCode() ?: 0
            is None -> 0
        }
    }

    override fun equals(other: Any?): Boolean {
        // None compares by case only, so None<Int>() equals None<String>().
        if (other is None<*>) return this is None<*>
        if (other !is Some<*>) return false
        return if (this is Some<*>) {
            value == other.value
        } else false
    }

    fun <R> contains(value: R): Boolean = when (this) {
        is None -> false
        is Some<T> -> this.value == value
    }

    fun <R> map(f: (T) -> R): Option<R> = when (this) {
        is None -> None<R>()
        is Some<T> -> Some(f(value))
    }

    fun <R> mapNotNull(f: (T) -> R): Option<R?> = when (this) {
        is None -> None<R>()
        is Some<T> -> {
            value?.let {
                Some(f(it))
            } ?: some(null)
        }
    }

    /**
     * Unlike mapOrElse, the default here is evaluated by the caller even when this is Some.
     */
    fun <R> mapOr(default: R, f: (T) -> R): R = when (this) {
        is None -> default
        is Some<T> -> f(value)
    }

    inline fun <R> mapOrElse(crossinline default: () -> R, crossinline f: (T) -> R): R = when (this) {
        is None -> default()
        is Some -> f(value)
    }

    fun unwrapOr(default: @UnsafeVariance T): T {
        return when (this) {
            is None -> default
            is Some<T> -> value
        }
    }

    /**
     * Throws SolvidorError INTERNAL_ERROR on None.
     */
    fun unwrap(): T {
        return when (this) {
            is None -> throw SolvidorError(
                type = SolvidorErrorType.INTERNAL_ERROR,
                message = "Called unwrap on None",
            )

            is Some<T> -> value
        }
    }

    /**
     * Some(null) and None both give null here, so keep the Option itself where the two must be
     * told apart.
     */
    fun orNull(): T? = when (this) {
        is None -> null
        is Some<T> -> value
    }
}
