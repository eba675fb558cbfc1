/*
 * Declares FileUtils as a class with no members or behavior.
 */
package com.fenratro.mobile.core.files_utils

class FileUtils
