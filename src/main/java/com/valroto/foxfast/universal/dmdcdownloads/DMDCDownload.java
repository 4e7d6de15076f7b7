/*
 * Shared constants that name three download quality levels in three forms: as display strings, as
 * indexes 0 to 2, and as an integer per level that rises from low to high. The class holds no
 * logic.
 */
package com.valroto.foxfast.universal.dmdcdownloads;

public class DMDCDownload {
   public static final String QUALITY_LOW = "Low";
   public static final String QUALITY_MEDIUM = "Medium";
   public static final String QUALITY_HIGH = "High";

   public static final int DMDC_QUALITY_LOW = 0;
   public static final int DMDC_QUALITY_MEDIUM = 1;
   public static final int DMDC_QUALITY_HIGH = 2;
   public static final int HSS_DMDC_LOW_QUALITY = 1384000;
   public static final int HSS_DMDC_MEDIUM_QUALITY = 2100000;
   public static final int HSS_DMDC_HIGH_QUALITY = 3200000;
}
