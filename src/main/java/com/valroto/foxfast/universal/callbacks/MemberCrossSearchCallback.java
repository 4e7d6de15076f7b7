/*
 * Passes MemberCrossSearchUser results with a separate int count that is not tied to the list.
 */
package com.valroto.foxfast.universal.callbacks;

import com.valroto.foxfast.universal.model.MemberCrossSearchUser;

import java.util.List;

public interface MemberCrossSearchCallback {
    void onMemberCrossSearchReceived(List<MemberCrossSearchUser> users, int count);
}
