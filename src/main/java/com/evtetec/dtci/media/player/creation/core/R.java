package com.evtetec.dtci.media.player.creation.core;

public final class R {
  private R() {
  }
}
