package com.evtetec.dtci.media.player.core;

public final class R {
  private R() {
  }
}
