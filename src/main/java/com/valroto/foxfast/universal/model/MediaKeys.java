/*
 * Serializable holder of eight media key values, seven strings and one Boolean, each with a plain
 * getter and setter; getValidMediaKeys decides whether enough of them are present to count as a
 * usable key set.
 */
package com.valroto.foxfast.universal.model;

import java.io.Serializable;

public class MediaKeys implements Serializable {

    private String Group;
    private String Type;
    private String Account;
    private String CId;
    private String VId;
    private String UtId;
    private Boolean Unique;
    private String Url;

    public String getGroup() {
        return Group;
    }

    public void setGroup(String Group) {
        this.Group = Group;
    }

    public String getType() {
        return Type;
    }

    public void setType(String Type) {
        this.Type = Type;
    }

    public String getAccount() {
        return Account;
    }

    public void setAccount(String Account) {
        this.Account = Account;
    }

    public String getCId() {
        return CId;
    }

    public void setCId(String CId) {
        this.CId = CId;
    }

    public String getVId() {
        return VId;
    }

    public void setVId(String VId) {
        this.VId = VId;
    }

    public String getUtId() {
        return UtId;
    }

    public void setUtId(String UtId) {
        this.UtId = UtId;
    }

    public Boolean getUnique() {
        return Unique;
    }

    public void setUnique(Boolean Unique) {
        this.Unique = Unique;
    }

    public String getUrl() {
        return Url;
    }

    public void setUrl(String Url) {
        this.Url = Url;
    }

    /**
     * True only when Unique, UtId and VId are all non-null; Group, Type, Account, CId and Url are
     * not checked, so a key set with just those three filled in counts as valid, and a Unique of
     * false still passes.
     */
    public boolean getValidMediaKeys() {
        return this.getUnique() != null
                &&
                this.getUtId() != null
                &&
                this.getVId() != null;
    }


}
