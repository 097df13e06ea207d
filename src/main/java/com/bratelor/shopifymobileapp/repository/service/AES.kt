/*
 * Decrypts a Base64 token that wraps a JSON object holding Base64 fields `value` and `iv`, using
 * AES in CBC mode with PKCS5 padding and a key taken from `AppFeatures.aes`. The string-level
 * `decrypt` unpacks the token and hands raw bytes to the byte-level `decrypt`. `encrypt` applies
 * the same cipher settings in the other direction. Any failure while unpacking or decrypting
 * yields an empty string rather than an exception.
 */
package com.bratelor.shopifymobileapp.repository.service

import android.util.Base64
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import java.nio.charset.StandardCharsets
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

class AES  {

    /**
     * Gson target for the decoded token JSON; each field holds Base64 text and stays empty if its
     * key is absent.
     */
    class AESModel {
        @SerializedName("value")
        var value = ""

        @SerializedName("iv")
        var iv = ""

        @SerializedName("mac")
        var mac = ""
    }

    /**
     * Base64-decodes the token to UTF-8 JSON and parses it twice, once for `iv` and once for
     * `value`. Both are Base64-decoded, then passed with the decoded key to the byte-level
     * overload, and the plaintext bytes are read as UTF-8. Failed decoding, bad JSON, a wrong key
     * or IV length, or bad padding all land in a catch and return "".
     */
    fun decrypt(token: String? = null): String {
        var decrypted = ""
        try {
             decrypted = String(
                decrypt(
                     Base64.decode(
                         Gson().fromJson(
                             String(
                                 Base64.decode(
                                     token,
                                     Base64.DEFAULT
                                 ),
                                 StandardCharsets.UTF_8
                             ), AESModel::class.java
                         ).iv, Base64.DEFAULT
                     ), Base64.decode(
                         AppFeatures.aes,
                         Base64.DEFAULT
                     ),
                    Base64.decode(
                         Gson().fromJson(
                             String(
                                 Base64.decode(
                                     token,
                                     Base64.DEFAULT
                                 ),
                                 StandardCharsets.UTF_8
                             ), AESModel::class.java
                         ).value, Base64.DEFAULT
                     )
                 ), StandardCharsets.UTF_8
            )
        } catch (outOfMemoryError: OutOfMemoryError) {
            // OutOfMemoryError is an Error, not an Exception, so it needs its own catch to produce
            // the same empty result.
            outOfMemoryError.printStackTrace()
            return ""
        } catch (exception: Exception) {
            exception.printStackTrace()
            return ""
        }

        return decrypted
    }

    /**
     * The key must be 16, 24 or 32 bytes and the IV 16 bytes, or `init` throws. `doFinal` strips
     * PKCS5 padding and throws if the last block's padding does not check out.
     */
    fun decrypt( iv: ByteArray ,AESSecretKey:ByteArray, cipherTextArray:ByteArray): ByteArray {
        val ivParameter = IvParameterSpec(iv)
        val key = SecretKeySpec(AESSecretKey, "AES")
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(Cipher.DECRYPT_MODE, key, ivParameter)
        return cipher.doFinal(cipherTextArray)
    }

    /**
     * Output is padded to the next multiple of 16 bytes, so 20 bytes of data give 32 bytes of
     * ciphertext and 16 bytes give 32. It is decrypted by `decrypt` only when given the same key
     * and IV.
     */
    fun encrypt( iv: ByteArray ,AESSecretKey:ByteArray, data:ByteArray): ByteArray {
        val ivParameter = IvParameterSpec(iv)
        val key = SecretKeySpec(AESSecretKey, "AES")
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(Cipher.ENCRYPT_MODE, key, ivParameter)
        return cipher.doFinal(data)
    }
}
