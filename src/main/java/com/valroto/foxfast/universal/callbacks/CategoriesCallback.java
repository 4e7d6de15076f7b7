/*
 * Reports either a category count on receipt, or a failure that carries no details.
 */
package com.valroto.foxfast.universal.callbacks;

public interface CategoriesCallback {
    void onCategoriesReceived(int categoriesCount);
    void onCategoriesFailure();
}
