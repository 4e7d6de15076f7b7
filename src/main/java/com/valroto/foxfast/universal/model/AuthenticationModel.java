/*
 * Single shared holder of an application id, a token and a biometric flag, created lazily by
 * getInstance; biometricEnabled starts true, token null and applicationId 0.
 */
package com.valroto.foxfast.universal.model;

public class AuthenticationModel{
    /**
     * volatile ensures a thread reading outside the lock sees a fully constructed instance.
     */
    private static volatile AuthenticationModel instance = null;
    private static final Object mutex = new Object();

    private int applicationId;
    private String token;
    private boolean biometricEnabled = true;

    private AuthenticationModel() { }

    public static AuthenticationModel getInstance()
    {
        // The local avoids a second volatile read once the instance is built; the re-check under
        // the lock stops two threads that both saw null from creating two instances.
        AuthenticationModel result = instance;

        if (result == null) {
            synchronized (mutex)
            {
                result = instance;
                if (result == null)
                    instance = result = new AuthenticationModel();
            }
        }
        return result;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getApplicationId() {
        return applicationId;
    }

    public void setApplicationId(int applicationId) {
        this.applicationId = applicationId;
    }

    public boolean isBiometricEnabled() {
        return biometricEnabled;
    }

    public void setBiometricEnabled(boolean biometricEnabled) {
        this.biometricEnabled = biometricEnabled;
    }
}
