/*
 * Service target for removable-storage download commands; all behaviour inherited.
 */
package com.valroto.foxfast.universal.dmdcdownloads;

public class SDCardDownloadService extends DMDCDownloadService{

}
