package com.evtetec.dtci.cuento.telx.article;

public final class R {
  private R() {
  }
}
