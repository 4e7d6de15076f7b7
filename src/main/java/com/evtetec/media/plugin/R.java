package com.evtetec.media.plugin;

public final class R {
  private R() {
  }
}
