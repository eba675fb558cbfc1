/*
 * Supplies Koin parameters for one of two screens, chosen by kind. Kind 0 treats the fragment as
 * the calendar filter screen and passes its ship-from-store view model, then the date from its
 * arguments. Any other kind treats the fragment as the tasks screen and passes only its
 * ship-from-store view model.
 */
package com.fenratro.mobile.feature.sfs.tasks;

import androidx.fragment.app.Fragment;

import com.fenratro.mobile.feature.sfs.ShipFromStoreViewModel;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;

import org.koin.core.parameter.ParametersHolder;

public final class CalendarFilterParamsProvider implements Function0 {
    public final int kind;
    public final Fragment fragment;

    public CalendarFilterParamsProvider(int i, Fragment fragment) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Object[] objArr;
        int i = this.kind;
        Fragment fragment = this.fragment;
        switch (i) {
            case 0:
                // The kind must match the fragment's real type; a mismatch throws
                // ClassCastException at the cast.
                SfsCalendarFilterTasksFragment sfsCalendarFilterTasksFragment = (SfsCalendarFilterTasksFragment) fragment;
                objArr = new Object[]{sfsCalendarFilterTasksFragment.getShipFromStoreViewModel(), sfsCalendarFilterTasksFragment.getArgs().getDate()};
                break;
            default:
                SfsTasksFragment sfsTasksFragment = (SfsTasksFragment) fragment;
                objArr = new Object[]{sfsTasksFragment.getShipFromStoreViewModel()};
                break;
        }
        return new ParametersHolder(ArraysKt.toMutableList(objArr), null);
    }
}
