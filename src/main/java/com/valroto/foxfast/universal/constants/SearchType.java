/*
 * Row type codes 0 to 4: recent and saved headers, then recent, saved and global items.
 */
package com.valroto.foxfast.universal.constants;

public final class SearchType {
    public static final int HEADER_RECENT = 0;
    public static final int HEADER_SAVED = 1;
    public static final int ITEM_RECENT = 2;
    public static final int ITEM_SAVED = 3;
    public static final int ITEM_GLOBAL = 4;

}
