/*
 * Registers a Koin factory, so each request for a SignatureControllerFactory gets a new
 * DefaultSignatureControllerFactory.
 */
package com.fenratro.library.signature.di

import com.fenratro.library.signature.DefaultSignatureControllerFactory
import com.fenratro.library.signature.SignatureControllerFactory
import org.koin.dsl.module

val signatureModule =
  module {
    factory<SignatureControllerFactory> { DefaultSignatureControllerFactory() }
  }
