package com.evtetec.dtci.media.sessionManager.core;

public final class R {
  private R() {
  }
}
