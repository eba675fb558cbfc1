/*
 * Turns a list row click into a call of the given function with the adapter's item at the clicked
 * position; the clicked view and the row id are not passed on.
 */
package com.fenratro.mobile.feature.sfs.extensions;

import android.view.View;
import android.widget.AdapterView;

import kotlin.jvm.functions.Function1;

public final class ItemClickForwarder implements AdapterView.OnItemClickListener {
    public final Function1 listener;

    public ItemClickForwarder(Function1 function1) {
        this.listener = function1;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        Function1 function1 = this.listener;
        Object item = adapterView.getAdapter().getItem(i);
        function1.invoke(item);
    }
}
