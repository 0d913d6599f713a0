package crypto

import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

/**
 * Request body encryption of the app backend and the stats SDK: AES (ECB, PKCS#5 padding) under the
 * key bytes made by KeyUtil / StringEncryptor. The extensions return null when the key or data is
 * unusable; cipher throws.
 */
object Encryptor {
    private const val TRANSFORMATION = "AES/ECB/PKCS5Padding"

    fun ByteArray.encrypt(key: ByteArray): ByteArray? = run(Cipher.ENCRYPT_MODE, key, this)

    fun ByteArray.decrypt(key: ByteArray): ByteArray? = run(Cipher.DECRYPT_MODE, key, this)

    private fun run(mode: Int, key: ByteArray, data: ByteArray): ByteArray? = try {
        cipher(mode, key, data)
    } catch (e: Exception) {
        null
    }

    @JvmStatic
    fun cipher(mode: Int, key: ByteArray, data: ByteArray): ByteArray {
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(mode, SecretKeySpec(key, "AES"))
        return cipher.doFinal(data)
    }
}
