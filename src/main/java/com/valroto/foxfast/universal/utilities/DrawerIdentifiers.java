/*
 * Fixed long IDs for navigation drawer entries, numbered 0 through 10 in order; each value must
 * stay distinct so a drawer selection maps to exactly one entry.
 */
package com.valroto.foxfast.universal.utilities;

public class DrawerIdentifiers {
	public static final long HOME = 0;
	public static final long MY_LIST = 1;
	public static final long MY_DOWNLOADS = 2;
	public static final long RECENTLY_ADDED = 3;
	public static final long ABOUT = 4;
	public static final long QR_PIN = 5;
	public static final long APP_SETTINGS = 6;
	public static final long SIGN_OUT = 7;
	public static final long EMULATION = 8;
	public static final long EMULATION_END = 9;
	public static final long ENVIRONMENT = 10;
}
