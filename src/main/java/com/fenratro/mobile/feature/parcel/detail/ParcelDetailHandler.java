/*
 * Reacts to parcel values for ParcelDetailViewModel. Kind 0 copies the parcel's id and contact
 * name into the view model's VOIPParams and then requests the VOIP task status; any other kind
 * turns the parcel into the formatted original-sequence label.
 */
package com.fenratro.mobile.feature.parcel.detail;

import androidx.lifecycle.ViewModelKt;

import com.fenratro.core.model.Parcel;
import com.fenratro.mobile.R;
import com.fenratro.mobile.shared.resource.providers.StringProvider;
import com.fenratro.mobile.voip.VOIPParams;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;

public final class ParcelDetailHandler implements Function1 {

    public final int kind;
    public final ParcelDetailViewModel model;

    public ParcelDetailHandler(ParcelDetailViewModel parcelDetailViewModel, int i) {
        this.kind = i;
        this.model = parcelDetailViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        ParcelDetailViewModel parcelDetailViewModel = this.model;
        switch (i) {
            case 0:
                Parcel parcel = (Parcel) obj;
                VOIPParams voIPParams = parcelDetailViewModel.voipParams;
                // A null parcel leaves the VOIP parameters as they were and starts nothing. A null
                // contact name is stored as "".
                if (parcel != null) {
                    String id = parcel.id;
                    voIPParams.getClass();
                    id.getClass();
                    voIPParams.taskId = id;
                    String str = parcel.contact.name;
                    String str2 = str == null ? "" : str;
                    voIPParams.getClass();
                    voIPParams.person = str2;
                    // The getVOIPTaskStatus block goes to BuildersKt.c with the view model scope,
                    // and this happens only after taskId and person have both been written.
                    BuildersKt.c(ViewModelKt.getViewModelScope(parcelDetailViewModel), null, null, new ParcelDetailViewModel$getVOIPTaskStatus$1(parcelDetailViewModel, null), 3);
                }
                return Unit.INSTANCE;

            default:
                Parcel parcel2 = (Parcel) obj;
                String sequenceLabel = "";
                StringProvider provider = parcelDetailViewModel.metadataViewModel.getStringProvider();
                if (provider != null) {
                    // A missing parcel or a missing initial sequence is formatted as -1. For
                    // example, initialSequence 7 gives the sequence_original text with 7, and no
                    // sequence gives it with -1; without a string provider, the label stays "".
                    Integer num = parcel2 != null ? parcel2.initialSequence : null;
                    sequenceLabel = provider.getFormattedString(new Object[]{num != null ? num : -1}, R.string.sequence_original);
                }
                return sequenceLabel;
        }
    }
}
