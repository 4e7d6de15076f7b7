/*
 * Shares a removed flag as LiveData between observers. setRemoved uses setValue, so it must be
 * called on the main thread; groupPosition is a plain field and is not observable.
 */
package com.valroto.foxfast.universal.viewModels;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class MyListViewModel extends ViewModel {

    private final MutableLiveData<Boolean> removed = new MutableLiveData<>();
    private int groupPosition;

    public int getGroupPosition() {
        return groupPosition;
    }

    public void setGroupPosition(int groupPosition) { this.groupPosition = groupPosition; }

    public void setRemoved(Boolean item) {
        removed.setValue(item);
    }

    public LiveData<Boolean> isRemoved () {
        return removed;
    }
}
