/*
 * Acts on an image field of a metadata form, given an image Uri. Built with only the model, it
 * forwards the Uri to the model's full-screen listener; built with the model and an adapter, it
 * removes that image from the field's input, clearing a single-image field or filtering the list
 * of a multi-image field.
 */
package com.fenratro.mobile.feature.metadata;

import android.net.Uri;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.internal.ThrowHelpers;
import com.fenratro.mobile.feature.metadata.internal.MetadataInputValue;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ImageRemovalHandler implements Function1 {

    /**
     * Set only by the constructors: 0 forwards to the full-screen listener, 1 removes the image.
     */
    public final int kind;

    public final MetadataModel model;

    public ImageRemovalHandler(
            final MetadataModel model
    ) {
        this.kind = 0;
        this.model = model;
    }

    public ImageRemovalHandler(
            final MetadataModel model,
            final MetadataListAdapter adapter
    ) {
        this.kind = 1;
        this.model = model;
    }

    @Override
    public final Object invoke(final Object o) {
        Object invokeResult = Unit.INSTANCE;
        final Uri imageUri = (Uri) o;
        switch (kind) {

            case 0: {
                ((Function1) ((MetadataModel.Image) model).getOpenFullScreenImageListener())
                        .invoke(imageUri);
            }
            break;

            default: {
                // As in kind 0, the model must be a MetadataModel.Image or the cast throws
                // ClassCastException.
                final MetadataModel.Image imageModel = ((MetadataModel.Image) model);
                if (imageModel instanceof MetadataModel.Image.Single) {
                    ((MetadataModel.Image.Single) model).getInput()
                            .setValue(null);
                } else if (imageModel instanceof MetadataModel.Image.Multiple) {
                    final MutableLiveData modelInput =
                            ((MetadataModel.Image.Multiple) model).getInput();

                    final MetadataInputValue.Multiple modelInputValue =
                            (MetadataInputValue.Multiple) modelInput.getValue();

                    if (modelInputValue != null) {
                        final List oldInputValues = modelInputValue.getValue();
                        // The list is copied and a new Multiple value is set, so the old value's
                        // list is left untouched and observers receive a new object.
                        final ArrayList newInputValues = new ArrayList<>(oldInputValues);
                        // Entries are dropped where MetadataSelectionHandler in mode 1, given this
                        // Uri, returns true; if none match, the same entries are published again.
                        newInputValues.removeIf(v -> (Boolean) new MetadataSelectionHandler(1, imageUri).invoke(v));
                        modelInput.setValue(new MetadataInputValue.Multiple<>(newInputValues));
                    } else {
                        // With no current value there is nothing to filter, so the input is set to
                        // null.
                        modelInput.setValue(null);
                    }
                } else {
                    ThrowHelpers.throwNoWhenBranchMatched();
                    invokeResult = null;
                }
            }

        }
        return invokeResult;
    }

}
