/*
 * Keeps home page state in an AndroidViewModel so it survives configuration changes: category view
 * models and paged screener lists keyed by position, the outer list's saved scroll state,
 * per-category inner scroll states, and a marketing-shown flag. Fragments save into it and read
 * back on recreation.
 */
package com.valroto.foxfast.universal.viewModels;

import android.app.Application;
import android.os.Parcelable;

import androidx.lifecycle.AndroidViewModel;
import androidx.paging.PagedList;

import com.valroto.foxfast.universal.model.Title;

import java.util.HashMap;

public class HomePageViewModel extends AndroidViewModel
{
    private HashMap<Integer, CategoryViewModel> categories = new HashMap<>();
    private HashMap<Integer, PagedList<Title>> screenersForCategory = new HashMap<>();
    private Parcelable outerRecyclerViewPosition = null;
    private HashMap<Integer, Parcelable> innerRecyclerViewPositions = new HashMap<>();
    private boolean wasMarketingFragmentShown = false;

    public HomePageViewModel(Application application)
    {
        super(application);
    }

    public CategoryViewModel getCategoryViewModel(int position)
    {
        return categories.get(position);
    }

    public void putCategoryViewModel(int position, CategoryViewModel model)
    {
        categories.put(position, model);
    }

    public PagedList<Title>getScreenersForCategory(int position)
    {
        return screenersForCategory.get(position);
    }

    public void putScreenersForCategory(int position, PagedList<Title> screeners)
    {
        screenersForCategory.put(position, screeners);
    }

    public Parcelable getOuterRecyclerViewState()
    {
        return outerRecyclerViewPosition;
    }

    public void saveOuterRecyclerViewState(Parcelable state)
    {
        outerRecyclerViewPosition = state;
    }

    /**
     * Inner states share one map with saveInnerRecyclerViewPosition, so callers must use the same
     * key for both, whatever the parameter name says.
     */
    public Parcelable getInnerRecyclerViewPosition(int position)
    {
        return innerRecyclerViewPositions.get(position);
    }

    public void saveInnerRecyclerViewPosition(int categoryId, Parcelable savedState)
    {
        innerRecyclerViewPositions.put(categoryId, savedState);
    }

    /**
     * Replaces all maps and clears the outer state, but keeps the marketing flag, so it is not
     * shown again after a reset.
     */
    public void resetHomePage() {
        categories = new HashMap<>();
        screenersForCategory = new HashMap<>();
        outerRecyclerViewPosition = null;
        innerRecyclerViewPositions = new HashMap<>();
    }

    public void resetRecentlyViewedCategory(int categoryId) {
        // Looks up the categories map with categoryId, so the category must have been stored under
        // that key and must already hold a paged list, or this throws.
        PagedList<Title> recentlyViewedScreeners = categories.get(categoryId).getScreenersPagedList().getValue();
        // Invalidating the data source makes the paged list reload, and the null state stops an
        // old scroll position from being restored.
        recentlyViewedScreeners.getDataSource().invalidate();
        innerRecyclerViewPositions.put(categoryId, null);
    }

    public boolean isWasMarketingFragmentShown()
    {
        return wasMarketingFragmentShown;
    }

    public void setWasMarketingFragmentShown(boolean wasMarketingFragmentShown)
    {
        this.wasMarketingFragmentShown = wasMarketingFragmentShown;
    }
}
