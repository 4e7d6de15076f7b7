/*
 * Shares the selected quality between observers as LiveData. select uses setValue, so it runs on
 * the main thread, and late observers get the latest value.
 */
package com.valroto.foxfast.universal.viewModels;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class QualityViewModel extends ViewModel {
    private final MutableLiveData<Integer> selected = new MutableLiveData<>();

    public void select(Integer item) {
        selected.setValue(item);
    }

    public LiveData<Integer> getSelected() {
        return selected;
    }
}
