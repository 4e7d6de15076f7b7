package com.evtetec.dtci.authentication.manager.token;

public final class R {
  private R() {
  }
}
