/*
 * Maps a seed of any length to a fixed 16-byte key, since SHA-256 always yields 32 bytes and
 * copyOf keeps the leading half.
 */
package com.caldavel.ta.utdid2.a.a;

import java.security.MessageDigest;
import java.util.Arrays;

public class KeyDerivation {
    /** Derives the AES-128 key from a seed: the first 16 bytes of its SHA-256. */
    public static byte[] deriveKey(byte[] seed) throws Exception {
        return Arrays.copyOf(MessageDigest.getInstance("SHA-256").digest(seed), 16);
    }
}
