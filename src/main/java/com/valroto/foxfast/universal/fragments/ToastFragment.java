/*
 * Shows a dialog pinned to the bottom at full width, with a button that leads to the downloads
 * screen. It dismisses itself after 3 seconds through a Handler runnable, which is cancelled when
 * the dialog is dismissed or the button is tapped. It must be shown as a child of a fragment that
 * has a view, because its NavController comes from the parent's view.
 */
package com.valroto.foxfast.universal.fragments;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.fragment.app.DialogFragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.valroto.foxfast.universal.R;
import com.valroto.foxfast.universal.utilities.UtilityNavigation;

public class ToastFragment extends DialogFragment {

    private Button goToDownloadsBtn;
    private FrameLayout frameLayout;
    private Runnable runnable;
    /**
     * Created with the fragment, so it uses the looper of the thread that constructed it.
     */
    private final Handler handler = new Handler();
    private NavController navController = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_toast, container, false);

        setupViews(v);
        changeBackground();
        setupListeners();
        placeDialogToBottom();
        startTimer();

        navController = Navigation.findNavController(getParentFragment().getView());
        return v;
    }

    private void setupViews(View view) {
        frameLayout = view.findViewById(R.id.toast_bg);
        goToDownloadsBtn = view.findViewById(R.id.btn_go_to_downloads);
    }

    private void changeBackground() {
        frameLayout.setBackgroundColor(getResources().getColor(R.color.colorFF, null));
    }

    private void setupListeners() {
        goToDownloadsBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancels the timer and dismisses before navigating, so the auto-dismiss can't
                // fire on the way to downloads.
                if (UtilityNavigation.checkNavigation(navController, R.id.toastFragment)) {
                    cancelTimer();
                    dismiss();
                    navController.navigate(R.id.action_toastFragment_to_myDownloadsFragment);
                }
            }
        });
    }

    private void startTimer() {
        runnable = new Runnable() {
            @Override
            public void run() {
                // Allows state loss because the delay can end after the host has saved its state,
                // where a plain dismiss would throw.
                dismissAllowingStateLoss();
            }
        };
        handler.postDelayed(runnable, 3000L);
    }

    private void cancelTimer() {
        handler.removeCallbacks(runnable);
    }

    private void placeDialogToBottom() {
        // Applies gravity and full width only when the dialog has a window.
        if (getDialog().getWindow() != null) {
            getDialog().getWindow().setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE;
            getDialog().getWindow().setAttributes(params);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Also covers dismissal by back press or an outside touch, where the button path's cancel
        // never runs.
        cancelTimer();
    }
}
