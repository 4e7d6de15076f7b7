/*
 * Maps an activity id to the description and action words for a title activity log entry, using
 * two static switches.
 */
package com.valroto.foxfast.universal.model;

public class TitleActivityLog {

    // Description and action strings for title activity log entries.
    public static String getDescription(int activityId){
        String returnString="";
        // Ids 0, 1 and 2 match the TitleActivity constants titleDetails, download and play. Any
        // other id matches no case and returns the empty string.
        switch (activityId){
            // title detail
            case 0:{
                returnString = "title";
                break;
            }
            // download
            case 1:{
                returnString = "Video";
                break;
            }
            // play
            case 2:{
                returnString = "Video";
                break;
            }
        }
        return returnString;
    }
    /**
     * Uses the same id mapping as getDescription, so each id gives a noun-and-verb pair, for
     * example 1 gives "Video" there and "download" here.
     */
    public static String getAction(int activityId){
        String returnString="";
        switch (activityId){
            // title detail
            case 0:{
                returnString = "view";
                break;
            }
            case 1:{
                returnString = "download";
                break;
            }
            case 2:{
                returnString = "play";
                break;
            }
        }
        return returnString;
    }

}
