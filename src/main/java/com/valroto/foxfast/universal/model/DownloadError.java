/*
 * Immutable pair of a long id and an int error code, both final and fixed by the constructor.
 */
package com.valroto.foxfast.universal.model;

public class DownloadError {
    private final long id;
    private final int error;

    public DownloadError(long id, int error) {
        this.id = id;
        this.error = error;
    }

    public long getId() {
        return id;
    }

    public int getError() {
        return error;
    }
}
