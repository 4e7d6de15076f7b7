/*
 * Observable state for data binding that tracks three visibility flags on the search screen: no
 * results, recent and saved searches, and autocomplete. All start false, and each setter stores
 * the value and then notifies its property id so bound views re-read the getter, even when the
 * value did not change.
 */
package com.valroto.foxfast.universal.model;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

public class SearchViewsVisibility extends BaseObservable {
  private boolean no_results = false;
  private boolean recentAndSavedSearchesVisibility = false;
  private boolean autocompleteVisibility = false;

  @Bindable
  public boolean isNo_results() {
    return this.no_results;
  }

  public void setNo_results(boolean no_results) {
    this.no_results = no_results;
    // generated binding id of no_results
    this.notifyPropertyChanged(57);
  }

  @Bindable
  public boolean isRecentAndSavedSearchesVisibility() {
    return this.recentAndSavedSearchesVisibility;
  }

  public void setRecentAndSavedSearchesVisibility(boolean recentAndSavedSearchesVisibility) {
    this.recentAndSavedSearchesVisibility = recentAndSavedSearchesVisibility;
    // generated binding id of recentAndSavedSearchesVisibility
    this.notifyPropertyChanged(74);
  }

  @Bindable
  public boolean isAutocompleteVisibility() {
    return this.autocompleteVisibility;
  }

  public void setAutocompleteVisibility(boolean autocompleteVisibility) {
    this.autocompleteVisibility = autocompleteVisibility;
    // generated binding id of autocompleteVisibility
    this.notifyPropertyChanged(6);
  }

}
