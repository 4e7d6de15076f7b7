package com.evtetec.dtci.authentication.manager.medi;

public final class R {
  private R() {
  }
}
