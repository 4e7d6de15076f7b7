/*
 * One no-argument method that shares the interface's name, so a lambda can implement it.
 */
package com.valroto.foxfast.universal.callbacks;

public interface PopCurrentFragment {
    void popCurrentFragment();
}
