package com.fenratro.library.signature

/** Default [SignatureControllerFactory]. */
internal class DefaultSignatureControllerFactory : SignatureControllerFactory
