/*
 * Decides whether the current network bearer, read from the connection manager singleton,
 * satisfies a bitmask of allowed network types. A zero mask or the allow-all value passes on any
 * bearer except 0.
 */
package com.cytavex.hss;

public class HSSConstraintsChecker {

	public static final int CONSTRAINT_NONE = 0x00000000;
	public static final int CONSTRAINT_WIFI = 0x00000001;
	public static final int CONSTRAINT_3G = 0x00000002;
	public static final int CONSTRAINT_4G = 0x00000004;
	public static final int CONSTRAINT_ALLOW_ALL = 0x00000008;
	

	static boolean meetsConstraints(int constraints) {
		int bearer = HSSConnectionManager.getInstance().getBearer(null);
		// Only exactly 0 or 8 skip the bit checks; a mask like 0x09 is tested bit by bit, so
		// bearer 6 passes but bearer 4 fails.
		if (constraints != CONSTRAINT_NONE && constraints != CONSTRAINT_ALLOW_ALL) {
			HSSLog.d("HSSDownloadManager", "check constraints, bearer is " + bearer+" and constraints "+constraints);
			// bearer values: 0 none, 3 and 5 3G, 4 4G, 6 wifi
			switch (bearer) {
			case 3:
			case 5:
				if ((constraints & CONSTRAINT_3G) != 0)
					return true;
				break;
			case 4:
				if ((constraints & CONSTRAINT_4G) != 0)
					return true;
				break;
			case 6:
				if ((constraints & CONSTRAINT_WIFI) != 0)
					return true;
				break;
			case 0:
				return false;
			default:
				return false;
			}
			return false;
		} else {
			HSSLog.d("HSSDownloadManager", "allow all or none constraints, so met");
			return (bearer == 0 ? false : true);
		}	
	}

}
