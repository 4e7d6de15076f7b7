/*
 * Service target for primary-storage download commands; all behaviour inherited.
 */
package com.valroto.foxfast.universal.dmdcdownloads;

public class PrimaryDownloadService extends DMDCDownloadService {

}
