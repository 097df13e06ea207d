/*
 * Supplies the one OkHttpClient and its disk cache that the API modules request through get(). The
 * socket factory, connection spec and hostname verifier are built once when the module is defined
 * and captured by the client definition. The client pairs the socket factory with a trust manager
 * that hands every check to the platform default, logging rejected certificates before rethrowing.
 */
package com.bratelor.shopifymobileapp.di.apiModules

import java.security.KeyStore
import java.security.SecureRandom
import java.security.cert.CertificateException
import java.security.cert.X509Certificate
import java.util.concurrent.TimeUnit
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import okhttp3.Cache
import okhttp3.CipherSuite
import okhttp3.ConnectionSpec
import okhttp3.OkHttpClient
import okhttp3.TlsVersion
import org.koin.core.module.Module
import org.koin.dsl.module
import org.koin.android.ext.koin.androidContext
import timber.log.Timber

val okHttpModule: Module = module {

    val sslContext = SSLContext.getInstance("SSL")
    // No trust managers given: the platform's default trusted authorities are used
    sslContext.init(null, null, SecureRandom())
    val sslSocketFactory: SSLSocketFactory = sslContext.socketFactory
    // Allows only TLS 1.2 with the listed cipher suites. The client lists this spec before
    // COMPATIBLE_TLS, which serves as the fallback.
    val spec = ConnectionSpec.Builder(ConnectionSpec.COMPATIBLE_TLS)
        .tlsVersions(TlsVersion.TLS_1_2)
        .cipherSuites(
            CipherSuite.TLS_ECDHE_ECDSA_WITH_AES_128_GCM_SHA256,
            CipherSuite.TLS_ECDHE_RSA_WITH_AES_128_GCM_SHA256,
            CipherSuite.TLS_ECDHE_ECDSA_WITH_AES_256_GCM_SHA384,
            CipherSuite.TLS_ECDHE_RSA_WITH_AES_256_GCM_SHA384,
            CipherSuite.TLS_ECDHE_ECDSA_WITH_CHACHA20_POLY1305_SHA256,
            CipherSuite.TLS_ECDHE_RSA_WITH_CHACHA20_POLY1305_SHA256,
            CipherSuite.TLS_ECDHE_RSA_WITH_AES_128_CBC_SHA,
            CipherSuite.TLS_ECDHE_RSA_WITH_AES_256_CBC_SHA,
            CipherSuite.TLS_RSA_WITH_AES_128_GCM_SHA256,
            CipherSuite.TLS_RSA_WITH_AES_256_GCM_SHA384,
            CipherSuite.TLS_RSA_WITH_AES_128_CBC_SHA,
            CipherSuite.TLS_RSA_WITH_AES_256_CBC_SHA
        )
        .build()
    val hostnameVerifier: HostnameVerifier = HttpsURLConnection.getDefaultHostnameVerifier()

    // Disk cache in the app's cache directory, capped at 1064960 bytes, which is 1040 KiB.
    single { Cache(androidContext().cacheDir, 1064960L) }

    single {
        provideHttpClient(spec, sslSocketFactory, hostnameVerifier, get())
    }

}

private fun provideHttpClient(
    spec: ConnectionSpec,
    factory: SSLSocketFactory,
    hostnameVerifier: HostnameVerifier,
    cache: Cache
): OkHttpClient {
    // Connect and read each time out after 60 seconds. CLEARTEXT among the specs permits plain
    // http URLs, and the socket factory is given together with the wrapped trust manager.
    val builder = OkHttpClient.Builder()
        .connectTimeout(60, TimeUnit.SECONDS)
        .readTimeout(60, TimeUnit.SECONDS)
        .cache(cache)
        .connectionSpecs(listOf(spec, ConnectionSpec.CLEARTEXT, ConnectionSpec.COMPATIBLE_TLS))
        .sslSocketFactory(factory, getWrappedTrustManagers())
        .hostnameVerifier(hostnameVerifier)
    return builder.build()
}

private fun getWrappedTrustManagers(): X509TrustManager {
    val trustManagerFactory =
        TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
    // The cast selects the KeyStore overload of init. A null key store makes the factory load the
    // system's default trusted certificates.
    trustManagerFactory.init(null as KeyStore?)
    val trustManagers = trustManagerFactory.trustManagers

    // Only the first manager is used. If it is not an X509TrustManager, this cast throws
    // ClassCastException.
    val originalTrustManager = trustManagers[0] as X509TrustManager

    return object : X509TrustManager {

        override fun checkClientTrusted(x509Certificates: Array<X509Certificate>?, s: String) {
            try {
                originalTrustManager.checkClientTrusted(x509Certificates, s)
            } catch (e: CertificateException) {
                Timber.d("checkServerTrusted $e")
                throw e
            }
        }

        /**
         * Only the delegate can reject a certificate. A failure is logged at debug level and the
         * same exception is rethrown, so the handshake fails exactly as it would without the
         * wrapper.
         */
        override fun checkServerTrusted(x509Certificates: Array<X509Certificate>?, s: String) {
            try {
                originalTrustManager.checkServerTrusted(x509Certificates, s)
            } catch (e: CertificateException) {
                Timber.d("checkServerTrusted $e")
                throw e
            }
        }

        override fun getAcceptedIssuers(): Array<X509Certificate> {
            return originalTrustManager.acceptedIssuers
        }
    }
}
