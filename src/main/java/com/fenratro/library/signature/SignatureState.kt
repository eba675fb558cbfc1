package com.fenratro.library.signature

/**
 * Whether the pad holds a signature.
 */
enum class SignatureState {
    EMPTY,
    SIGNED,
}
