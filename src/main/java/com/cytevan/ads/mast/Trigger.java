/*
 * Groups an id and a description with two condition lists, one for starting and one for ending,
 * plus the Source entries tied to the trigger. Each Condition may nest further conditions, and
 * each Source further sources. The setters store the given lists as is.
 */
package com.cytevan.ads.mast;

import java.util.List;

public final class Trigger {

	private String id;
	private String description;

	private List<Condition> startConditions;
	private List<Condition> endConditions;
	private List<Source> sources;

	public String getDescription() {
		return description;
	}

	public List<Condition> getEndConditions() {
		return endConditions;
	}

	public String getId() {
		return id;
	}

	public List<Source> getSources() {
		return sources;
	}

	public List<Condition> getStartConditions() {
		return startConditions;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setEndConditions(List<Condition> endConditions) {
		this.endConditions = endConditions;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setSources(List<Source> sources) {
		this.sources = sources;
	}

	public void setStartConditions(List<Condition> startConditions) {
		this.startConditions = startConditions;
	}

}
