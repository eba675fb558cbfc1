package com.fenratro.mobile.feature.rounds.preparation.itemdetail;

import com.fenratro.core.model.Parcel;
import com.fenratro.core.model.Platform;

import kotlin.jvm.functions.Function3;

/**
 * Builds the task detail without round context. Sequence, arrival time and step count stay null.
 * Throws NullPointerException if str or platform is null. The parcel may be null.
 */
public final class TaskDetailUiModelFactory implements Function3 {
    public final ItemDetailViewModel model;

    public TaskDetailUiModelFactory(ItemDetailViewModel itemDetailViewModel) {
        this.model = itemDetailViewModel;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        String str = (String) obj;
        Platform platform = (Platform) obj2;
        Parcel parcel = (Parcel) obj3;
        str.getClass();
        platform.getClass();
        ItemDetailViewModel itemDetailViewModel = this.model;
        return new TaskDetailUiModel(str, null, null, parcel, null, itemDetailViewModel.metadataViewModel.getStringProvider(), itemDetailViewModel.dateFormatter, platform.displayOriginalEtaToDriver, false, 1792);
    }
}
