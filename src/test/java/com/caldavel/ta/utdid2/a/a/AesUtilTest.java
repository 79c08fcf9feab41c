/*
 * Checks AesUtil from the outside: a string comes back unchanged after encrypt then decrypt, and
 * decrypt gives null for input it cannot read.
 */
package com.caldavel.ta.utdid2.a.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class AesUtilTest {
    @Test
    public void decryptGivesBackWhatEncryptHid() {
        String secret = "uid=42&token=abc";
        String cipherText = AesUtil.encrypt(secret);
        // Guards against encrypt handing back its input unchanged, which would also pass the round
        // trip.
        assertNotEquals(secret, cipherText);
        assertEquals(secret, AesUtil.decrypt(cipherText));
    }

    @Test
    public void decryptOfTextItNeverMadeIsNull() {
        assertNull(AesUtil.decrypt("not hex"));
    }
}
