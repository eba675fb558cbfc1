/*
 * Empty contract for formatter factories; it declares no members.
 */
package com.fenratro.library.formatting

interface FormatterFactory
