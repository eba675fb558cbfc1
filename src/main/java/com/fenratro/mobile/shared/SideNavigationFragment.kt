/*
 * Lets a fragment expose its toolbar, which may be null.
 */
package com.fenratro.mobile.shared

import com.google.android.material.appbar.MaterialToolbar

interface SideNavigationFragment {
    val toolbar: MaterialToolbar?
}
