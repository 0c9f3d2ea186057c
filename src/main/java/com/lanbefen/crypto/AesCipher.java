/*
 * Encrypts and decrypts UTF-8 strings with AES in CBC mode, carrying the ciphertext as Base64
 * text. Both methods derive the same 16-byte array from the static key string and use it as both
 * the AES key and the IV, so encrypt's output decodes with decrypt. decrypt rethrows failures
 * unchecked, while encrypt declares them.
 */
package com.lanbefen.crypto;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesCipher {
    private static String key = "AES_KEY_PLACEHOLDER";
    /**
     * PKCS5 padding fills the input to whole 16-byte blocks and adds a full block to input that is
     * already aligned: 20 plaintext bytes give 32, and 16 also give 32.
     */
    private static String transformation = "AES/CBC/PKCS5Padding";


    public String decrypt(String data) {
        String output = "";
        try {
            Cipher cipher = Cipher.getInstance(transformation);
            byte[] c_KEY = new byte[16];
            byte[] keyBytes = key.getBytes("UTF-8");
            int len = keyBytes.length;
            int size = 16;
            // At most 16 key bytes are copied. A 5-byte key leaves the last 11 bytes as zero, and
            // a 20-byte key loses its last 4.
            if (len <= size)
                size = len;
            System.arraycopy(keyBytes, 0, c_KEY, 0, size);
            final SecretKeySpec key = new SecretKeySpec(c_KEY, "AES");
            final IvParameterSpec iv = new IvParameterSpec(c_KEY);
            cipher.init(Cipher.DECRYPT_MODE, key, iv);
            byte[] decryptedData = Base64.decode(data, Base64.DEFAULT);
            byte[] plainBytes = cipher.doFinal(decryptedData);
            output = new String(plainBytes, "UTF-8");
        } catch (Throwable e) {
            // sneakyThrow never returns, so this throw only satisfies the compiler. Bad Base64,
            // bad padding or a wrong key surfaces as its original exception, checked or not,
            // without wrapping.
            throw sneakyThrow(e);
        }
        return output;
    }

    public String encrypt(String data) throws UnsupportedEncodingException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        Cipher cipher = Cipher.getInstance(transformation);
        byte[] c_KEY = new byte[16];
        byte[] keyBytes = key.getBytes("UTF-8");
        int len = keyBytes.length;
        int size = 16;
        if (len <= size) {
            size = len;
        }
        System.arraycopy(keyBytes, 0, c_KEY, 0, size);
        final SecretKeySpec key = new SecretKeySpec(c_KEY, "AES");
        final IvParameterSpec iv = new IvParameterSpec(c_KEY);
        cipher.init(Cipher.ENCRYPT_MODE, key, iv);

        byte[] encryptedBytes = cipher.doFinal(data.getBytes("UTF-8"));
        return Base64.encodeToString(encryptedBytes, Base64.DEFAULT);
    }

    // Rethrows any exception unchecked so callers need not declare it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
