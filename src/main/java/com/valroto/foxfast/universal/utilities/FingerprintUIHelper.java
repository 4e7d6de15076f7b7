/*
 * Drives a fingerprint prompt's icon and message text from FingerprintManager authentication
 * events and reports the outcome through Callback. startListening begins authentication with a
 * fresh CancellationSignal and stopListening cancels it. Errors, help hints and failed matches
 * show a warning that reverts to the hint after ERROR_TIMEOUT_MILLIS, while success shows a
 * success message and calls onAuthenticated after SUCCESS_DELAY_MILLIS. Unrecoverable errors call
 * onError after the same error timeout, unless the cancellation came from stopListening.
 */
package com.valroto.foxfast.universal.utilities;

import android.hardware.fingerprint.FingerprintManager;
import android.os.CancellationSignal;
import android.widget.ImageView;
import android.widget.TextView;

import com.valroto.foxfast.universal.R;

/**
 * Small helper class to manage text/icon around fingerprint authentication UI.
 */
public class FingerprintUIHelper extends FingerprintManager.AuthenticationCallback {

    /**
     * Used both for how long a warning stays before the hint returns and for the delay before
     * Callback.onError.
     */
    private static final long ERROR_TIMEOUT_MILLIS = 1600;
    private static final long SUCCESS_DELAY_MILLIS = 1300;

    private final FingerprintManager fingerprintManager;
    private final ImageView icon;
    private final TextView sensorMessage;
    private final Callback callback;
    private CancellationSignal cancellationSignal;

    /**
     * Set by stopListening so the error event the framework sends for that cancellation is ignored
     * instead of shown; reset on each startListening.
     */
    private boolean selfCancelled;

    public FingerprintUIHelper(final FingerprintManager fingerprintManager,
                               final ImageView icon, final TextView sensorMessage, final Callback callback) {
        this.fingerprintManager = fingerprintManager;
        this.icon = icon;
        this.sensorMessage = sensorMessage;
        this.callback = callback;
    }

    public boolean isFingerprintAuthAvailable() {
        return this.fingerprintManager != null && this.fingerprintManager.isHardwareDetected()
                && this.fingerprintManager.hasEnrolledFingerprints();
    }

    public void startListening(final FingerprintManager.CryptoObject cryptoObject) {
        // Without hardware or an enrolled fingerprint nothing starts and no callback ever fires.
        if (!this.isFingerprintAuthAvailable()) {
            return;
        }
        this.cancellationSignal = new CancellationSignal();
        this.selfCancelled = false;
        // Flags 0 and a null handler, so authentication events arrive on the main looper.
        this.fingerprintManager.authenticate(cryptoObject, this.cancellationSignal, 0, this, null);
        this.icon.setImageResource(R.drawable.fingerprint_icon);
    }

    public void stopListening() {
        if (this.cancellationSignal != null) {
            this.selfCancelled = true;
            this.cancellationSignal.cancel();
            this.cancellationSignal = null;
        }
    }

    @Override
    public void onAuthenticationError(final int errMsgId, final CharSequence errString) {
        if (!this.selfCancelled) {
            this.showError(errString);
            this.icon.postDelayed(new Runnable() {
                @Override
                public void run() {
                    FingerprintUIHelper.this.callback.onError();
                }
            }, ERROR_TIMEOUT_MILLIS);
        }
    }

    @Override
    public void onAuthenticationHelp(final int helpMsgId, final CharSequence helpString) {
        this.showError(helpString);
    }

    @Override
    public void onAuthenticationFailed() {
        this.showError(this.icon.getResources().getString(
                R.string.fingerprint_not_recognized));
    }

    @Override
    public void onAuthenticationSucceeded(final FingerprintManager.AuthenticationResult result) {
        // Drops any pending reset so the success text is not replaced by the hint before
        // onAuthenticated runs.
        this.sensorMessage.removeCallbacks(this.mResetErrorTextRunnable);
        this.icon.setImageResource(R.drawable.fingerprint_icon);
        this.sensorMessage.setTextColor(
                this.sensorMessage.getResources().getColor(R.color.success_color, null));
        this.sensorMessage.setText(
                this.sensorMessage.getResources().getString(R.string.fingerprint_success));
        this.icon.postDelayed(new Runnable() {
            @Override
            public void run() {
                FingerprintUIHelper.this.callback.onAuthenticated();
            }
        }, SUCCESS_DELAY_MILLIS);
    }

    private void showError(final CharSequence error) {
        this.icon.setImageResource(R.drawable.fingerprint_error);
        this.sensorMessage.setText(error);
        this.sensorMessage.setTextColor(
                this.sensorMessage.getResources().getColor(R.color.warning_color, null));
        // Removing before posting restarts the timer, so the most recent warning stays for the
        // full 1.6 seconds; this works because the same runnable instance is used for every post
        // and removal.
        this.sensorMessage.removeCallbacks(this.mResetErrorTextRunnable);
        this.sensorMessage.postDelayed(this.mResetErrorTextRunnable, ERROR_TIMEOUT_MILLIS);
    }

    /**
     * Restores the idle state: hint colour, hint text and the normal fingerprint icon.
     */
    private final Runnable mResetErrorTextRunnable = new Runnable() {
        @Override
        public void run() {
            FingerprintUIHelper.this.sensorMessage.setTextColor(
                    FingerprintUIHelper.this.sensorMessage.getResources().getColor(R.color.hint_color, null));
            FingerprintUIHelper.this.sensorMessage.setText(FingerprintUIHelper.this.sensorMessage.getResources().getString(
                    R.string.fingerprint_hint));
            FingerprintUIHelper.this.icon.setImageResource(R.drawable.fingerprint_icon);
        }
    };

    /**
     * Implemented by the owner to learn the final outcome; each method runs on the view's UI
     * thread after its delay.
     */
    public interface Callback {

        void onAuthenticated();

        void onError();
    }
}
