/*
 * Holds one vertex: its URI, its type and whether it is virtual. Each value is set through its
 * setter and read through the Vertex methods. Before that, the URI and type are null and virtual
 * is false.
 */
package com.dalvaza.consolidationapi.client.answerimpl;

import com.dalvaza.consolidationapi.client.answer.Vertex;

import java.io.Serializable;

/**
 * A vertex read from the JSON properties "uri", "type" and "virtual".
 */
public class VertexImpl implements Vertex, Serializable {

	private String uri;

	private String type;

	private boolean virtual;

	@Override
	public String getURI() {
		return uri;
	}

	public void setURI(String uri) {
		this.uri = uri;
	}

	@Override
	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	@Override
	public boolean isVirtual() {
		return virtual;
	}

	public void setVirtual(boolean virtual) {
		this.virtual = virtual;
	}
}
