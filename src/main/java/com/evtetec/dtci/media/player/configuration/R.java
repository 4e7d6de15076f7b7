package com.evtetec.dtci.media.player.configuration;

public final class R {
  private R() {
  }
}
