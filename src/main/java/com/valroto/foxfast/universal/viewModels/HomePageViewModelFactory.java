/*
 * Lets a ViewModelProvider build a HomePageViewModel from the Application captured here.
 */
package com.valroto.foxfast.universal.viewModels;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public class HomePageViewModelFactory implements ViewModelProvider.Factory {

    private final Application application;

    public HomePageViewModelFactory(Application application) {
        this.application = application;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // The requested class is not checked: each call returns a new HomePageViewModel, cast to T
        // unchecked.
        return (T) new HomePageViewModel(application);
    }
}
