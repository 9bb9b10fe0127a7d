/*
 * A named part holding an ordered list of directives, filled through the chained with-methods.
 * Unlike the name-keyed directives collection, this list keeps duplicates and insertion order, and
 * getDirectives exposes the live list as an Iterable.
 */
package com.dalvaza.consolidationapi.client.answerimpl;

import com.dalvaza.consolidationapi.client.answer.Directive;
import com.dalvaza.consolidationapi.client.answer.Part;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PartImpl implements Part, Serializable {

	private String name;

	private List<Directive> directives = new ArrayList<Directive>();

	/**
	 * Leaves name null until setName is called; a name-keyed parts map would then file this part
	 * under a null key.
	 */
	public PartImpl() {
	}

	public PartImpl(String name) {
		this.name = name;
	}

	@Override
	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	/**
	 * Stores the given list itself, not a copy.
	 */
	public void setDirectives(List<Directive> directives) {
		if (directives == null) {
			throw new NullPointerException("directives can't be null");
		}
		this.directives = directives;
	}

	public PartImpl withDirective(Directive directive) {
		directives.add(directive);
		return this;
	}

	public PartImpl withDirectives(Directive... directives) {
		for (Directive directive : directives) {
			this.directives.add(directive);
		}
		return this;
	}

	@Override
	public Iterable<Directive> getDirectives() {
		return directives;
	}
}
