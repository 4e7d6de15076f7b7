package com.evtetec.media.common;

public final class R {
  private R() {
  }
}
