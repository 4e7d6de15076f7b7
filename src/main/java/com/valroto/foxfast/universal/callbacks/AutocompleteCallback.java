/*
 * Signals an autocomplete click with no data, and a lambda can implement it.
 */
package com.valroto.foxfast.universal.callbacks;

public interface AutocompleteCallback {
    void onAutocompleteClicked();
}
