// Stand-in for the Chainway (rscja) device SDK's RFIDWithUHFUART (not served): the UHF RFID reader on the
// device's serial port.
package com.rscja.deviceapi;

import android.content.Context;

import com.rscja.deviceapi.entity.UHFTAGInfo;

/**
 * The stand-in reader has no antenna: {@link #readTag} is the tag coming into its field, which reaches the
 * inventory callback while an inventory runs (between {@link #d} and {@link #b}).
 */
public class RFIDWithUHFUART {

    /** Receives each tag read during an inventory. */
    public interface InventoryCallback {
        void callback(UHFTAGInfo tag);
    }

    private static RFIDWithUHFUART instance;

    private boolean opened;
    private boolean inventoryRunning;
    private InventoryCallback callback;

    public static synchronized RFIDWithUHFUART h() {
        if (instance == null) {
            instance = new RFIDWithUHFUART();
        }
        return instance;
    }

    /** Opens the reader; true when it is ready. */
    public synchronized boolean e(Context context) {
        opened = true;
        return true;
    }

    /** Sets the callback that receives the tags of an inventory. */
    public synchronized void a(InventoryCallback callback) {
        this.callback = callback;
    }

    /** Starts an inventory; false when the reader isn't open. */
    public synchronized boolean d() {
        if (!opened) {
            return false;
        }
        inventoryRunning = true;
        return true;
    }

    /** Stops the inventory; true when one was running. */
    public synchronized boolean b() {
        boolean wasRunning = inventoryRunning;
        inventoryRunning = false;
        return wasRunning;
    }

    /** A tag with this EPC comes into the reader's field. */
    public void readTag(String epc) {
        InventoryCallback current;
        synchronized (this) {
            current = inventoryRunning ? callback : null;
        }
        if (current != null) {
            current.callback(new UHFTAGInfo(epc));
        }
    }
}
