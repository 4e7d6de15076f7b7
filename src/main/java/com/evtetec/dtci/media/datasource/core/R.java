package com.evtetec.dtci.media.datasource.core;

public final class R {
  private R() {
  }
}
