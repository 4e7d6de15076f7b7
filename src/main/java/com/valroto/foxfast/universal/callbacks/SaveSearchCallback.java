/*
 * Passes a search name String and an int id to one method.
 */
package com.valroto.foxfast.universal.callbacks;

public interface SaveSearchCallback {
    void onSaveBtnClicked(String searchName, int id);
}
