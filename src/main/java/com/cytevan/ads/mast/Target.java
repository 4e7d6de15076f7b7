/*
 * Names a region and an id, and holds child targets in a list of the same type, so targets can
 * form a tree of any depth.
 */
package com.cytevan.ads.mast;

import java.util.List;

public final class Target {
	
	private String regionName;
	
	private String id;
	
	private List<Target> targets;

	public String getId() {
		return id;
	}

	public String getRegionName() {
		return regionName;
	}

	public List<Target> getTargets() {
		return targets;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setRegionName(String regionName) {
		this.regionName = regionName;
	}

	public void setTargets(List<Target> targets) {
		this.targets = targets;
	}

}
