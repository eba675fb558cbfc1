/*
 * Empty contract for number formatting; it declares no members.
 */
package com.fenratro.library.formatting

interface NumberFormatter
