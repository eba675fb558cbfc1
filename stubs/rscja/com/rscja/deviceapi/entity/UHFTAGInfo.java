// Stand-in for the Chainway (rscja) device SDK's UHFTAGInfo (not served): one tag read by the UHF reader.
package com.rscja.deviceapi.entity;

public class UHFTAGInfo {
    /** The tag's EPC. */
    public String p;

    public UHFTAGInfo(String epc) {
        this.p = epc;
    }
}
