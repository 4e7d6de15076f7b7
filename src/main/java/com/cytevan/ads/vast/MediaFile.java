/*
 * Describes one media file as plain get/set pairs: its location, format, size and bit rates, each
 * stored as given, with no check of one field against another.
 */
package com.cytevan.ads.vast;

/// Média
public final class MediaFile {
	
	private String url;
	private String id;
	private String delivery;
	private String type;
	private String codec;
	private String apiFramework;
	/**
	 * Width and height are boxed Integer, so null means unset, which is not the same as zero.
	 */
	private Integer width;
	private Integer height;
	/**
	 * These two flags start true, so a file whose setters are never called reads as scalable and
	 * as keeping its aspect ratio.
	 */
	private boolean scalable = true;
	private boolean maintainAspectRatio = true;
	/**
	 * Bit rates are boxed Long and default to null; nothing here checks that minBitrate stays at
	 * or below maxBitrate.
	 */
	private Long bitrate;
	private Long minBitrate;
	private Long maxBitrate;
	
	public String getApiFramework() {
		return apiFramework;
	}

	public Long getBitrate() {
		return bitrate;
	}
	
	public String getCodec() {
		return codec;
	}
	
	public String getDelivery() {
		return delivery;
	}
	
	public Integer getHeight() {
		return height;
	}
	
	public String getId() {
		return id;
	}
	
	public Long getMaxBitrate() {
		return maxBitrate;
	}
	
	public Long getMinBitrate() {
		return minBitrate;
	}
	
	public String getType() {
		return type;
	}
	
	public String getUrl() {
		return url;
	}
	
	public Integer getWidth() {
		return width;
	}
	
	public boolean isScalable() {
		return scalable;
	}
	
	/**
	 * Unlike isScalable, this getter carries the flag's own name with no is prefix.
	 */
	public boolean maintainAspectRatio() {
		return maintainAspectRatio;
	}
	
	public void setApiFramework(String apiFramework) {
		this.apiFramework = apiFramework;
	}
	
	public void setBitrate(Long bitrate) {
		this.bitrate = bitrate;
	}

	public void setCodec(String codec) {
		this.codec = codec;
	}

	public void setDelivery(String delivery) {
		this.delivery = delivery;
	}
	
	public void setHeight(Integer height) {
		this.height = height;
	}
	
	public void setId(String id) {
		this.id = id;
	}
	
	public void setMaintainAspectRatio(boolean maintainAspectRatio) {
		this.maintainAspectRatio = maintainAspectRatio;
	}
	
	public void setMaxBitrate(Long maxBitrate) {
		this.maxBitrate = maxBitrate;
	}
	
	public void setMinBitrate(Long minBitrate) {
		this.minBitrate = minBitrate;
	}
	
	public void setScalable(boolean scalable) {
		this.scalable = scalable;
	}
	
	public void setType(String type) {
		this.type = type;
	}
	
	public void setUrl(String url) {
		this.url = url;
	}
	
	public void setWidth(Integer width) {
		this.width = width;
	}
}
