package com.valroto.foxfast.universal.callbacks;

import com.valroto.foxfast.universal.model.Category;

import java.util.List;

/**
 * The status arrives as a separate int alongside the list of categories.
 */
public interface GetCategoriesCallback {
    void onCategoriesReceived(List<Category> categories, int status);
}
