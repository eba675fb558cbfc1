/*
 * Parses serialized MAC keys and builds chunked MAC primitives, with the int given to the
 * constructor choosing the algorithm. For parsing, variant 0 reads an AES-CMAC key and any other
 * variant reads an HMAC key; for primitive construction, variant 2 yields AES-CMAC and any other
 * yields HMAC. Parsing checks the type URL, decodes the protobuf bytes and requires version 0. It
 * then fills a parameters builder and a key builder in that order, because the key builder takes
 * the finished parameters. Primitive construction is gated by a FIPS compatibility check.
 */
package com.google.crypto.tink.mac;

import androidx.activity.result.LogMessageHelper;

import com.google.crypto.tink.Key;
import com.google.crypto.tink.SecretKeyAccess;
import com.google.crypto.tink.config.internal.TinkFipsUtil;
import com.google.crypto.tink.internal.KeyParser;
import com.google.crypto.tink.internal.ParametersSerializer;
import com.google.crypto.tink.internal.PrimitiveConstructor;
import com.google.crypto.tink.internal.ProtoKeySerialization;
import com.google.crypto.tink.mac.internal.ChunkedAesCmacImpl;
import com.google.crypto.tink.mac.internal.ChunkedHmacImpl;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.crypto.tink.util.SecretBytes;

import java.security.GeneralSecurityException;

public final class a implements KeyParser.KeyParsingFunction, PrimitiveConstructor.PrimitiveConstructionFunction {
    public final int a_2;

    public a(int variant) {
        this.a_2 = variant;
    }

    @Override // com.google.crypto.tink.internal.KeyParser.KeyParsingFunction
    public Key b(ProtoKeySerialization protoKeySerialization) throws GeneralSecurityException {
        // Both parse branches use this access token when wrapping the raw key bytes in
        // SecretBytes.
        SecretKeyAccess secretKeyAccess = SecretKeyAccess.a;
        MacKey macKey = null;
        switch (this.a_2) {
            case 0:
                {
                    ParametersSerializer parametersSerializer = AesCmacProtoSerialization.a;
                    // A mismatched type URL goes to the else branch and never reaches protobuf
                    // decoding.
                    if (protoKeySerialization.a_2.equals("type.googleapis.com/google.crypto.tink.AesCmacKey")) {
                        try {
                            com.google.crypto.tink.proto.AesCmacKey protoKey = com.google.crypto.tink.proto.AesCmacKey.I(protoKeySerialization.c,
                                    ExtensionRegistryLite.a());
                            // This GeneralSecurityException is not caught below, since the catch
                            // lists only InvalidProtocolBufferException and
                            // IllegalArgumentException, so it propagates to the caller.
                            if (protoKey.G() != 0) {
                                throw new GeneralSecurityException("Only version 0 keys are accepted");
                            }
                            AesCmacParameters.Builder parametersBuilder = new AesCmacParameters.Builder();
                            // The new builder's fields are cleared first; the variant starts at
                            // Variant.e and is overwritten from the serialization's e field after
                            // the tag size has been checked.
                            parametersBuilder.a_2 = null;
                            parametersBuilder.b = null;
                            parametersBuilder.c = AesCmacParameters.Variant.e;
                            // E() supplies both this length and, further down, the bytes wrapped
                            // as the secret, so key size and key material come from the same
                            // field.
                            parametersBuilder.b(protoKey.E().size());
                            int tagSize = protoKey.F().D();
                            // Tag sizes from 10 to 16 inclusive pass: 10 and 16 are accepted while
                            // 9 or 17 throw, and that exception also escapes the catch.
                            if (tagSize < 10 || 16 < tagSize) {
                                throw new GeneralSecurityException(LogMessageHelper.j(tagSize, "Invalid tag size for AesCmacParameters: "));
                            }
                            parametersBuilder.b = tagSize;
                            parametersBuilder.c = AesCmacProtoSerialization.a(protoKeySerialization.e);
                            AesCmacParameters parameters = parametersBuilder.a();
                            AesCmacKey.Builder builder = new AesCmacKey.Builder();
                            builder.b_3 = null;
                            builder.c = null;
                            builder.a_2 = parameters;
                            builder.b_3 = SecretBytes.a(protoKey.E().g(), secretKeyAccess);
                            builder.c = protoKeySerialization.f;
                            macKey = builder.a();
                        } catch (InvalidProtocolBufferException | IllegalArgumentException unused) {
                            // If v returns normally, macKey is still null here and null is
                            // returned.
                            coil3.fetch.a.v("Parsing AesCmacKey failed");
                        }
                    } else {
                        kotlin.properties.AppThrowHelper.throwIllegalArgument("Wrong type URL in call to AesCmacParameters.parseParameters");
                    }
                    return macKey;
                }
            default:
                {
                    ParametersSerializer parametersSerializer = HmacProtoSerialization.a;
                    // Same flow as the AES-CMAC branch, keyed on the HmacKey type URL.
                    if (protoKeySerialization.a_2.equals("type.googleapis.com/google.crypto.tink.HmacKey")) {
                        try {
                            com.google.crypto.tink.proto.HmacKey protoKey = com.google.crypto.tink.proto.HmacKey.J(protoKeySerialization.c,
                                    ExtensionRegistryLite.a());
                            if (protoKey.H() != 0) {
                                throw new GeneralSecurityException("Only version 0 keys are accepted");
                            }
                            HmacParameters.Builder parametersBuilder = new HmacParameters.Builder();
                            parametersBuilder.a_2 = null;
                            parametersBuilder.b = null;
                            parametersBuilder.c = null;
                            parametersBuilder.d = HmacParameters.Variant.e;
                            // Unlike the AES-CMAC branch, the tag size from G().F() is handed to
                            // the builder with no range check here, and the hash type is mapped
                            // from G().E().
                            parametersBuilder.a_2 = protoKey.F().size();
                            parametersBuilder.b = protoKey.G().F();
                            parametersBuilder.c = HmacProtoSerialization.a(protoKey.G().E());
                            parametersBuilder.d = HmacProtoSerialization.b(protoKeySerialization.e);
                            HmacParameters hmacParameters = parametersBuilder.a();
                            HmacKey.Builder builder2 = new HmacKey.Builder();
                            builder2.b_3 = null;
                            builder2.c = null;
                            builder2.a_2 = hmacParameters;
                            builder2.b_3 = SecretBytes.a(protoKey.F().g(), secretKeyAccess);
                            builder2.c = protoKeySerialization.f;
                            macKey = builder2.a();
                        } catch (InvalidProtocolBufferException | IllegalArgumentException unused2) {
                            coil3.fetch.a.v("Parsing HmacKey failed");
                        }
                    } else {
                        kotlin.properties.AppThrowHelper.throwIllegalArgument("Wrong type URL in call to HmacProtoSerialization.parseKey");
                    }
                    return macKey;
                }
        }
    }

    @Override // com.google.crypto.tink.internal.PrimitiveConstructor.PrimitiveConstructionFunction
    public Object a(Key key) {
        Object primitive;
        switch (this.a_2) {
            // Only variant 2 selects AES-CMAC; the key cast runs first, so a key of the other type
            // throws ClassCastException before the FIPS check.
            case 2:
                AesCmacKey aesCmacKey = (AesCmacKey) key;
                ChunkedAesCmacImpl chunkedAesCmacImpl = new ChunkedAesCmacImpl();
                // The primitive is returned only when this compatibility check answers true;
                // otherwise the message goes to v, and null follows if v returns.
                if (TinkFipsUtil.AlgorithmFipsCompatibility.ALGORITHM_NOT_FIPS.a()) {
                    primitive = chunkedAesCmacImpl;
                } else {
                    coil3.fetch.a.v("Can not use AES-CMAC in FIPS-mode.");
                    primitive = null;
                }
                return primitive;
            default:
                HmacKey hmacKey = (HmacKey) key;
                ChunkedHmacImpl chunkedHmacImpl = new ChunkedHmacImpl();
                // HMAC is checked against ALGORITHM_REQUIRES_BORINGCRYPTO rather than
                // ALGORITHM_NOT_FIPS, so the two algorithms can be allowed or refused
                // independently.
                if (TinkFipsUtil.AlgorithmFipsCompatibility.ALGORITHM_REQUIRES_BORINGCRYPTO.a()) {
                    primitive = chunkedHmacImpl;
                } else {
                    coil3.fetch.a.v("Can not use HMAC in FIPS-mode, as BoringCrypto module is not available.");
                    primitive = null;
                }
                return primitive;
        }
    }
}
