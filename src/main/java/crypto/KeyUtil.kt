package crypto

import hashing.HashUtil

/**
 * Turns the app secret into the request key: its MD5 as 32 hex characters, whose bytes make an
 * AES-256 key for Encryptor.
 */
object KeyUtil {
    @JvmStatic
    fun generateKey(secret: String): String = HashUtil.hash(secret) ?: secret
}
