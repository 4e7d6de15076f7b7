package com.evtetec.dtci.authentication.manager.core;

public final class R {
  private R() {
  }
}
