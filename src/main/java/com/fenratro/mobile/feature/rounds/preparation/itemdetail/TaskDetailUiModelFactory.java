/*
 * Builds a TaskDetailUiModel from an id string, a platform and an optional parcel. It carries no
 * round-step data, so sequence, arrival time and step count are null. The string provider and date
 * formatter come from the view model.
 */
package com.fenratro.mobile.feature.rounds.preparation.itemdetail;

import com.fenratro.core.model.Parcel;
import com.fenratro.core.model.Platform;

import kotlin.jvm.functions.Function3;

public final class TaskDetailUiModelFactory implements Function3<String, Platform, Parcel, TaskDetailUiModel> {
    public final ItemDetailViewModel model;

    public TaskDetailUiModelFactory(ItemDetailViewModel itemDetailViewModel) {
        this.model = itemDetailViewModel;
    }

    @Override // kotlin.jvm.functions.Function3
    public final TaskDetailUiModel invoke(String str, Platform platform, Parcel parcel) {
        // The string and the platform must not be null, and getClass() throws at once if they are.
        // The parcel may be null.
        str.getClass();
        platform.getClass();
        ItemDetailViewModel itemDetailViewModel = this.model;
        return new TaskDetailUiModel(str, null, null, parcel, null, itemDetailViewModel.metadataViewModel.getStringProvider(), itemDetailViewModel.dateFormatter, platform.getDisplayOriginalEtaToDriver(), null, false, false, null);
    }
}
