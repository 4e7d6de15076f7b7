/*
 * Shows the marketing HTML passed under "html_tag" in a WebView with two buttons. Either button
 * pops this fragment off the back stack, and "do not show" first asks WebService to block the
 * message, using the id from the sign-in model. The listeners are attached in onCreateView, while
 * navController is set only in onViewCreated, which runs before any click can arrive.
 */
package com.valroto.foxfast.universal.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.valroto.foxfast.universal.R;
import com.valroto.foxfast.universal.model.PortalsManager;
import com.valroto.foxfast.universal.services.WebService;
import com.valroto.foxfast.universal.utilities.UtilityNavigation;

public class MarketingFragment extends Fragment {

    //Keys
    private static final String HTML = "html_tag";

    private String mHtmlTag;

    private WebView marketingWv;
    private Button doNotShowBtn;
    private Button continueBtn;

    private NavController navController = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mHtmlTag = getArguments().getString(HTML);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_marketing, container, false);
        setupViews(view);
        loadWebView();
        setupListeners();
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        navController = Navigation.findNavController(view);
    }

    private void setupViews(View view){
        marketingWv = view.findViewById(R.id.wv_marketing);
        doNotShowBtn = view.findViewById(R.id.btn_do_not_show);
        continueBtn = view.findViewById(R.id.btn_continue);
    }

    private void loadWebView(){
        // With a null base URL the HTML is loaded on its own. mHtmlTag stays null when the
        // fragment had no arguments.
        marketingWv.loadDataWithBaseURL(null, mHtmlTag, "text/html", "utf-8", null);
    }

    private void setupListeners(){
        doNotShowBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                blockMarketingMessage();
                dismiss();
            }
        });
        continueBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    private void blockMarketingMessage(){
        // The id comes from the same sign-in model that supplied the message text.
        int id = PortalsManager.getInstance().getSignInModel().getMarketingMessageId();
        WebService.getInstance().blockMarketingMessage(id);
    }

    private void dismiss(){
        // Popping only when checkNavigation accepts marketingFragment protects against popping
        // twice on repeated taps. The inclusive pop removes this destination and returns to the
        // previous one.
        if(!UtilityNavigation.checkNavigation(navController, R.id.marketingFragment))
            return;
        navController.popBackStack(R.id.marketingFragment,true);

    }
}
