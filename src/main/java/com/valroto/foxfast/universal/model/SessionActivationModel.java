/*
 * Mutable holder for six strings named host, sid, ackcode, variant3, check and stamp, with no
 * validation or conversion; each getter returns whatever was last set, or null if nothing was.
 */
package com.valroto.foxfast.universal.model;

public class SessionActivationModel {

  private String host;
  private String sid;
  private String ackcode;
  private String variant3;
  private String check;
  private String stamp;

  public String getHost() {
    return host;
  }

  public void setHost(String host) {
    this.host = host;
  }

  public String getSid() {
    return sid;
  }

  public void setSid(String sid) {
    this.sid = sid;
  }

  public String getAckcode() {
    return ackcode;
  }

  public void setAckcode(String ackcode) {
    this.ackcode = ackcode;
  }

  public String getVariant3() {
    return variant3;
  }

  public void setVariant3(String variant3) {
    this.variant3 = variant3;
  }

  public String getCheck() {
    return check;
  }

  public void setCheck(String check) {
    this.check = check;
  }

  public String getStamp() {
    return stamp;
  }

  public void setStamp(String stamp) {
    this.stamp = stamp;
  }
}
