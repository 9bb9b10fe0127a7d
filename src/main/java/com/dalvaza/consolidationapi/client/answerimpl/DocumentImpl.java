package com.dalvaza.consolidationapi.client.answerimpl;

import com.dalvaza.consolidationapi.client.answer.Document;

import java.io.Serializable;

/**
 * A document as listDocuments answers it: its URI only, read from the JSON property "uri".
 */
public class DocumentImpl implements Document, Serializable {

	private String uri;

	public DocumentImpl() {
	}

	public DocumentImpl(String uri) {
		this.uri = uri;
	}

	@Override
	public String getURI() {
		return uri;
	}

	public void setURI(String uri) {
		this.uri = uri;
	}
}
