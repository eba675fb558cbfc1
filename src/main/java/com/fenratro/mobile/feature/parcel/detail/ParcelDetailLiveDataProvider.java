/*
 * Builds the derived LiveData streams of ParcelDetailViewModel, one per kind, from the view
 * model's parcel, platform, call, VOIP, dialog and metadata sources. Each invoke creates a new
 * stream along with new mapper or combiner objects, so invoking twice gives two separate streams.
 */
package com.fenratro.mobile.feature.parcel.detail;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import com.fenratro.mobile.feature.dashboard.DashboardCombiner4;
import com.fenratro.mobile.feature.metadata.MetadataViewModel;
import com.fenratro.mobile.feature.metadata.info.InfoMetadataViewModel;
import com.fenratro.mobile.feature.parcel.delivery.successful.check.items.ParcelCheckPredicates;
import com.fenratro.mobile.feature.parcel.delivery.successful.reject.RejectedProductsMapper;
import com.fenratro.mobile.shared.extensions.LiveDataExtKt;

import kotlin.jvm.functions.Function0;

public final class ParcelDetailLiveDataProvider implements Function0 {

    public final int kind;
    public final ParcelDetailViewModel model;

    public ParcelDetailLiveDataProvider(ParcelDetailViewModel parcelDetailViewModel, int i) {
        this.kind = i;
        this.model = parcelDetailViewModel;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        ParcelDetailViewModel parcelDetailViewModel = this.model;
        switch (i) {
            case 0:
                // Kind 0 is derived from the filtered labels of the info metadata, kinds 2, 3, 4
                // and 8 from the parcel, and kind 5 from the platform.
                return Transformations.b(parcelDetailViewModel.infoMetadataViewModel.getFilteredLabels(), ParcelDetailViewModel$isTaskMetadataListVisible$2$1.n);
            case 1:
                // Kind 1 merges platform and parcel values through RoundPreparationLambdas kind 0.
                return LiveDataExtKt.combine(parcelDetailViewModel.getPlatformLiveData(), parcelDetailViewModel.getParcelLiveData(), new RoundPreparationLambdas(0));
            case 2:
                return Transformations.b(parcelDetailViewModel.getParcelLiveData(), new RejectedProductsMapper(14));
            case 3:
                return Transformations.b(parcelDetailViewModel.getParcelLiveData(), new RejectedProductsMapper(16));
            case 4:
                // This uses ParcelDetailHandler kind 1, so the stream carries the
                // original-sequence label, which is "" when no string provider is set.
                return Transformations.b(parcelDetailViewModel.getParcelLiveData(), new ParcelDetailHandler(parcelDetailViewModel, 1));
            case 5:
                return Transformations.b(parcelDetailViewModel.getPlatformLiveData(), new RejectedProductsMapper(15));
            case 6:
                // distinctUntilChanged drops any value equal to the previous one, so observers of
                // kind 6 see only real changes in the mapped call state. Kind 7 maps the same
                // source without this step.
                return Transformations.distinctUntilChanged(Transformations.b(parcelDetailViewModel.getCallState(), new RejectedProductsMapper(13)));
            case 7:
                return Transformations.b(parcelDetailViewModel.getCallState(), new RejectedProductsMapper(11));
            case 8:
                return Transformations.b(parcelDetailViewModel.getParcelLiveData(), new RejectedProductsMapper(12));
            case 9:
                MetadataViewModel metadataViewModel = parcelDetailViewModel.metadataViewModel;
                return LiveDataExtKt.combine(metadataViewModel.getMetadataList(), metadataViewModel.getMetadataValues(), new ParcelDetailCombiner(parcelDetailViewModel, 0));
            case 10:
                // Reading the value of distanceLazy creates the distance stream on first use and
                // returns that same stream afterwards; kinds 12 and 13 work the same way with
                // deliveryLazy.
                return LiveDataExtKt.combine(parcelDetailViewModel.getDialogState(), parcelDetailViewModel.isInitialLoading, (LiveData) parcelDetailViewModel.distanceLazy.getValue(), new androidx.compose.foundation.contextmenu.b(19));
            case 11:
                // isBusy is mapped before it is joined, so the combiner receives the mapped value
                // rather than the raw busy flag.
                return LiveDataExtKt.combine(parcelDetailViewModel.metadataViewModel.getMetadataState(), parcelDetailViewModel.getDetailState(), Transformations.b(parcelDetailViewModel.isBusy, new RejectedProductsMapper(18)), new androidx.compose.foundation.contextmenu.b(20));
            case 12:
                return LiveDataExtKt.combine(parcelDetailViewModel.getParcelLiveData(), (LiveData) parcelDetailViewModel.deliveryLazy.getValue(), new ParcelCheckPredicates(29));
            case 13:
                return LiveDataExtKt.combine((LiveData) parcelDetailViewModel.deliveryLazy.getValue(), parcelDetailViewModel.getNotificationsState(), new RoundPreparationLambdas(1));
            case 14:
                return Transformations.b(parcelDetailViewModel.getVoipState(), new RejectedProductsMapper(17));
            default:
                LiveData parcelLiveData = parcelDetailViewModel.getParcelLiveData();
                InfoMetadataViewModel infoMetadataViewModel = parcelDetailViewModel.infoMetadataViewModel;
                // The default case joins four sources, in this order: parcel, info metadata
                // values, value resources and platform. DashboardCombiner4 kind 3 receives them in
                // that same order.
                return LiveDataExtKt.combine4(parcelLiveData, infoMetadataViewModel.getValues(), infoMetadataViewModel.getValueRes(), parcelDetailViewModel.getPlatformLiveData(), new DashboardCombiner4(3));
        }
    }
}
