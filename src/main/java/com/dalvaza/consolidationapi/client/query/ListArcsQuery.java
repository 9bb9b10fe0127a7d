package com.dalvaza.consolidationapi.client.query;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ListArcsQuery implements Serializable {

	/**
	 * depth of the navigation for the exploration (default = 5)
	 */
	private int maxExplorationDepth = 5;

	/**
	 * Uris keep insertion order and duplicates. The list is never null because the setter refuses
	 * null.
	 */
	private List<String> uris = new ArrayList<String>();

	/**
	 * depth of the navigation for the exploration (default = 5)
	 */
	public int getMaxExplorationDepth() {
		return maxExplorationDepth;
	}

	/**
	 * depth of the navigation for the exploration (default = 5)
	 */
	public void setMaxExplorationDepth(int maxExplorationDepth) {
		// No range check is made, so zero or negative depths are stored unchanged.
		this.maxExplorationDepth = maxExplorationDepth;
	}

	/**
	 * depth of the navigation for the exploration (default = 5)
	 */
	public ListArcsQuery withMaxExplorationDepth(int maxExplorationDepth) {
		this.maxExplorationDepth = maxExplorationDepth;
		return this;
	}

	/**
	 * list of Uris of vertices to get
	 */
	public List<String> getUris() {
		return uris;
	}

	/**
	 * list of Uris of vertices to get
	 */
	public void setUris(List<String> uris) {
		if (uris == null) {
			throw new NullPointerException("uris can't be null");
		}
		// The caller's list is stored itself, so later edits to it change this query.
		this.uris = uris;
	}

	public ListArcsQuery withUri(String uri) {
		uris.add(uri);
		return this;
	}

	public ListArcsQuery withUris(String... uris) {
		for (String uri : uris) {
			this.uris.add(uri);
		}
		return this;
	}
}
