/*
 * Reacts to a date picked in a fragment result. It reads the OffsetDateTime stored under
 * "KEY_DATE_VALUE" and widens it to the whole calendar day in that date's own offset. That range
 * goes into the tasks view model's query params, and then the loaded tasks are cleared and
 * reloaded. A bundle without a date changes nothing.
 */
package com.fenratro.mobile.feature.sfs.tasks;

import android.os.Bundle;

import androidx.core.os.BundleCompat;
import androidx.fragment.app.FragmentResultListener;
import androidx.lifecycle.ViewModelKt;

import com.fenratro.api.models.sfs.gettasks.SfsGetTasksParamsDto;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;

import kotlinx.coroutines.BuildersKt;

import timber.log.Timber;

public final class SfsDateResultListener implements FragmentResultListener {

    public final SfsTasksFragment fragment;

    public SfsDateResultListener(SfsTasksFragment fragment) {
        this.fragment = fragment;
    }

    @Override // androidx.fragment.app.FragmentResultListener
    public final void onFragmentResult(String requestKey, Bundle bundle) {
        OffsetDateTime selected = BundleCompat.getSerializable(bundle, "KEY_DATE_VALUE", OffsetDateTime.class);
        if (selected != null) {
            SfsTasksViewModel viewModel = fragment.getTasksViewModel();
            SfsGetTasksParamsDto params = viewModel.getTasksParams();
            LocalDate date = selected.toLocalDate();
            ZoneOffset offset = selected.getOffset();
            // Filter on the whole selected day, in the offset of the picked date
            OffsetDateTime startOfDay = date.atTime(LocalTime.MIN).atOffset(offset);
            // LocalTime.MAX is 23:59:59.999999999, so the range runs from midnight up to the day's
            // last nanosecond.
            OffsetDateTime endOfDay = date.atTime(LocalTime.MAX).atOffset(offset);
            params.setStart(startOfDay);
            params.setEnd(endOfDay);
            // The old list is emptied before getTasks, so what loads next holds only results for
            // the new range.
            viewModel.tasks.clear();
            Timber.d("SfsTasksViewModel selected flow: getTasks:");
            viewModel.getTasks();
        }
    }
}
