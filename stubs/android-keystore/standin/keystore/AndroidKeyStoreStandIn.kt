// Stand-in for the device's "AndroidKeyStore" (key hardware that the JVM host doesn't have): a JCA provider of that
// name whose KeyGenerator makes AES keys for a KeyGenParameterSpec's alias and size and whose KeyStore keeps them in
// memory for the life of the process. The tests register it (AndroidKeyStoreListener, surefire's run listener).
package standin.keystore

import java.io.InputStream
import java.io.OutputStream
import java.security.Key
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.SecureRandom
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import java.util.Enumeration
import java.util.concurrent.ConcurrentHashMap
import javax.crypto.KeyGenerator
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey

class AndroidKeyStoreStandIn : Provider("AndroidKeyStore", "1.0", "In-memory stand-in for the device key store") {
    init {
        put("KeyStore.AndroidKeyStore", Store::class.java.name)
        put("KeyGenerator.AES", AesGenerator::class.java.name)
    }

    class Store : KeyStoreSpi() {
        override fun engineLoad(stream: InputStream?, password: CharArray?) = Unit
        override fun engineStore(stream: OutputStream?, password: CharArray?) = Unit
        override fun engineGetKey(alias: String, password: CharArray?): Key? = keys[alias]
        override fun engineContainsAlias(alias: String) = keys.containsKey(alias)
        override fun engineIsKeyEntry(alias: String) = keys.containsKey(alias)
        override fun engineDeleteEntry(alias: String) { keys.remove(alias) }
        override fun engineAliases(): Enumeration<String> = Collections.enumeration(keys.keys.toList())
        override fun engineSize() = keys.size
        /**
         * Gives the time of the call rather than the time the key was stored, unlike Android's key
         * store, which reports the entry's creation date.
         */
        override fun engineGetCreationDate(alias: String): Date? = if (keys.containsKey(alias)) Date() else null
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<out Certificate>?) {
            keys[alias] = key as SecretKey
        }
        override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<out Certificate>?) =
            throw UnsupportedOperationException("Only generated secret keys are kept")
        override fun engineGetCertificateChain(alias: String): Array<Certificate>? = null
        override fun engineGetCertificate(alias: String): Certificate? = null
        override fun engineSetCertificateEntry(alias: String, cert: Certificate) =
            throw UnsupportedOperationException("No certificates are kept")
        override fun engineIsCertificateEntry(alias: String) = false
        override fun engineGetCertificateAlias(cert: Certificate): String? = null
    }

    /** Reads the alias and size from the KeyGenParameterSpec by name, as it may come from another class loader. */
    class AesGenerator : KeyGeneratorSpi() {
        private var alias: String? = null
        private var size = 256
        private var random: SecureRandom? = null

        override fun engineInit(params: AlgorithmParameterSpec, random: SecureRandom?) {
            alias = params.javaClass.getMethod("getKeystoreAlias").invoke(params) as String
            size = (params.javaClass.getMethod("getKeySize").invoke(params) as Int).takeIf { it > 0 } ?: 256
            this.random = random
        }
        override fun engineInit(random: SecureRandom?) { this.random = random }
        override fun engineInit(keysize: Int, random: SecureRandom?) { size = keysize; this.random = random }

        override fun engineGenerateKey(): SecretKey {
            val generator = KeyGenerator.getInstance("AES")
            if (random != null) generator.init(size, random) else generator.init(size)
            // The key is an ordinary software AES key from the JVM's default provider, so its
            // encoded bytes can be read; Android's key store gives null from getEncoded for its
            // keys.
            return generator.generateKey().also { key -> alias?.let { keys[it] = key } }
        }
    }

    companion object {
        private val keys = ConcurrentHashMap<String, SecretKey>()
    }
}
