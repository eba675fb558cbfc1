/*
 * Replaces the whole contents of an ArrayAdapter with a list it receives, shaped as a one-argument
 * callback. Mode 0 only clears and re-adds the items. Every other mode also calls
 * notifyDataSetChanged explicitly after the refill.
 */
package com.fenratro.mobile.feature.rounds.roundstep.returnitem.detail;

import android.widget.ArrayAdapter;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ReturnedItemsAdapterUpdater implements Function1 {
    public final int mode;
    public final ArrayAdapter adapter;

    public ReturnedItemsAdapterUpdater(ArrayAdapter arrayAdapter, int i) {
        this.mode = i;
        this.adapter = arrayAdapter;
    }

    public final Object invoke(Object obj) {
        int i = this.mode;
        Unit unit = Unit.INSTANCE;
        ArrayAdapter arrayAdapter = this.adapter;
        List list = (List) obj;
        switch (i) {
            case 0:
                arrayAdapter.clear();
                arrayAdapter.addAll(list);
                return unit;
            // ArrayAdapter's clear and addAll already notify when notify-on-change is enabled,
            // which is the default. The extra call only changes anything if that setting was
            // turned off.
            default:
                arrayAdapter.clear();
                arrayAdapter.addAll(list);
                arrayAdapter.notifyDataSetChanged();
                return unit;
        }
    }
}
