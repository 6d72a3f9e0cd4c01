/*
 * Encrypts a JSON string with AES/CBC/PKCS5Padding, using a 16-byte key made by XOR-ing the rows
 * of lsObj. It returns the ciphertext followed by the IV, and any failure, including null input,
 * returns null.
 */
package com.selmetix.app.utils;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class EncryptionUtils {

    public static byte[] encryptJSONString(String p_json) {

        byte[] key = xorBytes();

        SecretKeySpec secretKey = new SecretKeySpec(key, "AES");
        Cipher cipher = null;
        try {
            cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, secretKey);


            // No IV is passed to init, so the provider makes one. It must be read back here to
            // travel with the data.
            byte[] iv = cipher.getParameters().getParameterSpec(IvParameterSpec.class).getIV();

            // Ciphertext followed by the IV
            byte[] encryptedArray = cipher.doFinal(p_json.getBytes(StandardCharsets.UTF_8));
            // Padding rounds up to whole 16-byte blocks, so 20 bytes of JSON give 32 bytes of
            // ciphertext plus 16 of IV. The receiver takes the last 16 bytes as the IV.
            byte[] full = new byte[encryptedArray.length + iv.length];
            System.arraycopy(encryptedArray, 0, full, 0, encryptedArray.length);
            System.arraycopy(iv, 0, full, encryptedArray.length, iv.length);

            return full;
        } catch (Exception e) {
            return null;
        }
    }

    // Key parts; XOR-ed together into the AES key
    private final static byte lsObj[][] = new byte[][]{
            {0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00},
            {0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00}
    };

    /**
     * Clones the first row so lsObj is never changed, then XORs each later row into it byte by
     * byte.
     */
    private static byte[] xorBytes() {
        byte byteArray[] = new byte[16];
        boolean firstSet = true;

        for (byte A[] : lsObj) {
            if (firstSet) {
                byteArray = A.clone();
                firstSet = false;
            } else {
                int i = 0;
                for (byte b : A) {
                    byteArray[i] = (byte) (b ^ byteArray[i]);
                    i++;
                }
            }
        }
        return byteArray;
    }
}
