package hashing

import java.security.MessageDigest

/** MD5 as lowercase hex: of a string's UTF-8 bytes (null if the digest is unavailable), or of bytes. */
object HashUtil {
    @JvmStatic
    fun hash(text: String): String? = try {
        md5Hex(text.toByteArray(Charsets.UTF_8))
    } catch (e: Exception) {
        null
    }

    @JvmStatic
    fun md5Hex(bytes: ByteArray): String =
        MessageDigest.getInstance("MD5").digest(bytes).joinToString("") { "%02x".format(it) }
}
