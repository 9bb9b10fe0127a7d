package com.dalvaza.consolidationapi.client.answerimpl;

import com.dalvaza.consolidationapi.client.answer.Directive;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A named directive with its values, in the order they were given; the values list is never null.
 */
public class DirectiveImpl implements Directive, Serializable {

	private String name;

	private List<String> values = new ArrayList<String>();

	@Override
	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	@Override
	public Iterable<String> getValues() {
		return values;
	}

	public void setValues(List<String> values) {
		if (values == null) {
			throw new NullPointerException("values can't be null");
		}
		this.values = values;
	}
}
