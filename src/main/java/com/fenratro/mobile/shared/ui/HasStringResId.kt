/*
 * Marker type for the values a SegmentedControl shows as tabs.
 */
package com.fenratro.mobile.shared.ui

interface HasStringResId
