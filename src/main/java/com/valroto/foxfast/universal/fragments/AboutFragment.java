/*
 * Shows an about screen with the app's version and four buttons that each open a web address from
 * PortalsManager in whatever app handles it. onAttach keeps the host activity, and onCreateView
 * inflates the layout and then fills the views in a set order. setupViews must run before the
 * version, listener and font steps, because they all use the fields it fills. Once the view
 * exists, the host's drawer is enabled, and each resume marks this screen's entry in the
 * navigation drawer.
 */
package com.valroto.foxfast.universal.fragments;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.valroto.foxfast.universal.R;
import com.valroto.foxfast.universal.activities.MainActivity;
import com.valroto.foxfast.universal.model.PortalsManager;
import com.valroto.foxfast.universal.utilities.Utility;

public class AboutFragment extends Fragment {

    /**
     * Host activity kept from onAttach; the cast throws ClassCastException if the fragment is
     * attached to any other activity type.
     */
    private MainActivity activity;
    private View view;
    private TextView aboutFF;
    private TextView versionFoxFast;
    private Button termsBtn;
    private Button privacyBtn;
    private Button do_not_sellBtn;
    private Button contactUsBtn;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        activity = (MainActivity) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_about, container, false);
        // Runs first because setupVersion, setListeners and setFonts all dereference the view
        // fields it assigns.
        setupViews();
        setupVersion();
        setListeners();
        setFonts(getContext());
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        activity.enableDrawer(true);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Guarded because activity is null when the cast in onAttach found no activity.
        if (activity != null)
            activity.updateNavDrawerSelection(4L);
    }

    private void setupViews() {
        aboutFF = (TextView) view.findViewById(R.id.tv_about_foxfast);
        versionFoxFast = (TextView) view.findViewById(R.id.tv_version_foxfast);
        termsBtn = (Button) view.findViewById(R.id.btn_terms);
        privacyBtn = (Button) view.findViewById(R.id.btn_privacy);
        do_not_sellBtn = (Button) view.findViewById(R.id.btn_do_not_sell);
        contactUsBtn = (Button) view.findViewById(R.id.btn_contactUs);
    }

    private void setupVersion(){
        // Starts with the prefix so that a failed lookup still shows "Version ". With versionName
        // "2.1" and versionCode 15, the text becomes "Version 2.1 (15)".
        String version = "Version ";
        try {
            PackageInfo pInfo = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0);
            version += pInfo.versionName;
            version += " (" + pInfo.versionCode + ")";
        } catch (PackageManager.NameNotFoundException e) {
            Log.v("AboutFragment", e.getLocalizedMessage());
        }
        versionFoxFast.setText(version);
    }

    /**
     * Each button reads its address from PortalsManager at click time, not at setup, so the value
     * current when tapped is used.
     */
    private void setListeners(){
        termsBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                launchBrowserClient(PortalsManager.getInstance().getTermsUrl());
            }
        });

        privacyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                launchBrowserClient(PortalsManager.getInstance().getPrivacyPolicyUrl());
            }
        });

        do_not_sellBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                launchBrowserClient(PortalsManager.getInstance().getDoNotSellUrl());
            }
        });

        contactUsBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                launchBrowserClient(PortalsManager.getInstance().getContactUsUrl());
            }
        });
    }

    private void setFonts(Context context) {
        aboutFF.setTypeface(Utility.getBkFont(context));
        versionFoxFast.setTypeface(Utility.getBkFont(context));
        termsBtn.setTypeface(Utility.getMdFont(context));
        privacyBtn.setTypeface(Utility.getMdFont(context));
    }

    private void launchBrowserClient(String url) {
        // A VIEW intent on the parsed URI lets the system choose the app registered for that
        // scheme, usually a browser for http or https.
        Intent viewIntent = new Intent("android.intent.action.VIEW",  Uri.parse(url));
        try {
            startActivity(viewIntent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(getActivity(), "No application can handle this request. Please install a web browser.",  Toast.LENGTH_LONG).show();
        }
    }
}
