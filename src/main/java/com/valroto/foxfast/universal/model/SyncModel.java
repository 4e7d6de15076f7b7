/*
 * Immutable record pairing an asset id with a position, a total run time and a date; all values
 * are fixed in the constructor and the date is kept as the given reference.
 */
package com.valroto.foxfast.universal.model;

import java.util.Date;

public class SyncModel {
  private final int assetId;
  private final int position;
  private final int totalRunTime;
  private final Date date;

  public SyncModel(int assetId, int position, int totalRunTime, Date date) {
    this.assetId = assetId;
    this.position = position;
    this.totalRunTime = totalRunTime;
    this.date = date;
  }

  public int getAssetId() {
    return assetId;
  }

  public int getPosition() {
    return position;
  }

  public int getTotalRunTime() {
    return totalRunTime;
  }

  public Date getDate() {
    return date;
  }
}
