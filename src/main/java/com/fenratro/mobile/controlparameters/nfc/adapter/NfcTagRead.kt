package com.fenratro.mobile.controlparameters.nfc.adapter

/**
 * A raw tag read: the tag id and the unparsed payload. Parsing happens in
 * [com.fenratro.mobile.controlparameters.nfc.NfcScriptRunner], never here.
 */
data class NfcTagRead(
    val tagId: String,
    val payload: String,
)
