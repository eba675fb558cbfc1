package com.fenratro.core

/**
 * Declares no members, so it only serves as a type to refer to.
 */
interface AssetLocalSource
