/*
 * Encrypts strings to uppercase hex text and decrypts that hex back, using AES in CBC mode with
 * PKCS5 padding. Both public entry points get the key from KeyDerivation.deriveKey over a fixed
 * 16-byte input. Both private cipher routines build the IV the same way, as a new array one cipher
 * block long, so output of encrypt can be fed to decrypt. Every failure is swallowed and reported
 * to the caller only as a null result.
 */
package com.caldavel.ta.utdid2.a.a;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesUtil {
    /**
     * Returns null when key derivation or encryption throws, and otherwise the ciphertext as two
     * hex digits per byte. Text becomes bytes with the platform default charset, which decrypt
     * must match when it rebuilds the String.
     */
    public static String encrypt(String dataStr) {
        byte[] encryptdata = null;
        try {
            encryptdata = encrypt(getKey(), dataStr.getBytes());
        } catch (Exception ignored) {
        }
        String dataString = null;
        if (encryptdata != null) {
            dataString = bytesToHex(encryptdata);
        }
        return dataString;
    }

    /**
     * Returns null for any failure, including a non-hex character, whose NumberFormatException
     * from hexToBytes is caught here, or a wrong key or padding.
     */
    public static String decrypt(String encryptStr) {
        String decryptedString = null;
        try {
            byte[] decrypteddata = decrypt(getKey(), hexToBytes(encryptStr));
            decryptedString = new String(decrypteddata);
        } catch (Exception ignored) {
        }
        return decryptedString;
    }

    private static byte[] getKey() throws Exception {
        return KeyDerivation.deriveKey(new byte[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
                0});
    }

    private static byte[] encrypt(byte[] key, byte[] encryptdata) throws Exception {
        SecretKeySpec skeySpec = new SecretKeySpec(key, "AES");
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        IvParameterSpec iv = new IvParameterSpec(new byte[cipher.getBlockSize()]);
        cipher.init(Cipher.ENCRYPT_MODE, skeySpec, iv);
        return cipher.doFinal(encryptdata);
    }

    private static byte[] decrypt(byte[] key, byte[] originData) throws Exception {
        SecretKeySpec skeySpec = new SecretKeySpec(key, "AES");
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        IvParameterSpec iv = new IvParameterSpec(new byte[cipher.getBlockSize()]);
        cipher.init(Cipher.DECRYPT_MODE, skeySpec, iv);
        return cipher.doFinal(originData);
    }

    /**
     * Reads two characters per byte and ignores a trailing odd character; for example "0aFF" gives
     * {0x0A, -1}, because Integer.valueOf("FF", 16) is 255 and byteValue wraps it to -1.
     */
    private static byte[] hexToBytes(String hexString) {
        int len = hexString.length() / 2;
        byte[] bytes = new byte[len];
        for (int i = 0; i < len; i++) {
            bytes[i] = Integer.valueOf(hexString.substring(i * 2, i * 2 + 2), 16).byteValue();
        }
        return bytes;
    }

    /**
     * An empty string for null is never reached from encrypt, which only calls this method with a
     * non-null array.
     */
    private static String bytesToHex(byte[] bytes) {
        if (bytes == null) {
            return "";
        }
        StringBuffer sb = new StringBuffer(bytes.length * 2);
        for (int i = 0; i < bytes.length; i++) {
            appendHex(sb, bytes[i]);
        }
        return sb.toString();
    }

    private static void appendHex(StringBuffer sb, byte b) {
        // The right shift sign-extends negative bytes, so the mask restores the high nibble; for b
        // = -1, -1 >> 4 is -1 and & 0xF gives 15, so "FF" is appended.
        sb.append("0123456789ABCDEF".charAt(b >> 4 & 0xF)).append("0123456789ABCDEF".charAt(b & 0xF));
    }
}
