/*
 * Keeps metas in a HashMap keyed by each meta's name, so get and contains look up by that name and
 * a later meta with the same name replaces an earlier one. Iteration walks the map's values, so
 * its order is not the order of insertion.
 */
package com.dalvaza.consolidationapi.client.answerimpl;

import com.dalvaza.consolidationapi.client.answer.Meta;
import com.dalvaza.consolidationapi.client.answer.Metas;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class MetasImpl implements Metas, Serializable {

	private Map<String, Meta> metas = new HashMap<String, Meta>();

	public Map<String, Meta> getMetas() {
		return metas;
	}

	public void setMetas(Map<String, Meta> metas) {
		if (metas == null) {
			throw new NullPointerException("metas can't be null");
		}
		this.metas = metas;
	}

	/**
	 * A null meta throws NullPointerException at getName before the map changes.
	 */
	public MetasImpl withMeta(Meta meta) {
		metas.put(meta.getName(), meta);
		return this;
	}

	/**
	 * Adds metas in argument order; with a name repeated, the last argument is the one kept.
	 */
	public MetasImpl withParts(Meta... metas) {
		for (Meta meta : metas) {
			this.metas.put(meta.getName(), meta);
		}
		return this;
	}

	@Override
	public int size() {
		return metas.size();
	}

	@Override
	public Meta get(String key) {
		return metas.get(key);
	}

	@Override
	public Iterator<Meta> iterator() {
		return metas.values().iterator();
	}

	@Override
	public boolean contains(String key) {
		return metas.containsKey(key);
	}
}
