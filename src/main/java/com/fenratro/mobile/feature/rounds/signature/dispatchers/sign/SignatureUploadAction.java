/*
 * Wraps a signature upload as a no-argument callback that holds the view model, the signature file
 * and its name. Each call launches a new upload coroutine in the view model's scope, so the upload
 * is cancelled when the view model is cleared.
 */
package com.fenratro.mobile.feature.rounds.signature.dispatchers.sign;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.ViewModelKt;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;

public final class SignatureUploadAction implements Function0 {
    public final File file;
    public final DispatcherSignatureViewModel viewModel;
    public final String signatureName;

    public SignatureUploadAction(DispatcherSignatureViewModel dispatcherSignatureViewModel, File file, String signatureName) {
        this.viewModel = dispatcherSignatureViewModel;
        this.file = file;
        this.signatureName = signatureName;
    }

    // Starts the signature upload in the view model's scope.
    @Override
    public final Object invoke() {
        File file = this.file;
        // A null file fails here with a NullPointerException, before any coroutine is launched.
        file.getClass();
        BuildersKt.launch(ViewModelKt.getViewModelScope(this.viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DispatcherSignatureViewModel$uploadSignature$1(this.viewModel, file, this.signatureName, null));
        return Unit.INSTANCE;
    }
}
