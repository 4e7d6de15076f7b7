/*
 * Converts nullable epoch-millisecond Long values to Date and back, mapping null to null in both
 * directions.
 */
package com.valroto.foxfast.universal.localStorage;

import java.util.Date;

public class DateConverter {

    public static Date toDate(Long timestamp) {
        return timestamp == null ? null : new Date(timestamp);
    }

    public static Long toTimestamp(Date date) {
        return date == null ? null : date.getTime();
    }
}
