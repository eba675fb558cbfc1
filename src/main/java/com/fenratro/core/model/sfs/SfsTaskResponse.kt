/*
 * Empty class with no properties, so instances compare by identity.
 */
package com.fenratro.core.model.sfs

class SfsTaskResponse
