package crypto;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;

/**
 * Encrypts a request body: AES (ECB, PKCS5 padding) with the key bytes as they are, so the key
 * must be 16, 24 or 32 bytes long (StringEncryptor's 32 hex characters give AES-256).
 */
public final class ByteEncryptor {

    public static byte[] encrypt(final byte[] key, final byte[] data) throws GeneralSecurityException {
        return Encryptor.cipher(Cipher.ENCRYPT_MODE, key, data);
    }
}
