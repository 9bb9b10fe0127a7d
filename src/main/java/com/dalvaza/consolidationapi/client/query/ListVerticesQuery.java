/*
 * Describes a vertex listing by a name prefix, a numeric limit and a list of types, all settable
 * by chained with-methods. The prefix is never null, because every constructor and setter routes
 * it through setPrefix.
 */
package com.dalvaza.consolidationapi.client.query;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ListVerticesQuery implements Serializable {

	private String prefix;

	private int limit = 0;

	private List<String> types = new ArrayList<String>();

	/**
	 * Uses an empty prefix and a limit of 0.
	 */
	public ListVerticesQuery() {
		this("", 0);
	}

	public ListVerticesQuery(String prefix) {
		this(prefix, 0);
	}

	/**
	 * Going through setPrefix means a null prefix fails here too, before the limit is stored.
	 */
	public ListVerticesQuery(String prefix, int limit) {
		setPrefix(prefix);
		this.limit = limit;
	}

	public String getPrefix() {
		return prefix;
	}

	public void setPrefix(String prefix) {
		if (prefix == null) {
			throw new NullPointerException("prefix can't be null");
		}
		this.prefix = prefix;
	}

	public ListVerticesQuery withPrefix(String prefix) {
		setPrefix(prefix);
		return this;
	}

	public int getLimit() {
		return limit;
	}

	/**
	 * No range check is made; negative or zero values are stored as given.
	 */
	public void setLimit(int limit) {
		this.limit = limit;
	}

	public ListVerticesQuery withLimit(int limit) {
		this.limit = limit;
		return this;
	}

	public List<String> getTypes() {
		return types;
	}

	/**
	 * Stores the list itself, so later edits by the caller are seen by this query.
	 */
	public void setTypes(List<String> types) {
		if (types == null) {
			throw new NullPointerException("types can't be null");
		}
		this.types = types;
	}

	/**
	 * Appends in call order and keeps duplicate types.
	 */
	public ListVerticesQuery withType(String type) {
		types.add(type);
		return this;
	}

	public ListVerticesQuery withTypes(String... types) {
		for (String type : types) {
			this.types.add(type);
		}
		return this;
	}
}
