/*
 * Maps values for the parcel detail screens, where the kind fixes both the type of the captured
 * object and the type of the input. Kind 0 turns a parcel id into a LiveData of the service detail
 * view model's parcel, mapped through UiActionDispatcher. Kind 1 tints the recipient icon from a
 * colour string. Other kinds turn a parcel into its localised service-type label.
 */
package com.fenratro.mobile.feature.parcel.detail;

import android.widget.ImageView;

import androidx.lifecycle.Transformations;

import com.fenratro.api.models.ServiceType;
import com.fenratro.core.model.Parcel;
import com.fenratro.mobile.R;
import com.fenratro.mobile.RoundStepDetailFragmentBinding;
import com.fenratro.mobile.controlparameters.capture.UiActionDispatcher;
import com.fenratro.mobile.shared.color.PrimaryColorAdaptersKt;
import com.fenratro.mobile.shared.resource.providers.StringProvider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ParcelDetailMapper implements Function1 {

    public final int kind;
    public final Object data;

    public ParcelDetailMapper(int i, Object obj) {
        this.kind = i;
        this.data = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        ServiceType serviceType;
        int i = this.kind;
        Object obj2 = this.data;
        switch (i) {
            case 0:
                ServiceDetailViewModel serviceDetailViewModel = (ServiceDetailViewModel) obj2;
                String parcelId = (String) obj;
                parcelId.getClass();
                // Transformations.map returns a new LiveData that applies the dispatcher to each
                // parcel value, so each new parcel id gives a new stream.
                return Transformations.map((androidx.lifecycle.LiveData) serviceDetailViewModel.getParcel(), new UiActionDispatcher(parcelId, 17, serviceDetailViewModel));

            case 1:
                RoundStepDetailFragmentBinding roundStepDetailFragmentBinding = (RoundStepDetailFragmentBinding) obj2;
                String str = (String) obj;
                // A null colour leaves the icon's current tint in place.
                if (str != null) {
                    ImageView iconView = roundStepDetailFragmentBinding.taskDetail.recipientIcon;
                    iconView.getClass();
                    PrimaryColorAdaptersKt.applyImageTint(iconView, str);
                }
                return Unit.INSTANCE;

            default:
                TaskDetailViewModel taskDetailViewModel = (TaskDetailViewModel) obj2;
                Parcel parcel = (Parcel) obj;
                String label = null;
                Integer stringRes;
                // A null parcel or a null service type skips the lookup, and the result ends up as
                // "".
                if (parcel != null && (serviceType = parcel.getServiceType()) != null) {
                    switch (serviceType) {
                        case DELIVERY:
                            stringRes = R.string.round_step_delivery;
                            break;
                        case PICKUP:
                            stringRes = R.string.round_step_pickup;
                            break;
                        default:
                            // Only DELIVERY and PICKUP have labels. Any other service type goes to
                            // throwNoWhenBranchMatched, and this branch is the only one that can
                            // return null.
                            com.google.gson.internal.ThrowHelpers.throwNoWhenBranchMatched();
                            return label;
                    }
                } else {
                    stringRes = null;
                }
                if (stringRes != null) {
                    int intValue = stringRes.intValue();
                    StringProvider provider = taskDetailViewModel.getMetadataViewModel().getStringProvider();
                    if (provider != null) {
                        label = provider.getString(intValue);
                    }
                    // With no string provider the label becomes "", so a delivery parcel gives the
                    // round_step_delivery text when a provider exists and "" otherwise.
                    if (label == null) {
                        label = "";
                    }
                }
                if (label == null) {
                    label = "";
                }
                return label;
        }
    }
}
