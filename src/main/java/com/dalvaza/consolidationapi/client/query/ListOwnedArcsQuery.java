package com.dalvaza.consolidationapi.client.query;

import java.io.Serializable;

public class ListOwnedArcsQuery implements Serializable {

	/**
	 * Uri of the source vertex of the arcs
	 */
	private String uri;

	public ListOwnedArcsQuery() {
	}

	public ListOwnedArcsQuery(String uri) {
		this.uri = uri;
	}

	public String getUri() {
		return uri;
	}

	public void setUri(String uri) {
		this.uri = uri;
	}
}
