/*
 * Click listener that does nothing, so clicks on the view it is attached to have no effect.
 */
package com.fenratro.mobile.feature.sfs.configuration;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
    }
}
