package com.evtetec.datg.groot;

public final class R {

  // Do not instantiate or subclass
  private R() {
  }

}
