package com.evtetec.dtci.media.player.base;

public final class R {
  private R() {
  }
}
