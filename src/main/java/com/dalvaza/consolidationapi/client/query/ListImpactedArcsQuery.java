/*
 * Describes which arcs to report as impacted: a list of URIs plus a matching expression. Both are
 * set through plain setters or chained with-methods; the URI list starts empty and never becomes
 * null, while the expression has no check.
 */
package com.dalvaza.consolidationapi.client.query;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ListImpactedArcsQuery implements Serializable {

	private List<String> uris = new ArrayList<String>();

	/**
	 * Starts null and stays null unless set; neither setter nor withMatchingExpression rejects
	 * null or empty text.
	 */
	private String matchingExpression;

	public String getMatchingExpression() {
		return matchingExpression;
	}

	public void setMatchingExpression(String matchingExpression) {
		this.matchingExpression = matchingExpression;
	}

	public ListImpactedArcsQuery withMatchingExpression(String matchingExpression) {
		this.matchingExpression = matchingExpression;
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
		this.uris = uris;
	}

	/**
	 * Appends in call order and keeps duplicates.
	 */
	public ListImpactedArcsQuery withUri(String uri) {
		uris.add(uri);
		return this;
	}

	public ListImpactedArcsQuery withUris(String... uris) {
		for (String uri : uris) {
			this.uris.add(uri);
		}
		return this;
	}
}
