/*
 * A single Function1 serves four callbacks of the metadata-before-preparation screen, picked by a
 * case id fixed at construction. The held target is the fragment for cases 0 to 2 and the screen's
 * view model for any other case. The argument type changes with the case: a Boolean capture
 * result, an OnBackPressedCallback, a Boolean loading flag or a loaded Round. Every case returns
 * Unit.
 */
package com.fenratro.mobile.feature.rounds.preparation.metadata;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import android.content.Context;
import android.net.Uri;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatDialog;
import androidx.lifecycle.ViewModelKt;
import androidx.navigation.fragment.FragmentKt;

import com.fenratro.core.model.Round;
import com.fenratro.mobile.R;
import com.fenratro.mobile.FenratroLogService;
import com.fenratro.mobile.logging.services.LogService;
import com.fenratro.mobile.shared.extensions.FragmentExtensionsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;

public final class MetadataBeforePreparationHandler implements Function1 {
    // 0: image captured, 1: back pressed, 2: loading state, otherwise: round loaded
    public final int caseId;
    /**
     * The target is cast per case in invoke, so pairing a case id with the wrong target type fails
     * with ClassCastException.
     */
    public final Object target;

    public MetadataBeforePreparationHandler(int i, Object obj) {
        this.caseId = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.caseId;
        Unit unit = Unit.INSTANCE;
        Object obj2 = this.target;
        switch (i) {
            case 0:
                MetadataBeforePreparationFragment metadataBeforePreparationFragment = (MetadataBeforePreparationFragment) obj2;
                // Only a true capture result saves the image; false leaves everything unchanged.
                if (((Boolean) obj).booleanValue()) {
                    MetadataBeforePreparationViewModel viewModel = metadataBeforePreparationFragment.getViewModel();
                    Context context = metadataBeforePreparationFragment.c0();
                    Uri uri = metadataBeforePreparationFragment.imageCaptureStateProvider.getImageUri();
                    viewModel.getClass();
                    // The save runs as a coroutine in the view model's scope, so it is cancelled
                    // when that view model is cleared, not when the fragment's view goes away. The
                    // context and the image uri are read before the launch.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MetadataBeforePreparationViewModel$saveImage$1(viewModel, context, uri, null));
                    break;
                }
                break;
            case 1:
                MetadataBeforePreparationFragment metadataBeforePreparationFragment2 = (MetadataBeforePreparationFragment) obj2;
                OnBackPressedCallback addCallback = (OnBackPressedCallback) obj;
                // The callback is only null-checked; its enabled state is not changed here.
                addCallback.getClass();
                ((FenratroLogService) ((LogService) metadataBeforePreparationFragment2.logServiceLazy.getValue())).logUserAction("MetadataBeforePreparationFragment", "onBackClicked");
                FragmentKt.findNavController(metadataBeforePreparationFragment2).h();
                break;
            case 2:
                MetadataBeforePreparationFragment metadataBeforePreparationFragment3 = (MetadataBeforePreparationFragment) obj2;
                // True shows a loading dialog with the processing_image text and the metadata view
                // model's current title. It keeps the dialog in alertDialog so that a later false
                // can dismiss it.
                if (((Boolean) obj).booleanValue()) {
                    String string = metadataBeforePreparationFragment3.u().getString(R.string.processing_image);
                    string.getClass();
                    metadataBeforePreparationFragment3.alertDialog = FragmentExtensionsKt.showLoadingDialog(metadataBeforePreparationFragment3, string, (String) metadataBeforePreparationFragment3.getViewModel().metadataViewModel.getTitle().getValue(), null);
                    break;
                } else {
                    // A false that arrives before any dialog was shown finds null and does
                    // nothing.
                    AppCompatDialog appCompatDialog = metadataBeforePreparationFragment3.alertDialog;
                    if (appCompatDialog != null) {
                        appCompatDialog.dismiss();
                        break;
                    }
                }
                break;
            default:
                MetadataBeforePreparationViewModel metadataBeforePreparationViewModel = (MetadataBeforePreparationViewModel) obj2;
                Round required = (Round) obj;
                required.getClass();
                // Only the round's platform is copied into the metadata view model. A null Round
                // throws NullPointerException at the getClass check.
                metadataBeforePreparationViewModel.metadataViewModel.setPlatform(required.platform);
                break;
        }
        return unit;
    }
}
