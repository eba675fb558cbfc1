package com.fenratro.mobile.shared.ui

import androidx.databinding.InverseBindingListener

/**
 * Forwards [SegmentedControl] state changes to an [InverseBindingListener].
 */
class BindingValueChangedListener(val control: SegmentedControl, val listener: InverseBindingListener?) : SegmentedControl.ValueChangedListener
