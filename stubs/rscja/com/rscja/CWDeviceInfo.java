// Stand-in for the Chainway (rscja) device SDK's CWDeviceInfo (not served): the device's description.
package com.rscja;

/**
 * The device this code runs on. {@link #b} is its platform: 1 for MediaTek, 2 for Qualcomm; the
 * stand-in describes a Qualcomm device.
 */
public class CWDeviceInfo {
    private static final CWDeviceInfo INSTANCE = new CWDeviceInfo();

    public int b = 2;

    public static CWDeviceInfo a() {
        return INSTANCE;
    }
}
