/*
 * Carries the URI of the single document getDocument asks for; the no-argument constructor leaves
 * it null until setUri is called.
 */
package com.dalvaza.consolidationapi.client.query;

import java.io.Serializable;

public class GetDocumentQuery implements Serializable {

	/**
	 * Uri of the document to get
	 */
	private String uri;

	public GetDocumentQuery() {
	}

	public GetDocumentQuery(String uri) {
		this.uri = uri;
	}

	public String getUri() {
		return uri;
	}

	public void setUri(String uri) {
		this.uri = uri;
	}
}
