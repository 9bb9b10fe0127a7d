/*
 * Wraps the vertex list of a vertex answer. size and iterator read the list last handed to
 * setVertices, stored by reference, so changes made to that list afterwards are visible here.
 */
package com.dalvaza.consolidationapi.client.answerimpl;

import com.dalvaza.consolidationapi.client.answer.Vertex;
import com.dalvaza.consolidationapi.client.answer.Vertices;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The collection behind this class is never null: the setter refuses null.
 */
public class VerticesImpl implements Vertices, Serializable {

	/**
	 * Starts as an empty list, so a fresh instance iterates nothing.
	 */
	private List<Vertex> vertices = new ArrayList<Vertex>();

	public List<Vertex> getVertices() {
		return vertices;
	}

	public void setVertices(List<Vertex> vertices) {
		if (vertices == null) {
			throw new NullPointerException("vertices can't be null");
		}
		this.vertices = vertices;
	}

	@Override
	public int size() {
		return vertices.size();
	}

	@Override
	public Iterator<Vertex> iterator() {
		return vertices.iterator();
	}
}
