package com.fenratro.mobile.controlparameters.nfc

interface ControlParameterNfcScanner {

}
