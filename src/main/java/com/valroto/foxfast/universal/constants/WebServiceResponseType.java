/*
 * Integer result codes for web service calls: success 1, failure 2, expired 3.
 */
package com.valroto.foxfast.universal.constants;

public class WebServiceResponseType {
    public static final int SUCCESS = 1;
    public static final int FAILURE = 2;
    public static final int EXPIRED = 3;
}
