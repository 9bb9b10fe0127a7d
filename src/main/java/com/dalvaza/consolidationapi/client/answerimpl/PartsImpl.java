/*
 * Keeps parts in a HashMap keyed by each part's name, so get and contains find a part by that
 * name. The getter exposes the live map, and iteration walks its values, whose order follows
 * hashing rather than insertion.
 */
package com.dalvaza.consolidationapi.client.answerimpl;

import com.dalvaza.consolidationapi.client.answer.Part;
import com.dalvaza.consolidationapi.client.answer.Parts;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class PartsImpl implements Parts, Serializable {

	private Map<String, Part> parts = new HashMap<String, Part>();

	public Map<String, Part> getParts() {
		return parts;
	}

	public void setParts(Map<String, Part> parts) {
		if (parts == null) {
			throw new NullPointerException("parts can't be null");
		}
		this.parts = parts;
	}

	/**
	 * A part whose name already exists replaces the stored one, so adding parts named a, b, a
	 * leaves size() at 2. A null part throws at getName.
	 */
	public PartsImpl withPart(Part part) {
		parts.put(part.getName(), part);
		return this;
	}

	public PartsImpl withParts(Part... parts) {
		for (Part part : parts) {
			this.parts.put(part.getName(), part);
		}
		return this;
	}

	@Override
	public int size() {
		return parts.size();
	}

	@Override
	public Part get(String key) {
		return parts.get(key);
	}

	@Override
	public Iterator<Part> iterator() {
		return parts.values().iterator();
	}

	@Override
	public boolean contains(String key) {
		return parts.containsKey(key);
	}
}
