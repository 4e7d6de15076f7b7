/*
 * Decides whether an access token's expiry time has passed by comparing it with the current time.
 * Both dates are produced as GMT wall-clock values read in the device's default time zone, so the
 * comparison does not depend on that zone.
 */
package com.valroto.foxfast.universal.utilities;

import android.annotation.SuppressLint;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

@SuppressLint("SimpleDateFormat")
public class UtilityDate {

    /**
     * Returns true unless both dates could be produced and the expiry is not before now. An expiry
     * equal to the current second counts as not expired, and an unparseable expiry counts as
     * expired.
     */
    public static boolean isAccessTokenExpired(String expiry) {
        Date expiryDate = getExpirationDate(expiry);
        Date currentDateUTC = getCurrentUTCDate();

        boolean isExpired = true;
        if(expiryDate != null && currentDateUTC != null) {
            isExpired = expiryDate.before(currentDateUTC);
        }

        return isExpired;
    }

    private static Date getExpirationDate (String expiry){
        Date covertedFormat = null;
        try {
            // The expiry text, for example "2030-01-01T12:30:00", has no zone, so it is parsed in
            // the device's default time zone.
            Date expirationDate = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).parse(expiry);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(expirationDate);
            covertedFormat = calendar.getTime();
        }catch (ParseException ex) {
            //Ignore
        }
        return covertedFormat;
    }

    private static Date getCurrentUTCDate() {
        @SuppressLint("SimpleDateFormat")
        Date currentDateUTC = null;
        try {
            // The current instant is formatted as a GMT wall-clock string and then parsed in the
            // default zone. On a UTC+2 device at 14:00 local time, the string reads 12:00 and
            // becomes 12:00 local, matching how getExpirationDate reads expiry times.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MMM-dd HH:mm:ss", Locale.US);
            sdf.setTimeZone(TimeZone.getTimeZone("GMT"));

            SimpleDateFormat gmtFormat = new SimpleDateFormat("yyyy-MMM-dd HH:mm:ss", Locale.US);
            currentDateUTC = gmtFormat.parse(sdf.format(new Date()));

        }catch (Exception ex){
            //Ignore
        }
        return currentDateUTC;
    }

}
