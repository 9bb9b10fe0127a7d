/*
 * Gathers the URIs of vertices to fetch in an ordered list filled through chained calls.
 * Duplicates are kept, and getUris returns the live list.
 */
package com.dalvaza.consolidationapi.client.query;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GetVerticesQuery implements Serializable {

	private List<String> uris = new ArrayList<String>();

	/**
	 * list of uris to get
	 */
	public List<String> getUris() {
		return uris;
	}

	/**
	 * list of Uris to get
	 */
	public void setUris(List<String> uris) {
		if (uris == null) {
			throw new NullPointerException("uris can't be null");
		}
		this.uris = uris;
	}

	/**
	 * Appends without checking, so null or repeated URIs are stored as given.
	 */
	public GetVerticesQuery withUri(String uri) {
		uris.add(uri);
		return this;
	}

	public GetVerticesQuery withUris(String... uris) {
		for (String uri : uris) {
			this.uris.add(uri);
		}
		return this;
	}
}
