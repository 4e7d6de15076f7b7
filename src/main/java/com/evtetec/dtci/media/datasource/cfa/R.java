package com.evtetec.dtci.media.datasource.cfa;

public final class R {
  private R() {
  }
}
