/*
 * Passes parent and child Title lists together with an int type in one call.
 */
package com.valroto.foxfast.universal.callbacks;

import com.valroto.foxfast.universal.model.Title;

import java.util.List;

public interface HierarchyCallback {
    void onHierarchyReceived(List<Title> parentList, List<Title> childrenList, int type);
}
