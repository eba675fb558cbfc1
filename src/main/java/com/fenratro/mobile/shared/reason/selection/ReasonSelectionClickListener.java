package com.fenratro.mobile.shared.reason.selection;

import android.view.View;

import androidx.navigation.fragment.FragmentKt;

/**
 * Click handler shared by the fragment's buttons. Kinds 0 and 1 both make the same nav controller
 * call; any other kind opens the camera into a newly created image file on every click.
 */
public final class ReasonSelectionClickListener implements View.OnClickListener {
    public final int kind;
    public final ReasonSelectionFragment fragment;

    public ReasonSelectionClickListener(ReasonSelectionFragment reasonSelectionFragment, int i) {
        this.kind = i;
        this.fragment = reasonSelectionFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                FragmentKt.findNavController(this.fragment).navigateUp();
                return;
            case 1:
                FragmentKt.findNavController(this.fragment).navigateUp();
                return;
            default:
                // The camera app gets a content link from the app's FileProvider; a plain file link is
                // refused by Android 7 and later.
                this.fragment.getImageCaptureStateProvider().setUri(androidx.core.content.FileProvider.getUriForFile(view.getContext(),
                        view.getContext().getPackageName() + ".fileprovider", com.fenratro.mobile.shared.camera.ImageFileKt.createImageFileFor(view.getContext())));
                this.fragment.getImageCaptureLauncher().launch(this.fragment.getImageCaptureStateProvider().getUri());
                return;
        }
    }
}
