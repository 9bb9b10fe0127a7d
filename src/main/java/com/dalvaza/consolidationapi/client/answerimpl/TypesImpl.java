/*
 * Wraps the list of types of a type answer. size and iterator delegate to the list last passed to
 * setTypes, kept by reference, so later changes to that list show through.
 */
package com.dalvaza.consolidationapi.client.answerimpl;

import com.dalvaza.consolidationapi.client.answer.Type;
import com.dalvaza.consolidationapi.client.answer.Types;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The collection behind this class is never null: the setter refuses null.
 */
public class TypesImpl implements Types, Serializable {

	/**
	 * Empty until set, giving size 0.
	 */
	private List<Type> types = new ArrayList<Type>();

	public List<Type> getTypes() {
		return types;
	}

	public void setTypes(List<Type> types) {
		if (types == null) {
			throw new NullPointerException("types can't be null");
		}
		this.types = types;
	}

	@Override
	public int size() {
		return types.size();
	}

	@Override
	public Iterator<Type> iterator() {
		return types.iterator();
	}
}
