package crypto;

import java.nio.charset.Charset;

import hashing.HashUtil;

/**
 * Turns a secret into the request key: the MD5 digest of its bytes in the given charset, as 32
 * lower-case hex characters.
 */
public final class StringEncryptor {

    public static String encrypt(final String text, final String charset) {
        return HashUtil.md5Hex(text.getBytes(Charset.forName(charset)));
    }
}
