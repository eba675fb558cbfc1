/*
 * One module-internal default Spacing; the file's JVM class name is SpacingKt.
 */
@file:JvmName("SpacingKt")

package com.fenratro.design.foundation

internal val spacing = Spacing()
