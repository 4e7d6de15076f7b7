/*
 * Describes one storage volume with an emulated flag, total and free space as longs, and a
 * free-form availability string, all set by callers; the display name is derived, not stored.
 */
package com.valroto.foxfast.universal.model;

public class DownloadLocation {
    private final String INTERNAL = "Internal Storage";
    private final String SD_CARD = "SD Card";
    private String name;
    private boolean isEmulated;
    private long totalSpace;
    private long freeSpace;
    private String storageAvailable;

    public boolean isEmulated() {
        return isEmulated;
    }

    public void setEmulated(boolean emulated) {
        this.isEmulated = emulated;
    }

    public long getTotalSpace() {
        return totalSpace;
    }

    public void setTotalSpace(long totalSpace) {
        this.totalSpace = totalSpace;
    }

    public long getFreeSpace() {
        return freeSpace;
    }

    public void setFreeSpace(long freeSpace) {
        this.freeSpace = freeSpace;
    }

    /**
     * true from isEmulated gives "Internal Storage" and false gives "SD Card", so any non-emulated
     * volume is reported as an SD card.
     */
    public String getName() {
        return isEmulated() ? INTERNAL : SD_CARD;
    }

    public String getStorageAvailable() {
        return storageAvailable;
    }

    public void setStorageAvailable(String storageAvailable) {
        this.storageAvailable = storageAvailable;
    }
}
