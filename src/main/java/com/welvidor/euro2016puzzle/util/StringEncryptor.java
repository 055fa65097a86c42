/*
 * Turns strings into Base64 AES ciphertext and back with one built-in key. Any failure comes back
 * as an absent Optional instead of an exception.
 */
package com.welvidor.euro2016puzzle.util;

import android.support.annotation.NonNull;
import android.util.Base64;

import com.google.common.base.Optional;
import com.google.common.base.Preconditions;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class StringEncryptor {

    // 16-byte AES key
    private static final byte[] SECRET_KEY = { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 };

    @NonNull
    public Optional<String> encrypt(@NonNull String str) {
        Preconditions.checkNotNull(str, "text cannot be null");
        String encryptedString = null;
        try {
            SecretKeySpec skeySpec = new SecretKeySpec(SECRET_KEY, "AES");
            Cipher c = Cipher.getInstance("AES");
            c.init(Cipher.ENCRYPT_MODE, skeySpec);
            // Both getBytes here and new String in decrypt use the platform default charset, so
            // text round-trips only when both sides use the same one.
            byte[] encrypted = c.doFinal(str.getBytes());
            // NO_WRAP keeps the output on one line, and decrypt must decode with the same flag.
            encryptedString = Base64.encodeToString(encrypted,Base64.NO_WRAP);
        } catch (Exception e) {}
        return Optional.fromNullable(encryptedString);
    }

    @NonNull
    public Optional<String> decrypt(@NonNull String str) {
        Preconditions.checkNotNull(str, "text cannot be null");
        String decryptedString = null;
        try {
            SecretKeySpec skeySpec = new SecretKeySpec(SECRET_KEY, "AES");
            Cipher c = Cipher.getInstance("AES");
            c.init(Cipher.DECRYPT_MODE, skeySpec);
            // Input that is not valid Base64, or was not produced by encrypt, fails here and
            // yields an absent result.
            byte[] decrypted = c.doFinal(Base64.decode(str,Base64.NO_WRAP));
            decryptedString = new String(decrypted);
        } catch (Exception e) {}
        return Optional.fromNullable(decryptedString);
    }
}
