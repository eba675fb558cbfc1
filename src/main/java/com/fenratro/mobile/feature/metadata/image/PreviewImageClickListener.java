/*
 * Click handler for a preview image row that forwards the row's image Uri to one of two adapter
 * callbacks, chosen by the int it was built with.
 */
package com.fenratro.mobile.feature.metadata.image;

import android.view.View;

public final
class PreviewImageClickListener implements View.OnClickListener {

    public final PreviewImageListAdapter adapter;
    public final PreviewImageUiModel.Image image;
    /**
     * This is fixed at construction, and onClick reads only this value, the adapter and the image,
     * never the clicked view.
     */
    public final int position;

    public
    PreviewImageClickListener(PreviewImageListAdapter previewImageListAdapter, PreviewImageUiModel.Image image, int i) {
        this.position = i;
        this.adapter = previewImageListAdapter;
        this.image = image;
    }

    @Override
    public final
    void onClick(View view) {
        int i = this.position;
        PreviewImageListAdapter previewImageListAdapter = this.adapter;
        PreviewImageUiModel.Image image = this.image;
        // Position 0 reports an image click; every other value reports a removal. Both pass only
        // the image Uri.
        switch (i) {
            case 0:
                previewImageListAdapter.getImageListener().invoke(image.getImageUri());
                return;
            default:
                previewImageListAdapter.getOnAddClick().invoke(image.getImageUri());
                return;
        }
    }
}
