/*
 * Holds member cross-search results: a list of MemberCrossSearchUser entries together with a total
 * user count and a total group count.
 */
package com.valroto.foxfast.universal.model;

import java.util.List;

public class MemberCrossSearch {

    /**
     * Starts as null rather than an empty list, so callers get null until the setter runs.
     */
    private List<MemberCrossSearchUser> MemberCrossSearchUser = null;
    private Integer TotalUserCount;
    private Integer TotalGroupCount;

    public List<MemberCrossSearchUser> getMemberCrossSearchUser() {
        return MemberCrossSearchUser;
    }

    public void setMemberCrossSearchUser(List<MemberCrossSearchUser> MemberCrossSearchUser) {
        this.MemberCrossSearchUser = MemberCrossSearchUser;
    }

    public Integer getTotalUserCount() {
        return TotalUserCount;
    }

    public void setTotalUserCount(Integer TotalUserCount) {
        this.TotalUserCount = TotalUserCount;
    }

    public Integer getTotalGroupCount() {
        return TotalGroupCount;
    }

}
