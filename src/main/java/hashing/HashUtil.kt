package hashing

import java.security.MessageDigest

/** MD5 of a string's UTF-8 bytes as lowercase hex; null if the digest is unavailable. */
object HashUtil {
    @JvmStatic
    fun hash(text: String): String? = try {
        MessageDigest.getInstance("MD5").digest(text.toByteArray(Charsets.UTF_8))
            .joinToString("") { "%02x".format(it) }
    } catch (e: Exception) {
        null
    }
}
