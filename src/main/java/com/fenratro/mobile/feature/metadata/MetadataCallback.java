/*
 * Two-argument callback for metadata form input, with its behaviour chosen by kind. Kinds 0 to 2
 * take a MetadataViewModel: 0 and 1 read a scanned barcode or a signature from a result key and
 * Bundle and hand it to the view model, and 2 turns an hour and minute into a time today. Any
 * other kind, including the 3 set by the model-and-adapter constructor, takes a barcode model and
 * removes one barcode by index from its input.
 */
package com.fenratro.mobile.feature.metadata;

import android.os.Bundle;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.internal.ThrowHelpers;
import com.fenratro.mobile.feature.authentication.pin.PinHelpers;
import com.fenratro.mobile.feature.metadata.internal.MetadataInputValue;

import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MetadataCallback implements Function2 {

    public final int kind;

    public final Object target;

    /**
     * Only kinds 0 to 2 suit this constructor, since every other kind casts the target to
     * MetadataModel.
     */
    public MetadataCallback(
            final MetadataViewModel target,
            final int kind
    ) {
        this.kind = kind;
        this.target = target;
    }

    public MetadataCallback(
            final MetadataModel model,
            final MetadataListAdapter adapter
    ) {
        this.kind = 3;
        target = model;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        Object invokeResult = Unit.INSTANCE;

        switch (kind) {

            case 0: {
                // The first argument is the result key and the second the Bundle; when the lookup
                // returns null, nothing is submitted.
                final String scannedBarcode = PinHelpers.getBundleString((String) o, "scannedBarcode", (Bundle) o2);
                if (scannedBarcode != null) {
                    final MetadataViewModel viewModel = ((MetadataViewModel) target);
                    viewModel.submitPendingValue(scannedBarcode);
                }
            }
            break;

            case 1: {
                final String signatureUri = PinHelpers.getBundleString((String) o, "signature", (Bundle) o2);
                if (signatureUri != null) {
                    final MetadataViewModel viewModel = ((MetadataViewModel) target);
                    viewModel.onImageInput(signatureUri);
                }
            }
            break;

            case 2: {
                final MetadataViewModel viewModel = ((MetadataViewModel) target);
                final int hour = (int) o;
                final int minute = (int) o2;
                final OffsetDateTime now = OffsetDateTime.now();
                // Keeps today's date and the current zone offset but replaces the time; for
                // example, a choice of 14 and 30 gives today at 14:30:00.000.
                final OffsetDateTime chosenVal = OffsetDateTime.of(
                        now.getYear(),
                        now.getMonthValue(),
                        now.getDayOfMonth(),
                        hour,
                        minute,
                        0,
                        0,
                        OffsetDateTime.now()
                                .getOffset()
                );
                viewModel.setInputValue(chosenVal);
            }
            break;

            default: {
                final MetadataModel model = ((MetadataModel) target);
                final String inputValue = (String) o;
                final int inputIndex = (int) o2;
                // A model that is neither of the two barcode shapes below reaches the no-match
                // helper.
                final MetadataModel.Barcode barcodeModel = (MetadataModel.Barcode) model;

                // A single barcode input is simply cleared, whatever value and index are passed.
                if (barcodeModel instanceof MetadataModel.Barcode.BarcodeInput) {
                    ((MetadataModel.Barcode.BarcodeInput) model).getInput()
                            .setValue(null);
                } else if (barcodeModel instanceof MetadataModel.Barcode.MultipleBarcodeInput) {
                    final MetadataModel.Barcode.MultipleBarcodeInput multipleInput =
                            (MetadataModel.Barcode.MultipleBarcodeInput) model;
                    final MutableLiveData modelInput = multipleInput.getInput();
                    final MetadataInputValue.Multiple modelInputValue =
                            (MetadataInputValue.Multiple) modelInput.getValue();

                    if (modelInputValue != null) {
                        final List oldValues = modelInputValue.getValue();
                        final ArrayList modelValues = new ArrayList<>(oldValues);

                        final int valuesCount = oldValues.size();
                        final Integer metadataMax = multipleInput.getMetadata().getMax();

                        // Index is shifted by one unless the list is already full
                        final int correctIndex;
                        // Example with max 5: three stored values and index 2 give position 1,
                        // while index 0 stays 0. With max 3 and three stored values, index 2 stays
                        // 2. A missing max counts as never full.
                        if ((metadataMax == null || valuesCount != metadataMax.intValue()) && inputIndex > 0) {
                            correctIndex = inputIndex - 1;
                        } else {
                            correctIndex = inputIndex;
                        }

                        final MetadataInputValue.Single.Text selectedSingleInputValue =
                                (MetadataInputValue.Single.Text) modelValues.get(correctIndex);
                        final String inputValue1;
                        inputValue1 = selectedSingleInputValue.getValue();

                        // The entry is removed only if its text equals the passed value; otherwise
                        // the same entries are set again as a new Multiple.
                        if (inputValue.equals(inputValue1)) {
                            modelValues.remove(correctIndex);
                        }

                        modelInput.setValue(new MetadataInputValue.Multiple<>(modelValues));
                    } else {
                        // With no current value there is nothing to remove.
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
