/*
 * Extends the base document, created empty or from a URI, with three name-keyed collections:
 * metas, directives and parts. Each starts as an empty instance, so the getters return non-null
 * collections until a setter replaces one.
 */
package com.dalvaza.consolidationapi.client.answerimpl;

import com.dalvaza.consolidationapi.client.answer.Directives;
import com.dalvaza.consolidationapi.client.answer.DocumentDetails;
import com.dalvaza.consolidationapi.client.answer.Metas;
import com.dalvaza.consolidationapi.client.answer.Parts;

import java.io.Serializable;

public class DocumentDetailsImpl extends DocumentImpl implements DocumentDetails, Serializable {

	private MetasImpl metas = new MetasImpl();

	private DirectivesImpl directives = new DirectivesImpl();

	private PartsImpl parts = new PartsImpl();

	public DocumentDetailsImpl() {
		super();
	}

	public DocumentDetailsImpl(String uri) {
		super(uri);
	}

	@Override
	public Metas getMetas() {
		return metas;
	}

	@Override
	public Directives getDirectives() {
		return directives;
	}

	@Override
	public Parts getParts() {
		return parts;
	}

	/**
	 * Unlike the collections' own setters, these three accept null, after which the matching
	 * getter returns null.
	 */
	public void setMetas(MetasImpl metas) {
		this.metas = metas;
	}

	public void setDirectives(DirectivesImpl directives) {
		this.directives = directives;
	}

	public void setParts(PartsImpl parts) {
		this.parts = parts;
	}
}
