/*
 * Holds no state or behavior beyond passing the Application to AndroidViewModel.
 */
package com.valroto.foxfast.universal.viewModels;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

public class SpotlightViewModel extends AndroidViewModel {

    public SpotlightViewModel(Application application) {
        super(application);
    }
}
