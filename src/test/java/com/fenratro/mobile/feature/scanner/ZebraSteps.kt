package com.fenratro.mobile.feature.scanner

import android.content.Intent
import android.os.Bundle
import com.fenratro.mobile.AppScreen

/** DataWedge answers the app's version request: the device has a Zebra scanner. */
fun AppScreen.answerAsDataWedge() {
    activity.application.sendBroadcast(
        Intent("com.symbol.datawedge.api.RESULT_ACTION").putExtra("com.symbol.datawedge.api.RESULT_GET_VERSION_INFO", Bundle())
    )
    settle()
}

/** DataWedge broadcasts a decode of [barcode], as the device hands it in. */
fun AppScreen.zebraScan(barcode: String) {
    activity.application.sendBroadcast(
        Intent("com.fenratro.scanner.result.ACTION")
            .putExtra("com.symbol.datawedge.data_string", barcode)
            .putExtra("com.symbol.datawedge.label_type", "LABEL-TYPE-CODE128")
    )
    settle()
}

/** The M3 scanner service broadcasts a decode of [barcode], as the device hands it in. */
fun AppScreen.m3Scan(barcode: String) {
    activity.application.sendBroadcast(
        Intent("com.android.server.scannerservice.broadcast").putExtra("barcodeString", barcode).putExtra("codeId", "j")
    )
    settle()
}
