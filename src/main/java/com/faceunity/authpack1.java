/*
 * Reduces any input to a 32-bit key built from the start of its SHA-1 digest, returning 0 if
 * hashing fails.
 */
package com.faceunity;

import java.security.MessageDigest;

public class authpack1 {
    public static int sha1_32(byte [] output){
        int  hash_key = 0;
        try {
            byte b[] = MessageDigest.getInstance("SHA1").digest(output);
            // Packs digest bytes 0 to 3 big-endian; the 0xFF mask keeps a byte 0x80 as 128, not
            // -128.
            hash_key = ((((b[0] & 0xFF) <<24) + ((b[1] & 0xFF) << 16) + ((b[2] & 0xFF) << 8) + (b[3] & 0xFF) << 0));
        } catch (Exception e){
        }
        return hash_key;
    }

    // SDK authentication package bytes (placeholder)
    public static byte[] B() {
        return new byte[]{0};
    }

};
