/*
 * Lets a ViewModelProvider build a CategoryViewModel from the Application and the category id
 * captured here.
 */
package com.valroto.foxfast.universal.viewModels;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public class CategoryViewModelFactory implements ViewModelProvider.Factory {

    private final Application application;
    private final int categoryId;

    public CategoryViewModelFactory(Application application, int categoryId) {
        this.application = application;
        this.categoryId = categoryId;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // The requested class is not checked: each call returns a new CategoryViewModel, cast to T
        // unchecked.
        return (T) new CategoryViewModel(application, categoryId);
    }
}
