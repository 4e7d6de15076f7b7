/*
 * Holds a paged, live list of titles for one category, along with an empty flag and a saved scroll
 * state that outlive configuration changes. The constructor builds a data source factory from the
 * portal base URL and the category id. It wraps that factory in a LivePagedListBuilder that
 * fetches on a five-thread pool, then seeds the empty flag from the category's total count. The
 * boundary callback later sets the flag to true when the first load comes back with nothing.
 * onCleared detaches the current list and shuts the pool down, so the instance is finished after
 * that.
 */
package com.valroto.foxfast.universal.viewModels;

import android.app.Application;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import com.valroto.foxfast.universal.model.Category;
import com.valroto.foxfast.universal.model.PortalsManager;
import com.valroto.foxfast.universal.model.ScreenersDataSourceFactory;
import com.valroto.foxfast.universal.model.Title;
import com.valroto.foxfast.universal.services.FoxFastApiService;
import com.valroto.foxfast.universal.services.RetrofitInstance;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class CategoryViewModel extends AndroidViewModel {
    private final LiveData<PagedList<Title>> screenersPagedList;
    @NonNull
    private final MutableLiveData<Boolean> empty = new MutableLiveData<>();
    private final int categoryId;
    @Nullable
    private Parcelable recyclerViewPosition = null;
    private final ExecutorService executor;

    public CategoryViewModel(@NonNull Application application, int categoryId)
    {
        super(application);

        this.categoryId = categoryId;

        // Create a factory for items from the data source.

        FoxFastApiService foxFastApiService = RetrofitInstance.getFoxFastApiService(PortalsManager.getInstance().getBaseApiUrl());

        ScreenersDataSourceFactory screenersDataSourceFactory = new ScreenersDataSourceFactory(application, foxFastApiService, categoryId);

        // Get the paged list
        PagedList.Config config = (new PagedList.Config.Builder()).setEnablePlaceholders(true)
                .setInitialLoadSizeHint(2)
                .setPageSize(4)
                .setPrefetchDistance(4)
                .build();

        // The pool is created here and owned by this view model, and onCleared is the only place
        // that shuts it down.
        executor = Executors.newFixedThreadPool(5);

        screenersPagedList = (new LivePagedListBuilder<>(
                screenersDataSourceFactory, config))
                .setFetchExecutor(executor)
                .setBoundaryCallback(new PagedList.BoundaryCallback<Title>() {
                    @Override
                    public void onZeroItemsLoaded() {
                        super.onZeroItemsLoaded();
                        // setValue must run on the main thread, and the paging library dispatches
                        // boundary callbacks there.
                        empty.setValue(true);
                    }
                })
                .build();

        // Runs last so the flag has a value before any page loads. A known category whose total
        // count is 0 shows empty at once. A category the portal manager does not know starts as
        // not empty and waits for the boundary callback.
        setEmptyValue();
    }

    public LiveData<PagedList<Title>> getScreenersPagedList()
    {
        return screenersPagedList;
    }

    public LiveData<Boolean> getEmpty()
    {
        return empty;
    }

    public void setEmpty(Boolean value)
    {
        empty.setValue(value);
    }

    @Nullable
    public Parcelable getRecyclerViewState()
    {
        return recyclerViewPosition;
    }

    public void setRecyclerViewPosition(@Nullable Parcelable recyclerViewPosition)
    {
        this.recyclerViewPosition = recyclerViewPosition;
    }

    /**
     * Writes the same field as setRecyclerViewPosition, so whichever is called last is what
     * getRecyclerViewState returns for restoring scroll.
     */
    public void saveRecyclerViewState(Parcelable value)
    {
        recyclerViewPosition = value;
    }

    public int getCategoryId()
    {
        return categoryId;
    }

    @Override
    protected void onCleared()
    {
        super.onCleared();
        // A detached list drops a page that answers after this instead of asking for the next
        // page on the stopped executor.
        if (screenersPagedList.getValue() != null) screenersPagedList.getValue().detach();
        executor.shutdown();
    }

    private void setEmptyValue()
    {
        Category category = PortalsManager.getInstance().getCategory(categoryId);

        if (category != null)
        {
            // Example: a total count of 0 or -1 gives true, and 12 gives false.
            empty.setValue(category.getTotalCount().intValue() <= 0);
        }
        else
        {
            empty.setValue(false);
        }
    }
}
