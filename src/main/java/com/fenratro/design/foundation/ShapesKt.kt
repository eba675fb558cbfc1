/*
 * One module-internal default Shapes; the file's JVM class name is ShapesKt.
 */
@file:JvmName("ShapesKt")

package com.fenratro.design.foundation

internal val shapes = Shapes()
