/*
 * Holds the user's name and password as byte arrays sealed with AES keys from the Android
 * keystore, one key per field under the aliases "username" and "password". Each setter gets a key
 * from UtilityBiometrics.createKey, seals the bytes and wipes the caller's array. Each getter
 * loads the keystore, fetches the key by the same alias and unseals the bytes. A getter can
 * therefore return data only after its setter has succeeded; any failure on either side yields
 * null.
 */
package com.valroto.foxfast.universal.model;

import android.security.keystore.KeyProperties;

import com.valroto.foxfast.universal.utilities.UtilityBiometrics;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SealedObject;
import javax.crypto.SecretKey;

public class User {

    /**
     * Created eagerly when the class loads, so getInstance needs no locking.
     */
    private static final User user = new User();

    public static User getInstance() { return user; }

    private final String KEYSTORE = "AndroidKeyStore",
            USERNAME = "username", PASSWORD = "password";

    private SealedObject username = null;
    private SealedObject password = null;

    public byte[] getUsername() {
        try {
            KeyStore keyStore = KeyStore.getInstance(KEYSTORE);
            // The Android keystore must be loaded before use, and it takes no stream, hence null.
            keyStore.load(null);

            SecretKey secretKey = (SecretKey) keyStore.getKey(USERNAME, null);

            // SealedObject stores the cipher parameters, including the CBC IV, with the
            // ciphertext, so the key alone is enough to unseal. If no setUsername call has
            // succeeded, username is null; the resulting NullPointerException is caught and null
            // is returned.
            return (byte[]) username.getObject(secretKey);
        } catch (NoSuchAlgorithmException | InvalidKeyException
                | UnrecoverableKeyException | KeyStoreException
                | CertificateException | NullPointerException
                | IOException | ClassNotFoundException e) {
            return null;
        }
    }

    public void setUsername(byte[] username) {
        try {
            SecretKey secretKey = UtilityBiometrics.createKey(USERNAME);
            Cipher cipher = Cipher.getInstance(KeyProperties.KEY_ALGORITHM_AES
                    + "/" + KeyProperties.BLOCK_MODE_CBC + "/"
                    + KeyProperties.ENCRYPTION_PADDING_PKCS7);

            cipher.init(Cipher.ENCRYPT_MODE, secretKey);

            // SealedObject serializes and encrypts the array here, so zeroing it afterwards does
            // not touch the sealed copy.
            this.username = new SealedObject(username, cipher);

            Arrays.fill(username, (byte) 0);
        } catch (NoSuchAlgorithmException | NoSuchPaddingException
                | IllegalBlockSizeException | InvalidKeyException
                | IOException e) {
            // Clearing the field on failure makes getUsername return null instead of an earlier
            // value.
            this.username = null;
        }
    }


    public byte[] getPassword() {
        try {
            KeyStore keyStore = KeyStore.getInstance(KEYSTORE);
            keyStore.load(null);

            SecretKey secretKey = (SecretKey) keyStore.getKey(PASSWORD, null);

            return (byte[]) password.getObject(secretKey);
        } catch (NoSuchAlgorithmException | InvalidKeyException
                | UnrecoverableKeyException | KeyStoreException
                | CertificateException | NullPointerException
                | IOException | ClassNotFoundException e) {
            return null;
        }
    }

    /**
     * Same flow as setUsername, under the password alias.
     */
    public void setPassword(byte[] password) {
        try {
            SecretKey secretKey = UtilityBiometrics.createKey(PASSWORD);
            Cipher cipher = Cipher.getInstance(KeyProperties.KEY_ALGORITHM_AES
                    + "/" + KeyProperties.BLOCK_MODE_CBC + "/"
                    + KeyProperties.ENCRYPTION_PADDING_PKCS7);

            cipher.init(Cipher.ENCRYPT_MODE, secretKey);

            this.password = new SealedObject(password, cipher);

            Arrays.fill(password, (byte) 0);
        } catch (NoSuchAlgorithmException | NoSuchPaddingException
                | IllegalBlockSizeException | InvalidKeyException
                | IOException e) {
            this.password = null;
        }
    }

}
