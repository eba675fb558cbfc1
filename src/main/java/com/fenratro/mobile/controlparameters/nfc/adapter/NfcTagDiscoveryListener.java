/*
 * Receives tags found while the NFC adapter is in reader mode and turns each one into an
 * NfcTagRead event on the scanner's tagEvents flow. onTagDiscovered builds a text id from the
 * tag's id bytes and asks readNdefPayload for the tag's NDEF records as text. It then emits the id
 * together with that text, or the id a second time when no text was read. When the tag supports
 * NDEF, readNdefPayload owns the Ndef connection for the whole read and closes it on every path. A
 * checked exception that escapes the read is rethrown unchanged through rethrowUnchecked, because
 * the callback cannot declare it.
 */
package com.fenratro.mobile.controlparameters.nfc.adapter;

import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.Ndef;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;

import kotlin.Result;
import kotlin.collections.ArraysKt;

import com.fenratro.feature.charging.domain.di.CaseDispatcher;

public final class NfcTagDiscoveryListener implements NfcAdapter.ReaderCallback {

    @NonNull
    public final NfcScannerImpl scanner;

    public NfcTagDiscoveryListener(final @NonNull NfcScannerImpl scanner) {
        this.scanner = scanner;
    }

    @Override
    public final void onTagDiscovered(final Tag tag) {
        // Joins the id bytes with no separator, prefix or postfix and no length limit (-1),
        // rendering each byte with the CaseDispatcher transform. The result doubles as the payload
        // fallback.
        final String idHex = ArraysKt.joinToString(tag.getId(), "", "", "", -1, "...", (kotlin.jvm.functions.Function1) new CaseDispatcher(16));
        Log.d("NfcScanner", "tag discovered via reader mode, id=" + idHex);
        final String ndefPayload;
        try {
            // Only an IOException from the close after a successful read can surface here. Every
            // other read failure already comes back as null.
            ndefPayload = readNdefPayload(tag);
        } catch (IOException e) {
            throw NfcTagDiscoveryListener.<RuntimeException>rethrowUnchecked(e);
        }
        scanner.tagEvents.tryEmit(new NfcTagRead(
                idHex,
                ndefPayload != null ? ndefPayload : idHex
        ));
    }

    /**
     * Reads the NDEF records of the tag as text, retrying up to four times.
     * Returns null when the tag has no NDEF support, nothing could be read or reading failed.
     */
    @Nullable
    private static String readNdefPayload(final @NonNull Tag tag) throws IOException {
        final Ndef ndef = Ndef.get(tag);
        if (ndef != null) {
            String ndefPayload = null;
            try {
                ndef.connect();
                int attempt = 0;
                while (true) {
                    // Allows attempts 0 to 3, so getNdefMessage is called at most four times.
                    if (attempt >= 4) {
                        break;
                    }
                    final NdefMessage rawMessage = ndef.getNdefMessage();
                    NdefRecord[] records;
                    final String recordText;
                    if (rawMessage != null && (records = rawMessage.getRecords()) != null) {
                        // Records are concatenated with no separator. A message with zero records
                        // yields an empty string, which is not null, so it still ends the loop as
                        // a successful read.
                        recordText = ArraysKt.joinToString(records, "", "", "", -1, "...", (kotlin.jvm.functions.Function1) new CaseDispatcher(15));
                    } else {
                        recordText = null;
                    }
                    if (recordText != null) {
                        ndefPayload = recordText;
                        break;
                    }
                    // There is no pause after the fourth attempt. A tag whose message stays null
                    // waits 3 x 60 ms = 180 ms in total before the loop gives up.
                    if (attempt < 3) {
                        try {
                            Thread.sleep(60L);
                        } catch (Throwable t) {
                            new Result.Failure(t);
                        }
                    }
                    attempt++;
                }
            } catch (Throwable t) {
                try {
                    ndef.close();
                } catch (Throwable closeError) {
                    new Result.Failure(closeError);
                }
                return null;
            }
            if (ndefPayload != null) {
                // a failing close after a successful read is propagated
                ndef.close();
                return ndefPayload;
            }
            try {
                ndef.close();
            } catch (Throwable t) {
                new Result.Failure(t);
            }
        }
        return null;
    }

    // Throws a checked exception unchanged from a method that cannot declare it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The generic cast is erased, so no ClassCastException occurs and the original exception
        // leaves unchanged. The RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
