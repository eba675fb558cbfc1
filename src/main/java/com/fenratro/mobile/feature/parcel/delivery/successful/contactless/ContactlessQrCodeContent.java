/*
 * Compose content for the contactless QR code screen. It turns three LiveData streams of the
 * fragment's view model (final step, step and progress) into compose state. It then passes them,
 * with the fragment, to ContactlessQrContent inside the app theme.
 */
package com.fenratro.mobile.feature.parcel.delivery.successful.contactless;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.livedata.LiveDataAdapterKt;

import com.fenratro.design.theme.FenratroAppThemeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContactlessQrCodeContent implements Function2 {
    public final ContactlessQrCodeFragment fragment;

    public ContactlessQrCodeContent(ContactlessQrCodeFragment contactlessQrCodeFragment) {
        this.fragment = contactlessQrCodeFragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        boolean z = false;
        // Example: a flag value of 2 gives (2 & 3) == 2, so z is false and i is 0; a value of 3
        // gives z true and i 1.
        if ((intValue & 3) != 2) {
            z = true;
        }
        int i = intValue & 1;
        GapComposer gapComposer = (GapComposer) composer;
        if (gapComposer.N(i, z)) {
            ContactlessQrCodeFragment contactlessQrCodeFragment = this.fragment;
            // The three states are not read here but handed to ContactlessQrContent; the progress
            // state is converted inline as its fourth constructor argument.
            MutableState finalStep = LiveDataAdapterKt.a(contactlessQrCodeFragment.getViewModel().finalStepLiveData, gapComposer);
            MutableState step = LiveDataAdapterKt.a(contactlessQrCodeFragment.getViewModel().stepLiveData, gapComposer);
            FenratroAppThemeKt.FenratroAppTheme(null, null, false, ComposableLambdaKt.b(1350205537, new ContactlessQrContent(contactlessQrCodeFragment, finalStep, step, LiveDataAdapterKt.a(contactlessQrCodeFragment.getViewModel().progressLiveData, gapComposer)), gapComposer), gapComposer, 3072);
        } else {
            gapComposer.Q();
        }
        return Unit.INSTANCE;
    }
}
