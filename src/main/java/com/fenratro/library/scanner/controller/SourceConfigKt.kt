/*
 * Shared SourceConfig instance holding only the default settings.
 */
@file:JvmName("SourceConfigKt")

package com.fenratro.library.scanner.controller

val defaultCache = SourceConfig()
