/*
 * Collects directives in a map keyed by each directive's name, so lookups by get and contains use
 * that name. The getter exposes the live map, and iteration walks its values, so iteration order
 * follows HashMap hashing, not insertion order.
 */
package com.dalvaza.consolidationapi.client.answerimpl;

import com.dalvaza.consolidationapi.client.answer.Directive;
import com.dalvaza.consolidationapi.client.answer.Directives;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class DirectivesImpl implements Directives, Serializable {

	private Map<String, Directive> directives = new HashMap<String, Directive>();

	public Map<String, Directive> getDirectives() {
		return directives;
	}

	public void setDirectives(Map<String, Directive> directives) {
		if (directives == null) {
			throw new NullPointerException("directives can't be null");
		}
		this.directives = directives;
	}

	/**
	 * Putting a second directive with an existing name replaces the first, so size() counts
	 * distinct names. A null directive throws NullPointerException at getName before anything is
	 * stored.
	 */
	public DirectivesImpl withDirective(Directive directive) {
		directives.put(directive.getName(), directive);
		return this;
	}

	/**
	 * Adds in argument order, so among directives sharing a name the last argument wins.
	 */
	public DirectivesImpl withDirectives(Directive... directives) {
		for (Directive directive : directives) {
			this.directives.put(directive.getName(), directive);
		}
		return this;
	}

	@Override
	public int size() {
		return directives.size();
	}

	@Override
	public Directive get(String key) {
		return directives.get(key);
	}

	@Override
	public Iterator<Directive> iterator() {
		return directives.values().iterator();
	}

	@Override
	public boolean contains(String key) {
		return directives.containsKey(key);
	}
}
