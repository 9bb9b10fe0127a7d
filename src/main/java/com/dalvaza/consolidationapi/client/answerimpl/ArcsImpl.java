/*
 * Holds an ordered list of arcs that callers fill through the chained with-methods and then read
 * by size or iteration. Duplicates are kept, and getArcs hands out the live list, so edits made
 * through it show up in size() and iterator().
 */
package com.dalvaza.consolidationapi.client.answerimpl;

import com.dalvaza.consolidationapi.client.answer.Arc;
import com.dalvaza.consolidationapi.client.answer.Arcs;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ArcsImpl implements Arcs, Serializable {

	private List<Arc> arcs = new ArrayList<Arc>();

	public List<Arc> getArcs() {
		return arcs;
	}

	/**
	 * Keeps the given list itself rather than a copy, so the caller and this object share it from
	 * then on.
	 */
	public void setArcs(List<Arc> arcs) {
		if (arcs == null) {
			throw new NullPointerException("arcs can't be null");
		}
		this.arcs = arcs;
	}

	public ArcsImpl withArc(Arc arc) {
		arcs.add(arc);
		return this;
	}

	public ArcsImpl withArcs(Arc... arcs) {
		for (Arc arc : arcs) {
			this.arcs.add(arc);
		}
		return this;
	}

	@Override
	public int size() {
		return arcs.size();
	}

	@Override
	public Iterator<Arc> iterator() {
		return arcs.iterator();
	}
}
