/*
 * Encrypts and decrypts strings with AES in CBC mode with PKCS5 padding, turning text into UTF-8
 * bytes and ciphertext into Base64. The string methods build a 16-byte key from
 * Constance.SECRET_KEY through getKeyBytes and pass those same bytes as the IV to the byte-array
 * methods. Both sides must therefore use the same secret for a round trip to succeed.
 */
package com.lorvirio.android.muminun.Utility;

import android.util.Base64;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class Encryption {


    private static final String UTF8 = "UTF-8";
    private static final String KEY_ALGORITHM = "AES";
    private static final String CIPHER_ALGORITHM = "AES/CBC/PKCS5Padding";


    public final byte[] getKeyBytes() throws UnsupportedEncodingException {
        // Copies at most 16 bytes of the secret's UTF-8 encoding: a shorter secret leaves the
        // remaining bytes zero and a longer one is cut, so the key is always 128-bit.
        final byte[] keyBytes = new byte[16];
        final byte[] paramBytes = Constance.SECRET_KEY.getBytes(UTF8);
        System.arraycopy(paramBytes, 0, keyBytes, 0, Math.min(paramBytes.length, keyBytes.length));
        return keyBytes;
    }

    public byte[] decrypt(byte[] cipherText, byte[] key, byte[] iv) throws NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException, InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException {
        final Cipher cipher = Cipher.getInstance(CIPHER_ALGORITHM);
        final SecretKeySpec keySpec = new SecretKeySpec(key, KEY_ALGORITHM);
        final IvParameterSpec ivSpec = new IvParameterSpec(iv);
        cipher.init(Cipher.DECRYPT_MODE, keySpec, ivSpec);
        // A wrong key or altered input usually ends in BadPaddingException thrown from doFinal.
        return cipher.doFinal(cipherText);
    }

    public byte[] encrypt(byte[] plainText, byte[] key, byte[] iv) throws NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException, InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException {
        final Cipher cipher = Cipher.getInstance(CIPHER_ALGORITHM);
        final SecretKeySpec keySpec = new SecretKeySpec(key, KEY_ALGORITHM);
        final IvParameterSpec ivSpec = new IvParameterSpec(iv);
        cipher.init(Cipher.ENCRYPT_MODE, keySpec, ivSpec);
        // Padding rounds the output up to the next multiple of 16 bytes; for example, 5 plaintext
        // bytes become 16 and 16 bytes become 32.
        return cipher.doFinal(plainText);
    }

    public String encrypt(String plainText) throws UnsupportedEncodingException, InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException, InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException {
        byte[] plainTextbytes = plainText.getBytes(UTF8);
        byte[] keyBytes = getKeyBytes();
        // Base64.DEFAULT inserts a line break every 76 characters and ends with a newline;
        // decrypt(String) decodes with the same flag, which accepts them.
        return Base64.encodeToString(encrypt(plainTextbytes, keyBytes, keyBytes), Base64.DEFAULT);

    }

    public String decrypt(String cipherText) throws  GeneralSecurityException, IOException {
        try {

            byte[] cipheredBytes = Base64.decode(cipherText, Base64.DEFAULT);
            byte[] keyBytesA = getKeyBytes();
            return new String(decrypt(cipheredBytes, keyBytesA, keyBytesA), UTF8);
        }catch (Exception e){
            e.printStackTrace();
            return "" ;
        }
    }

}
