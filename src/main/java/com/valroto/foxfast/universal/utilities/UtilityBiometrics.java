/*
 * Keeps login secrets and a biometric opt-in flag on the device. Email, password and token fields
 * are each encrypted under their own AES key held in the Android keystore, and the ciphertext and
 * IV are saved Base64-encoded through UtilitySharedPreferences. Store methods create a fresh key
 * per value and write ciphertext plus IV; the matching get methods load that key by alias, read
 * both strings back and decrypt, returning null, an empty string or -1 when anything fails. Every
 * key alias and preference key is chosen through isReleaseBuild: one branch uses fixed names, the
 * other appends the environment string so each environment keeps separate data. The biometric flag
 * lives in the "FoxFast" preferences file.
 */
package com.valroto.foxfast.universal.utilities;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Base64;

import androidx.biometric.BiometricManager;

import com.valroto.foxfast.universal.model.PortalsManager;
import com.valroto.foxfast.universal.model.Token;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.util.Arrays;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;

public class UtilityBiometrics
{
    /**
     * Reports whether biometric sign-in is both usable on the device and switched on by the user
     * for the current environment key. When the device check fails, the stored flag is also reset
     * to false, so the opt-in has to be given again once biometrics become available.
     */
    public static boolean isBiometricsSet(Activity activity)
    {
        boolean isSupported;
        // Only BIOMETRIC_STRONG counts here; a device offering only weaker biometrics, or with no
        // biometrics enrolled, does not return BIOMETRIC_SUCCESS and falls into the reset branch.
        isSupported= BiometricManager.from(activity).canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG) == BiometricManager.BIOMETRIC_SUCCESS;
        KeyguardManager keyguardManager = (KeyguardManager) activity.getSystemService(Context.KEYGUARD_SERVICE);

        // A secure keyguard (PIN, pattern or password) is required in addition to biometrics; a
        // missing KeyguardManager is treated the same as an insecure one.
        if(isSupported && keyguardManager != null && keyguardManager.isKeyguardSecure())
        {
            return UtilityBiometrics.getBiometricsStatus(activity, PortalsManager.getInstance().getEnvironmentKey());
        }
        else
        {
            // Clearing the flag here keeps a stale "enabled" value from coming back later if the
            // lock screen or enrolled biometrics are removed and then set up again.
            UtilityBiometrics.setBiometricsStatus(activity, false, PortalsManager.getInstance().getEnvironmentKey());
            return false;
        }
    }

    /**
     * Generates an AES key inside the Android keystore under the given alias, limited to CBC mode
     * with PKCS7 padding for both encryption and decryption. Generating under an alias that
     * already exists replaces the old key, so any ciphertext made with the previous key can no
     * longer be decrypted. Every store method therefore calls this together with writing new
     * ciphertext, and never on its own.
     */
    public static SecretKey createKey(String keyAlias)
    {
        try
        {
            // The "AndroidKeyStore" provider keeps the key material in the platform keystore; the
            // returned SecretKey is a handle, and the key is later found again by alias through
            // KeyStore.getKey.
            KeyGenerator keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
            // No IV is passed in anywhere, so the keystore's default of requiring randomized
            // encryption applies: each encrypting Cipher picks its own random IV at init, which
            // callers must read with getIV and store.
            keyGenerator.init(new KeyGenParameterSpec.Builder(keyAlias,KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                    .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                    .build()
            );
            return keyGenerator.generateKey();
        }
        catch(NoSuchAlgorithmException | NoSuchProviderException | InvalidAlgorithmParameterException e)
        {
            // The checked keystore exceptions are wrapped unchecked, so a failure here aborts the
            // whole store operation that called it.
            throw new RuntimeException("Failed to create a symmetric key", e);
        }
    }

    /**
     * Saves the biometric opt-in flag in the private "FoxFast" preferences file. The key is
     * "fingerprintStatus" on the release branch or "fingerprintStatus - " followed by the
     * environment otherwise, and getBiometricsStatus must build the key the same way to read it
     * back.
     */
    public static void setBiometricsStatus(Context context, Boolean status, String environment)
    {
        SharedPreferences.Editor editor = context.getSharedPreferences("FoxFast", Context.MODE_PRIVATE).edit();

        if (UtilityBiometrics.isReleaseBuild())
        {
            editor.putBoolean("fingerprintStatus", status);
        }
        else
        {
            editor.putBoolean("fingerprintStatus - " + environment, status);
        }

        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so a read right after this call already sees the new value.
        editor.apply();
    }

    /**
     * Reads the flag written by setBiometricsStatus from the same file and key scheme; a key that
     * was never written yields false, so biometrics count as off until explicitly enabled.
     */
    public static boolean getBiometricsStatus(Context context, String environment)
    {
        SharedPreferences sharedPreferences=context.getSharedPreferences("FoxFast",Context.MODE_PRIVATE);

        if (UtilityBiometrics.isReleaseBuild())
        {
            return sharedPreferences.getBoolean("fingerprintStatus", false);
        }
        else
        {
            return sharedPreferences.getBoolean("fingerprintStatus - " + environment, false);
        }
    }

    /**
     * Selects between the fixed and the environment-suffixed names used by every method here. The
     * comparison is between two string literals, so its result is fixed in the code rather than
     * read from the running app; with the values shown it is true, which picks the unsuffixed
     * names.
     */
    public static boolean isReleaseBuild()
    {
        // The build type of this build is "release"
        boolean releaseBuild = "release".contentEquals("release");
        return releaseBuild;
    }

    /**
     * Builds a user-agent text describing the app, device and whether biometrics are in use.
     * Example shape: the environment, then the version name, then " (" + manufacturer + " " +
     * model + ", Android OS " + release + "; foxfast_webvu " and finally "fingerprint)" when
     * useBiometrics is true or just ")" when false.
     */
    public static String buildUserAgentString(Context context,boolean useBiometrics)
    {
        // The empty-string prefix turns whatever getEnvironment returns into text; a null
        // environment becomes the four characters "null". Nothing separates it from the version
        // name that follows.
        String userAgentString="" + PortalsManager.getInstance().getEnvironment();

        try
        {
            // If the package lookup throws, the exception is swallowed and both the version name
            // and the opening " (" are left out, while the device part and closing bracket are
            // still appended.
            userAgentString += context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName + " (";
        }
        catch(PackageManager.NameNotFoundException e) { }

        userAgentString += Build.MANUFACTURER +  " " + Build.MODEL + ", ";
        userAgentString += "Android OS " + Build.VERSION.RELEASE + "; ";
        userAgentString += "foxfast_webvu ";
        userAgentString+=useBiometrics?"fingerprint)":")";

        return userAgentString;
    }

    /**
     * Encrypts email and password under two newly created keystore keys and saves each ciphertext
     * and IV as Base64 strings. Both caller arrays are overwritten with zeros before returning
     * normally, so the caller must not rely on their contents afterwards. If encryption fails, a
     * RuntimeException is thrown and the arrays are left untouched.
     */
    public static void storeCredentials(Context context, byte[] email, byte[] password, String environment)
    {
        try
        {
            SecretKey secretKeyEmail;

            // Creating the key replaces any earlier "Email" key, so the old stored email
            // ciphertext becomes undecryptable; the new ciphertext written below takes its place.
            if(UtilityBiometrics.isReleaseBuild())
            {
                secretKeyEmail = UtilityBiometrics.createKey("Email");
            }
            else
            {
                secretKeyEmail = UtilityBiometrics.createKey("Email - " + environment);
            }

            // The transformation string must match the key's allowed block mode and padding given
            // in createKey; any other mode or padding would be rejected when the cipher is
            // initialised.
            Cipher ciphEmail = Cipher.getInstance(KeyProperties.KEY_ALGORITHM_AES + "/" + KeyProperties.BLOCK_MODE_CBC + "/" + KeyProperties.ENCRYPTION_PADDING_PKCS7);
            ciphEmail.init(Cipher.ENCRYPT_MODE, secretKeyEmail);
            // The IV must be read after init: it is the random value the keystore chose, and
            // getEmail needs exactly these bytes, 16 for AES-CBC, to decrypt.
            byte[] emailIV = ciphEmail.getIV();
            // PKCS7 always pads up to the next 16-byte boundary, e.g. a 10-byte email encrypts to
            // 16 bytes and an exactly 16-byte email to 32 bytes, because a full padding block is
            // added.
            byte[] emailEnc = ciphEmail.doFinal(email);

            SecretKey secretKeyPassword;

            if(UtilityBiometrics.isReleaseBuild())
            {
                secretKeyPassword = UtilityBiometrics.createKey("Password");
            }
            else
            {
                secretKeyPassword = UtilityBiometrics.createKey("Password - " + environment);
            }

            Cipher ciphPassword = Cipher.getInstance(KeyProperties.KEY_ALGORITHM_AES + "/" + KeyProperties.BLOCK_MODE_CBC + "/" + KeyProperties.ENCRYPTION_PADDING_PKCS7);
            ciphPassword.init(Cipher.ENCRYPT_MODE, secretKeyPassword);
            byte[] passwordIV = ciphPassword.getIV();
            byte[] passwordEnc = ciphPassword.doFinal(password);

            // Base64.DEFAULT wraps lines and appends a newline, e.g. a 16-byte IV becomes 24
            // characters plus a newline; Base64.decode accepts that form back in the get methods.
            if(UtilityBiometrics.isReleaseBuild())
            {
                UtilitySharedPreferences.saveStringInSharedPreferences(context, "email", Base64.encodeToString(emailEnc, Base64.DEFAULT));
                UtilitySharedPreferences.saveStringInSharedPreferences(context, "encryptionIVemail", Base64.encodeToString(emailIV, Base64.DEFAULT));
                UtilitySharedPreferences.saveStringInSharedPreferences(context, "password", Base64.encodeToString(passwordEnc, Base64.DEFAULT));
                UtilitySharedPreferences.saveStringInSharedPreferences(context, "encryptionIVpassword", Base64.encodeToString(passwordIV, Base64.DEFAULT));
            }
            else
            {
                UtilitySharedPreferences.saveStringInSharedPreferences(context, "email" + environment, Base64.encodeToString(emailEnc, Base64.DEFAULT));
                UtilitySharedPreferences.saveStringInSharedPreferences(context, "encryptionIVemail" + environment, Base64.encodeToString(emailIV, Base64.DEFAULT));
                UtilitySharedPreferences.saveStringInSharedPreferences(context, "password" + environment, Base64.encodeToString(passwordEnc, Base64.DEFAULT));
                UtilitySharedPreferences.saveStringInSharedPreferences(context, "encryptionIVpassword" + environment, Base64.encodeToString(passwordIV, Base64.DEFAULT));
            }

            // The zeroing only happens after all four values have been saved, so the Base64
            // strings already hold copies of the encrypted data and IVs before the arrays are
            // cleared.
            Arrays.fill(email, (byte) 0); // zero out email
            Arrays.fill(password, (byte) 0); // zero out password
            Arrays.fill(emailIV, (byte) 0); // zero out emailIV
            Arrays.fill(emailEnc, (byte) 0); // zero out emailEnc
            Arrays.fill(passwordIV, (byte) 0); // zero out passwordIV
            Arrays.fill(passwordEnc, (byte) 0); // zero out passwordEnc
        }
        catch(NoSuchAlgorithmException | NoSuchPaddingException | IllegalBlockSizeException | InvalidKeyException | BadPaddingException e)
        {
            // Keystore or cipher failures reach the caller unchecked; by then some preference
            // values may already have been replaced while the others keep their old contents.
            throw new RuntimeException(e);
        }
    }

    /**
     * Decrypts the stored email with the "Email" keystore key and its saved IV, returning the
     * plain bytes, or null on any listed failure such as a missing key, missing preference value,
     * wrong IV or padding error. The caller owns the returned array and can zero it after use.
     */
    public static byte[] getEmail(Context context, String environment)
    {
        try
        {
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            // Loading with null is how the Android keystore is opened; it needs no file or
            // password, and getKey fails without this call.
            keyStore.load(null);
            Cipher cipher = Cipher.getInstance(KeyProperties.KEY_ALGORITHM_AES + "/" + KeyProperties.BLOCK_MODE_CBC + "/" + KeyProperties.ENCRYPTION_PADDING_PKCS7);

            byte[] encryptedEmail;
            byte[] encryptionIV;

            if(UtilityBiometrics.isReleaseBuild())
            {
                encryptedEmail = Base64.decode(UtilitySharedPreferences.getStringFromSharedPreferences(context, "email"), Base64.DEFAULT);
                encryptionIV = Base64.decode(UtilitySharedPreferences.getStringFromSharedPreferences(context, "encryptionIVemail"), Base64.DEFAULT);
                // The IV must be the one saved by storeCredentials for this ciphertext; a
                // different IV gives garbage in the first block or a BadPaddingException.
                cipher.init(Cipher.DECRYPT_MODE, keyStore.getKey("Email", null), new IvParameterSpec(encryptionIV));
            }
            else
            {
                encryptedEmail = Base64.decode(UtilitySharedPreferences.getStringFromSharedPreferences(context, "email" + environment), Base64.DEFAULT);
                encryptionIV = Base64.decode(UtilitySharedPreferences.getStringFromSharedPreferences(context, "encryptionIVemail" + environment), Base64.DEFAULT);
                cipher.init(Cipher.DECRYPT_MODE, keyStore.getKey("Email - " + environment, null), new IvParameterSpec(encryptionIV));
            }

            // doFinal strips the PKCS7 padding, so the result has the original length, e.g. 32
            // stored bytes decrypt back to a 16-byte email.
            byte[] result = cipher.doFinal(encryptedEmail);
            Arrays.fill(encryptedEmail, (byte) 0); // zero out encryptedEmail
            Arrays.fill(encryptionIV, (byte) 0); // zero out encryptionIV
            return result;
        }
        catch(NoSuchAlgorithmException | NoSuchPaddingException | IllegalBlockSizeException | InvalidKeyException | BadPaddingException | InvalidAlgorithmParameterException | UnrecoverableKeyException | KeyStoreException | CertificateException | NullPointerException | IOException e)
        {
            // Every failure, including a NullPointerException from an absent key or value,
            // collapses to null, so callers must null-check before use.
            return null;
        }
    }

    /**
     * Same steps as getEmail but with the "Password" key alias and the password preference keys;
     * returns null on any listed failure, and the returned array belongs to the caller.
     */
    public static byte[] getPassword(Context context, String environment)
    {
        try
        {
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);
            Cipher cipher = Cipher.getInstance(KeyProperties.KEY_ALGORITHM_AES + "/" + KeyProperties.BLOCK_MODE_CBC + "/" + KeyProperties.ENCRYPTION_PADDING_PKCS7);

            byte[] encryptedPassword;
            byte[] encryptionIV;

            if(UtilityBiometrics.isReleaseBuild())
            {
                encryptedPassword = Base64.decode(UtilitySharedPreferences.getStringFromSharedPreferences(context, "password"), Base64.DEFAULT);
                encryptionIV = Base64.decode(UtilitySharedPreferences.getStringFromSharedPreferences(context, "encryptionIVpassword"), Base64.DEFAULT);
                cipher.init(Cipher.DECRYPT_MODE, keyStore.getKey("Password", null), new IvParameterSpec(encryptionIV));
            }
            else
            {
                encryptedPassword = Base64.decode(UtilitySharedPreferences.getStringFromSharedPreferences(context, "password" + environment), Base64.DEFAULT);
                encryptionIV = Base64.decode(UtilitySharedPreferences.getStringFromSharedPreferences(context, "encryptionIVpassword" + environment), Base64.DEFAULT);
                cipher.init(Cipher.DECRYPT_MODE, keyStore.getKey("Password - " + environment, null), new IvParameterSpec(encryptionIV));
            }

            // Only the ciphertext and IV copies are zeroed; the decrypted password in result is
            // handed back intact for the caller to use and clear.
            byte[] result = cipher.doFinal(encryptedPassword);
            Arrays.fill(encryptedPassword, (byte) 0); // zero out encryptedPassword
            Arrays.fill(encryptionIV, (byte) 0); // zero out encryptionIV
            return result;
        }
        catch(NoSuchAlgorithmException | NoSuchPaddingException | IllegalBlockSizeException | InvalidKeyException | BadPaddingException | InvalidAlgorithmParameterException | UnrecoverableKeyException | KeyStoreException | CertificateException | NullPointerException | IOException e)
        {
            return null;
        }
    }

    /**
     * Encrypts four token fields one after another: access token, refresh token, expiry text and
     * application id, each under its own freshly created key and with its own IV. Each field's
     * ciphertext and IV are saved before the next field is processed, so a failure partway leaves
     * earlier fields rewritten and later ones unchanged.
     */
    public static void storeToken(Context context, Token token, int applicationId, String environment)
    {
        try
        {
            SecretKey secretKey;

            if(UtilityBiometrics.isReleaseBuild())
            {
                secretKey = createKey("accessToken");
            }
            else
            {
                secretKey = createKey("accessToken - " + environment);
            }

            Cipher cipher = Cipher.getInstance(KeyProperties.KEY_ALGORITHM_AES + "/" + KeyProperties.BLOCK_MODE_CBC + "/" + KeyProperties.ENCRYPTION_PADDING_PKCS7);
            cipher.init(Cipher.ENCRYPT_MODE, secretKey);
            byte[] encryptionIV = cipher.getIV();
            // Strings are encoded as UTF-8 here and decoded as UTF-8 in the getters, so non-ASCII
            // characters round-trip unchanged.
            byte[] encryptedToken = cipher.doFinal(token.getAccessToken().getBytes(StandardCharsets.UTF_8));

            if(UtilityBiometrics.isReleaseBuild())
            {
                UtilitySharedPreferences.saveStringInSharedPreferences(context, "accessToken", Base64.encodeToString(encryptedToken, Base64.DEFAULT));
                UtilitySharedPreferences.saveStringInSharedPreferences(context, "encryptionIVaccessToken", Base64.encodeToString(encryptionIV, Base64.DEFAULT));
            }
            else
            {
                UtilitySharedPreferences.saveStringInSharedPreferences(context, "accessToken" + environment, Base64.encodeToString(encryptedToken, Base64.DEFAULT));
                UtilitySharedPreferences.saveStringInSharedPreferences(context, "encryptionIVaccessToken" + environment, Base64.encodeToString(encryptionIV, Base64.DEFAULT));
            }

            SecretKey secretKey2;

            if(UtilityBiometrics.isReleaseBuild())
            {
                secretKey2 = createKey("refreshToken");
            }
            else
            {
                secretKey2 = createKey("refreshToken - " + environment);
            }

            Cipher cipher2 = Cipher.getInstance(KeyProperties.KEY_ALGORITHM_AES + "/" + KeyProperties.BLOCK_MODE_CBC + "/" + KeyProperties.ENCRYPTION_PADDING_PKCS7);
            cipher2.init(Cipher.ENCRYPT_MODE, secretKey2);
            byte[] encryptionIV2 = cipher2.getIV();
            byte[] encryptedToken2 = cipher2.doFinal(token.getRefreshToken().getBytes(StandardCharsets.UTF_8));

            if(UtilityBiometrics.isReleaseBuild())
            {
                UtilitySharedPreferences.saveStringInSharedPreferences(context, "refreshToken", Base64.encodeToString(encryptedToken2, Base64.DEFAULT));
                UtilitySharedPreferences.saveStringInSharedPreferences(context, "encryptionIVrefreshToken", Base64.encodeToString(encryptionIV2, Base64.DEFAULT));
            }
            else
            {
                UtilitySharedPreferences.saveStringInSharedPreferences(context, "refreshToken" + environment, Base64.encodeToString(encryptedToken2, Base64.DEFAULT));
                UtilitySharedPreferences.saveStringInSharedPreferences(context, "encryptionIVrefreshToken" + environment, Base64.encodeToString(encryptionIV2, Base64.DEFAULT));
            }

            SecretKey secretKey3;

            if(UtilityBiometrics.isReleaseBuild())
            {
                secretKey3 = createKey("expires");
            }
            else
            {
                secretKey3 = createKey("expires - " + environment);
            }

            Cipher cipher3 = Cipher.getInstance(KeyProperties.KEY_ALGORITHM_AES + "/" + KeyProperties.BLOCK_MODE_CBC + "/" + KeyProperties.ENCRYPTION_PADDING_PKCS7);
            cipher3.init(Cipher.ENCRYPT_MODE, secretKey3);
            byte[] encryptionIV3 = cipher3.getIV();
            byte[] encryptedToken3 = cipher3.doFinal(token.getExpires().getBytes(StandardCharsets.UTF_8));

            if(UtilityBiometrics.isReleaseBuild())
            {
                UtilitySharedPreferences.saveStringInSharedPreferences(context, "expires", Base64.encodeToString(encryptedToken3, Base64.DEFAULT));
                UtilitySharedPreferences.saveStringInSharedPreferences(context, "encryptionIVexpires", Base64.encodeToString(encryptionIV3, Base64.DEFAULT));
            }
            else
            {
                UtilitySharedPreferences.saveStringInSharedPreferences(context, "expires" + environment, Base64.encodeToString(encryptedToken3, Base64.DEFAULT));
                UtilitySharedPreferences.saveStringInSharedPreferences(context, "encryptionIVexpires" + environment, Base64.encodeToString(encryptionIV3, Base64.DEFAULT));
            }

            SecretKey secretKey4;

            if(UtilityBiometrics.isReleaseBuild())
            {
                secretKey4 = createKey("applicationId");
            }
            else
            {
                secretKey4 = createKey("applicationId - " + environment);
            }

            Cipher cipher4 = Cipher.getInstance(KeyProperties.KEY_ALGORITHM_AES + "/" + KeyProperties.BLOCK_MODE_CBC + "/" + KeyProperties.ENCRYPTION_PADDING_PKCS7);
            cipher4.init(Cipher.ENCRYPT_MODE, secretKey4);
            // The id is stored as its decimal text, e.g. 42 becomes the two bytes "42", which
            // PKCS7 pads to one 16-byte block before encryption; getApplicationId parses this text
            // back to an int.
            String stringAppId = String.valueOf(applicationId);
            byte[] encryptionIV4 = cipher4.getIV();
            byte[] encryptedToken4 = cipher4.doFinal(stringAppId.getBytes(StandardCharsets.UTF_8));

            if(UtilityBiometrics.isReleaseBuild())
            {
                UtilitySharedPreferences.saveStringInSharedPreferences(context, "applicationId", Base64.encodeToString(encryptedToken4, Base64.DEFAULT));
                UtilitySharedPreferences.saveStringInSharedPreferences(context, "encryptionIVapplicationId", Base64.encodeToString(encryptionIV4, Base64.DEFAULT));
            }
            else
            {
                UtilitySharedPreferences.saveStringInSharedPreferences(context, "applicationId" + environment, Base64.encodeToString(encryptedToken4, Base64.DEFAULT));
                UtilitySharedPreferences.saveStringInSharedPreferences(context, "encryptionIVapplicationId" + environment, Base64.encodeToString(encryptionIV4, Base64.DEFAULT));
            }
        }
        catch(NoSuchAlgorithmException | NoSuchPaddingException | IllegalBlockSizeException | InvalidKeyException | BadPaddingException e)
        {
            // Wraps checked cipher failures unchecked, in line with storeCredentials; createKey
            // failures already arrive as RuntimeException.
            throw new RuntimeException(e);
        }
    }

    /**
     * Decrypts the access token saved by storeToken using the "accessToken" keystore key and
     * stored IV, decoding the result as UTF-8; returns an empty string if anything listed fails,
     * including a token that was never stored.
     */
    public static String getAccessToken(Context context, String environment)
    {
        try
        {
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);

            String encryptedTokenString;
            String encryptionIVString;
            SecretKey key;

            if(UtilityBiometrics.isReleaseBuild())
            {
                encryptedTokenString = UtilitySharedPreferences.getStringFromSharedPreferences(context, "accessToken");
                encryptionIVString = UtilitySharedPreferences.getStringFromSharedPreferences(context, "encryptionIVaccessToken");
                key = (SecretKey) keyStore.getKey("accessToken", null);
            }
            else
            {
                encryptedTokenString = UtilitySharedPreferences.getStringFromSharedPreferences(context, "accessToken" + environment);
                encryptionIVString = UtilitySharedPreferences.getStringFromSharedPreferences(context, "encryptionIVaccessToken" + environment);
                key = (SecretKey) keyStore.getKey("accessToken - " + environment, null);
            }

            // Decoding happens after the key lookup, so a missing preference value or a missing
            // keystore key both end in the catch block rather than returning partial data.
            byte[] encryptedToken = Base64.decode(encryptedTokenString, Base64.DEFAULT);
            byte[] encryptionIV = Base64.decode(encryptionIVString, Base64.DEFAULT);
            Cipher cipher = Cipher.getInstance(KeyProperties.KEY_ALGORITHM_AES + "/" + KeyProperties.BLOCK_MODE_CBC + "/" + KeyProperties.ENCRYPTION_PADDING_PKCS7);
            // The cast to SecretKey and the IvParameterSpec rebuild the exact state used at
            // encryption; a null key from an absent alias makes init throw and the method return
            // "".
            cipher.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(encryptionIV));
            byte[] token = cipher.doFinal(encryptedToken);
            return new String(token, StandardCharsets.UTF_8);
        }
        catch(NoSuchAlgorithmException | NoSuchPaddingException | IllegalBlockSizeException | InvalidKeyException | BadPaddingException | InvalidAlgorithmParameterException | UnrecoverableKeyException | KeyStoreException | CertificateException | NullPointerException | IOException e)
        {
            // An empty string signals failure to callers, so it cannot be told apart from a token
            // that was itself empty when stored.
            return "";
        }
    }

    /**
     * Mirrors getAccessToken for the refresh token, using the "refreshToken" key alias and IV;
     * returns "" on any listed failure.
     */
    public static String getRefreshToken(Context context, String environment)
    {
        try
        {
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);

            String encryptedTokenString = "";
            String encryptionIVString = "";
            SecretKey key = null;

            if(UtilityBiometrics.isReleaseBuild())
            {
                encryptedTokenString = UtilitySharedPreferences.getStringFromSharedPreferences(context, "refreshToken");
                encryptionIVString = UtilitySharedPreferences.getStringFromSharedPreferences(context, "encryptionIVrefreshToken");
                key = (SecretKey) keyStore.getKey("refreshToken", null);
            }
            else
            {
                encryptedTokenString = UtilitySharedPreferences.getStringFromSharedPreferences(context, "refreshToken" + environment);
                encryptionIVString = UtilitySharedPreferences.getStringFromSharedPreferences(context, "encryptionIVrefreshToken" + environment);
                key = (SecretKey) keyStore.getKey("refreshToken - " + environment, null);
            }

            byte[] encryptedToken = Base64.decode(encryptedTokenString, Base64.DEFAULT);
            byte[] encryptionIV = Base64.decode(encryptionIVString, Base64.DEFAULT);
            Cipher cipher = Cipher.getInstance(KeyProperties.KEY_ALGORITHM_AES + "/" + KeyProperties.BLOCK_MODE_CBC + "/" + KeyProperties.ENCRYPTION_PADDING_PKCS7);
            cipher.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(encryptionIV));
            byte[] token = cipher.doFinal(encryptedToken);
            return new String(token, StandardCharsets.UTF_8);
        }
        catch(NoSuchAlgorithmException | NoSuchPaddingException | IllegalBlockSizeException | InvalidKeyException | BadPaddingException | InvalidAlgorithmParameterException | UnrecoverableKeyException | KeyStoreException | CertificateException | NullPointerException | IOException e)
        {
            return "";
        }
    }

    /**
     * Mirrors getAccessToken for the expiry text, using the "expires" key alias and IV, and
     * returns it as the same text storeToken received from Token.getExpires; returns "" on any
     * listed failure.
     */
    public static String getExpires(Context context, String environment)
    {
        try
        {
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);

            String encryptedTokenString = "";
            String encryptionIVString = "";
            SecretKey key = null;

            if(UtilityBiometrics.isReleaseBuild())
            {
                encryptedTokenString = UtilitySharedPreferences.getStringFromSharedPreferences(context, "expires");
                encryptionIVString = UtilitySharedPreferences.getStringFromSharedPreferences(context, "encryptionIVexpires");
                key = (SecretKey) keyStore.getKey("expires", null);
            }
            else
            {
                encryptedTokenString = UtilitySharedPreferences.getStringFromSharedPreferences(context, "expires" + environment);
                encryptionIVString = UtilitySharedPreferences.getStringFromSharedPreferences(context, "encryptionIVexpires" + environment);
                key = (SecretKey) keyStore.getKey("expires - " + environment, null);
            }

            byte[] encryptedToken = Base64.decode(encryptedTokenString, Base64.DEFAULT);
            byte[] encryptionIV = Base64.decode(encryptionIVString, Base64.DEFAULT);
            Cipher cipher = Cipher.getInstance(KeyProperties.KEY_ALGORITHM_AES + "/" + KeyProperties.BLOCK_MODE_CBC + "/" + KeyProperties.ENCRYPTION_PADDING_PKCS7);
            cipher.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(encryptionIV));
            byte[] token = cipher.doFinal(encryptedToken);
            return new String(token, StandardCharsets.UTF_8);
        }
        catch(NoSuchAlgorithmException | NoSuchPaddingException | IllegalBlockSizeException | InvalidKeyException | BadPaddingException | InvalidAlgorithmParameterException | UnrecoverableKeyException | KeyStoreException | CertificateException | NullPointerException | IOException e)
        {
            return "";
        }
    }

    /**
     * Decrypts the stored application id with the "applicationId" key alias and its IV, then
     * parses the decimal text back to an int; returns -1 on any listed failure.
     */
    public static int getApplicationId(Context context, String environment)
    {
        try
        {
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);

            String encryptedTokenString;
            String encryptionIVString;
            SecretKey key;

            if(UtilityBiometrics.isReleaseBuild())
            {
                encryptedTokenString = UtilitySharedPreferences.getStringFromSharedPreferences(context, "applicationId");
                encryptionIVString = UtilitySharedPreferences.getStringFromSharedPreferences(context, "encryptionIVapplicationId");
                key = (SecretKey) keyStore.getKey("applicationId", null);
            }
            else
            {
                encryptedTokenString = UtilitySharedPreferences.getStringFromSharedPreferences(context, "applicationId" + environment);
                encryptionIVString = UtilitySharedPreferences.getStringFromSharedPreferences(context, "encryptionIVapplicationId" + environment);
                key = (SecretKey) keyStore.getKey("applicationId - " + environment, null);
            }

            byte[] encryptedToken = Base64.decode(encryptedTokenString, Base64.DEFAULT);
            byte[] encryptionIV = Base64.decode(encryptionIVString, Base64.DEFAULT);
            Cipher cipher = Cipher.getInstance(KeyProperties.KEY_ALGORITHM_AES + "/" + KeyProperties.BLOCK_MODE_CBC + "/" + KeyProperties.ENCRYPTION_PADDING_PKCS7);
            cipher.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(encryptionIV));
            byte[] token = cipher.doFinal(encryptedToken);
            // The decrypted bytes hold the text written by String.valueOf in storeToken, e.g.
            // "42", which parseInt turns back into 42.
            return Integer.parseInt(new String(token, StandardCharsets.UTF_8));
        }
        catch(NoSuchAlgorithmException | NoSuchPaddingException | IllegalBlockSizeException | InvalidKeyException | BadPaddingException | InvalidAlgorithmParameterException | UnrecoverableKeyException | KeyStoreException | CertificateException | NullPointerException | IOException e)
        {
            // -1 marks failure, so callers should treat it as "no stored id" rather than as a real
            // identifier.
            return -1;
        }
    }
}
