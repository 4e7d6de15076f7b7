package com.evtetec.dtci.media.player.ads;

public final class R {
  private R() {
  }
}
