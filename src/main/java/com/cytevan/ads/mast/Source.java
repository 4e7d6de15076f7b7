/*
 * Describes one source by URI, alternate reference and format. It holds Target entries and nested
 * child Source entries, which let sources form a tree. Through VastContainer it also carries a
 * Vast document, which other code can attach with setVast and read back with getVast.
 */
package com.cytevan.ads.mast;

import com.cytevan.ads.VastContainer;
import com.cytevan.ads.vast.Vast;

import java.util.List;

public final class Source implements VastContainer {

	private String uri;
	private String altReference;
	private String format;
	
	private List<Target> targets;
	private List<Source> sources;
	
	private Vast vast;

	public String getAltReference() {
		return altReference;
	}

	public String getFormat() {
		return format;
	}

	public List<Source> getSources() {
		return sources;
	}

	public List<Target> getTargets() {
		return targets;
	}

	public String getUri() {
		return uri;
	}
	
	@Override
	public Vast getVast() {
		return vast;
	}

	public void setAltReference(String altReference) {
		this.altReference = altReference;
	}

	public void setFormat(String format) {
		this.format = format;
	}

	public void setSources(List<Source> sources) {
		this.sources = sources;
	}

	public void setTargets(List<Target> targets) {
		this.targets = targets;
	}

	public void setUri(String uri) {
		this.uri = uri;
	}
	
	@Override
	public void setVast(Vast vast) {
		this.vast = vast;
	}
	
}
