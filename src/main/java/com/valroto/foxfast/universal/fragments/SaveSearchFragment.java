/*
 * Dialog that asks for a name for a search, either a new one or an existing SavedSearch being
 * renamed. The caller sets the callback, the optional saved search and the existing names before
 * showing it. onCreateView passes these to a new SaveSearchViewModel that backs the data-bound
 * layout. On save, an unchanged name for an existing search is reported with that search's id; any
 * other text is reported with -1. The dialog cannot be cancelled by the user, and every close
 * hides the keyboard and dismisses it.
 */
package com.valroto.foxfast.universal.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.valroto.foxfast.universal.R;
import com.valroto.foxfast.universal.callbacks.SaveSearchCallback;
import com.valroto.foxfast.universal.callbacks.SaveSearchFragmentCallback;
import com.valroto.foxfast.universal.databinding.FragmentSaveSearchBinding;
import com.valroto.foxfast.universal.model.SavedSearch;
import com.valroto.foxfast.universal.utilities.UtilityKeyboard;
import com.valroto.foxfast.universal.viewModels.SaveSearchViewModel;

import java.util.ArrayList;
import java.util.List;

public class SaveSearchFragment extends DialogFragment {

    /**
     * Must be set before the save button is used, because the save paths call it without a null
     * check.
     */
    private SaveSearchCallback callback;
    private SavedSearch savedSearch = null;
    private SaveSearchViewModel saveSearchViewModel;
    private FragmentSaveSearchBinding fragmentSaveSearchBinding;
    /**
     * Names stored trimmed and lowercased, for example " Cars " becomes "cars". The view model
     * receives them in onCreateView.
     */
    private final List<String> saveSearchesNames = new ArrayList<>();

    public static SaveSearchFragment newInstance() {
        return new SaveSearchFragment();
    }


    public void setSavedSearchModel(SavedSearch savedSearch) {
        this.savedSearch = savedSearch;
    }


    public void setSaveSearchCallback(SaveSearchCallback callback) {
        this.callback = callback;
    }


    public void setSaveSearchesNames(List<String> saveSearchesNames) {
        // Appends to the list rather than replacing it, so calling this twice keeps the names from
        // both calls.
        for (String saveSearchesName : saveSearchesNames) this.saveSearchesNames.add(saveSearchesName.trim().toLowerCase());
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When recreated by the system the setters are not called again, so the callback and
        // saved search cannot be restored; the dialog is closed instead.
        if (savedInstanceState != null && callback == null) dismissAllowingStateLoss();
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        fragmentSaveSearchBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_save_search, container, false);
        // Every new view gets a new view model, filled from the fields the setters stored.
        saveSearchViewModel = new SaveSearchViewModel();
        saveSearchViewModel.setSavedSearchesNames(saveSearchesNames);
        saveSearchViewModel.setSavedSearch(savedSearch);
        fragmentSaveSearchBinding.setViewModel(saveSearchViewModel);
        fragmentSaveSearchBinding.setCallback(saveSearchFragmentCallback);
        // Applies the bindings immediately, so the layout reflects the view model before the text
        // is filled and focused.
        fragmentSaveSearchBinding.executePendingBindings();
        // Back presses and outside touches do not dismiss the dialog; only the close and save
        // callbacks do.
        setCancelable(false);

        saveSearchViewModel.setDisney(false);
        populateSaveSearchEditText();

        // Focuses the text field and opens the keyboard only while the fragment has an activity.
        if (getActivity() != null) {
            fragmentSaveSearchBinding.etSaveSearch.requestFocus();
            UtilityKeyboard.showKeyboard(fragmentSaveSearchBinding.getRoot().getContext());
        }

        return fragmentSaveSearchBinding.getRoot();
    }


    private void populateSaveSearchEditText() {
        // An existing search pre-fills its name and sets enabled to true. A new search starts with
        // empty text and enabled set to false.
        if (savedSearch != null) {
            saveSearchViewModel.setValue(savedSearch.getName());
            saveSearchViewModel.setEnabled(true);
        } else {
            saveSearchViewModel.setValue("");
            saveSearchViewModel.setEnabled(false);
        }
    }


    private final SaveSearchFragmentCallback saveSearchFragmentCallback = new SaveSearchFragmentCallback() {
        @Override
        public void onSaveSearchButtonClicked() {
            String saveSearchEdittiext = saveSearchViewModel.getValue();

            if (savedSearch != null) {
                // The comparison is exact and case-sensitive, so editing "Cars" to "cars" saves it
                // as a new search with id -1.
                if (saveSearchEdittiext.equals(savedSearch.getName())) {
                    callback.onSaveBtnClicked(saveSearchEdittiext, savedSearch.getId());
                    closeSaveSearchFragment();
                } else {
                    saveNewSearch(saveSearchEdittiext);
                }
            } else {
                saveNewSearch(saveSearchEdittiext);
            }
        }

        @Override
        public void onCloseButtonClicked() {
            closeSaveSearchFragment();
        }
    };


    private void saveNewSearch(String saveSearchEdittiext) {
        // Stores the entered text as typed, without the trim and lowercasing that
        // setSaveSearchesNames applies.
        saveSearchesNames.add(saveSearchEdittiext);
        // An id of -1 tells the callback this is a new search and not an update of an existing
        // one.
        callback.onSaveBtnClicked(saveSearchEdittiext, -1);
        closeSaveSearchFragment();
    }




    private void closeSaveSearchFragment() {
        // Hides the keyboard using the window token of the dialog's root view, then dismisses even
        // if state has already been saved.
        UtilityKeyboard.hideKeyboard2(getContext(), fragmentSaveSearchBinding.getRoot().getWindowToken());
        dismissAllowingStateLoss();
    }
}
