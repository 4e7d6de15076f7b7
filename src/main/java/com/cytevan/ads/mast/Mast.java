/*
 * Extends AdsDocument with a Float version and the list of Trigger objects the document holds,
 * each exposed through a plain getter and setter.
 */
package com.cytevan.ads.mast;

import com.cytevan.ads.AdsDocument;

import java.util.List;

public class Mast extends AdsDocument {
	
	private Float version;
	
	private List<Trigger> triggers;

	public List<Trigger> getTriggers() {
		return triggers;
	}

	public Float getVersion() {
		return version;
	}

	public void setTriggers(List<Trigger> trigger) {
		this.triggers = trigger;
	}

	public void setVersion(Float version) {
		this.version = version;
	}

}
