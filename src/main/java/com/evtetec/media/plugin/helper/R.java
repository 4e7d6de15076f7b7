package com.evtetec.media.plugin.helper;

public final class R {
  private R() {
  }
}
