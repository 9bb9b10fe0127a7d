/*
 * Holds one type name of a vertex or arc type answer; it stays null until setName is called.
 */
package com.dalvaza.consolidationapi.client.answerimpl;

import com.dalvaza.consolidationapi.client.answer.Type;

import java.io.Serializable;

public class TypeImpl implements Type, Serializable {

	private String name;

	@Override
	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
