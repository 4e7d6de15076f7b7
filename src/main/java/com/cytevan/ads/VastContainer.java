/*
 * Exposes a Vast object through a getter and a setter.
 */
package com.cytevan.ads;

import com.cytevan.ads.vast.Vast;

public interface VastContainer {
    Vast getVast();

    void setVast(Vast vast);
}
