/*
 * Package-private set of screener states, each carrying a fixed integer id from 0 to 4.
 */
package com.valroto.foxfast.universal.model;

enum ScreenerStatus {
  unknown(0),
  unavailable(1),
  unauthorized(2),
  normal(3),
  canDownload(4);

  final private int id;

  ScreenerStatus(int id) {
    this.id = id;
  }

  public int getId() {
    return id;
  }
}
