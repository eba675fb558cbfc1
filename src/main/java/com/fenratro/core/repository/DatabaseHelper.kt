/*
 * Declares DatabaseHelper, an interface with no members of its own.
 */
package com.fenratro.core.repository

interface DatabaseHelper
