package com.fenratro.scanner

interface ZebraScannerInterface
