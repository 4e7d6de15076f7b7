/*
 * Negative IDs marking two special lists: recently viewed and my list.
 */
package com.valroto.foxfast.universal.constants;

public final class CategoryType {
    public static final int RECENTLY_VIEWED = -1;
    public static final int MY_LIST = -4;
}
