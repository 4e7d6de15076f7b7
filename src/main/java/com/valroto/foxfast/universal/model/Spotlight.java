/*
 * Holds a list of billboards behind a getter; the field is declared final and null.
 */
package com.valroto.foxfast.universal.model;

import java.util.List;

public class Spotlight {

    public List<Billboard> getBillboards() {
        return Billboards;
    }

    private final List<Billboard> Billboards = null;
}
