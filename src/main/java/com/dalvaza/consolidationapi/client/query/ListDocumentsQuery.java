/*
 * Holds the prefix and limit of a document listing. Every constructor reaches setPrefix, so the
 * prefix is never null, while the limit takes any int unchecked. The with methods return this so
 * calls chain, e.g. new ListDocumentsQuery().withPrefix("doc:/books/").withLimit(2).
 */
package com.dalvaza.consolidationapi.client.query;

import java.io.Serializable;

public class ListDocumentsQuery implements Serializable {

	private String prefix;

	private int limit = 0;

	public ListDocumentsQuery() {
		// Defaults to an empty prefix and limit 0, because setPrefix would reject a null prefix.
		this("", 0);
	}

	public ListDocumentsQuery(String prefix) {
		this(prefix, 0);
	}

	public ListDocumentsQuery(String prefix, int limit) {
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

	public ListDocumentsQuery withPrefix(String prefix) {
		setPrefix(prefix);
		return this;
	}

	public int getLimit() {
		return limit;
	}

	public void setLimit(int limit) {
		this.limit = limit;
	}

	public ListDocumentsQuery withLimit(int limit) {
		this.limit = limit;
		return this;
	}
}
