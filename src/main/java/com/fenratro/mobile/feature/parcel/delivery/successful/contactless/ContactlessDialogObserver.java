/*
 * One Function1 serves three roles by caseId. Two are observers that push a Boolean or a String
 * into the force-PIN reason dialog binding. The third is a back-press handler for the contactless
 * QR code screen that logs the action and asks the shared view model to go back.
 */
package com.fenratro.mobile.feature.parcel.delivery.successful.contactless;

import androidx.activity.OnBackPressedCallback;

import com.fenratro.mobile.ForcePinReasonDialogBinding;
import com.fenratro.mobile.FenratroLogService;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ContactlessDialogObserver implements Function1 {
    public final int caseId;
    public final Object target;

    public ContactlessDialogObserver(int i, Object obj) {
        this.caseId = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.caseId;
        Unit unit = Unit.INSTANCE;
        Object obj2 = this.target;
        // target must be a ForcePinReasonDialogBinding for cases 0 and 1 and a
        // ContactlessQrCodeFragment otherwise, or the cast fails with ClassCastException.
        switch (i) {
            case 0:
                ((ForcePinReasonDialogBinding) obj2).setEnabledFlag((Boolean) obj);
                return unit;
            case 1:
                ((ForcePinReasonDialogBinding) obj2).setReason((String) obj);
                return unit;
            default:
                ContactlessQrCodeFragment contactlessQrCodeFragment = (ContactlessQrCodeFragment) obj2;
                ((OnBackPressedCallback) obj).getClass();
                ((FenratroLogService) contactlessQrCodeFragment.getLogService()).logUserAction("ContactlessQrCodeFragment", "onBackClicked");
                contactlessQrCodeFragment.getSuccessfulSharedViewModel().goBack();
                return unit;
        }
    }
}
