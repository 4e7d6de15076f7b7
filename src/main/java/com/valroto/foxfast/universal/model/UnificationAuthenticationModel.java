/*
 * Keeps one process-wide holder for the session token, the application id and the biometric flag,
 * reached through getInstance.
 */
package com.valroto.foxfast.universal.model;

public class UnificationAuthenticationModel {

    /**
     * volatile ensures that a thread reading a non-null instance outside the lock also sees it
     * fully constructed.
     */
    private static volatile UnificationAuthenticationModel instance;

    private Token token;

    private int applicationId;

    private boolean biometricEnabled;

    /* Prevent direct initialization. */
    private UnificationAuthenticationModel(){}

    private static final Object mutex = new Object();

    public static UnificationAuthenticationModel getInstance() {
        // Copying the volatile field into a local lets the usual already-created path return after
        // one read and without locking. The second null check inside the lock stops two threads
        // that both saw null from creating two instances.
        UnificationAuthenticationModel e = instance;
        if (e == null) {
            synchronized (mutex) {
                e = instance;
                if (e == null) {
                    e = new UnificationAuthenticationModel();
                    instance = e;
                }
            }
        }
        return e;
    }

    /**
     * Replaces the shared instance without taking the lock. Passing null makes the next
     * getInstance build a fresh, empty model.
     */
    public static void setInstance(UnificationAuthenticationModel ua) {
        instance = ua;
    }

    public Token getToken() {
        // Creates an empty Token on demand, so this getter never returns null, even after
        // setToken(null).
        if (token == null) {
            token = new Token();
        }
        return token;
    }

    public void setToken(Token token) {
        this.token = token;
    }

    public int getApplicationId() {
        return applicationId;
    }

    public void setApplicationId(int applicationId) {
        this.applicationId = applicationId;
    }

    /**
     * @return Indicates if the user has activated the biometric feature.
     */
    public boolean isBiometricEnabled() {
        return biometricEnabled;
    }

    /**
     * @param biometricEnabled Indicates if the user has activated the biometric feature.
     */
    public void setBiometricEnabled(boolean biometricEnabled) {
        this.biometricEnabled = biometricEnabled;
    }
}
