package com.evtetec.dtci.media.player.preplay;

public final class R {
  private R() {
  }
}
