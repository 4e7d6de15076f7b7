package com.evtetec.dtci.media.player.tracks;

public final class R {
  private R() {
  }
}
