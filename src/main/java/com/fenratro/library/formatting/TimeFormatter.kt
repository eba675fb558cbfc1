/*
 * Empty contract for time formatting; it declares no members.
 */
package com.fenratro.library.formatting

interface TimeFormatter
