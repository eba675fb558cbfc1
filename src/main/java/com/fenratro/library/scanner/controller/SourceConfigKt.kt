@file:JvmName("SourceConfigKt")

package com.fenratro.library.scanner.controller

import com.google.gson.internal.c

/**
 * As a top-level value, it is built once and shared by all callers.
 */
val defaultCache = c(14)
