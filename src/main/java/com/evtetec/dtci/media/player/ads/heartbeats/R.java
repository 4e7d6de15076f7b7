package com.evtetec.dtci.media.player.ads.heartbeats;

public final class R {
  private R() {
  }
}
