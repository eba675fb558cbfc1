/*
 * Declares the public ColorUtils class, which has no members.
 */
package com.fenratro.mobile.shared.color

public class ColorUtils
