/*
 * Holds one arc of an answer: the source and target URIs, the type and two flags of each end, and
 * the arc's own type. Each field is set only through its setter and read back through the Arc
 * methods. A field whose setter is never called stays null, or false for a flag.
 */
package com.dalvaza.consolidationapi.client.answerimpl;

import com.dalvaza.consolidationapi.client.answer.Arc;

import java.io.Serializable;

/**
 * An arc and both of its ends. The flags sourceExists, sourceVirtual, targetExists and
 * targetVirtual have no bean getter, so Jackson fills them through their setters only.
 */
public class ArcImpl implements Arc, Serializable {

	private String source;

	private String sourceType;

	/**
	 * In the tests, an arc end that is not a known vertex reads as not existing and has a null
	 * type.
	 */
	private boolean sourceExists;

	private boolean sourceVirtual;

	private String target;

	private String targetType;

	private boolean targetExists;

	private boolean targetVirtual;

	private String type;

	@Override
	public String getSource() {
		return source;
	}

	public void setSource(String source) {
		this.source = source;
	}

	@Override
	public String getSourceType() {
		return sourceType;
	}

	public void setSourceType(String sourceType) {
		this.sourceType = sourceType;
	}

	@Override
	public boolean sourceExists() {
		return sourceExists;
	}

	public void setSourceExists(boolean sourceExists) {
		this.sourceExists = sourceExists;
	}

	@Override
	public boolean sourceVirtual() {
		return sourceVirtual;
	}

	public void setSourceVirtual(boolean sourceVirtual) {
		this.sourceVirtual = sourceVirtual;
	}

	@Override
	public String getTarget() {
		return target;
	}

	public void setTarget(String target) {
		this.target = target;
	}

	@Override
	public String getTargetType() {
		return targetType;
	}

	public void setTargetType(String targetType) {
		this.targetType = targetType;
	}

	@Override
	public boolean targetExists() {
		return targetExists;
	}

	public void setTargetExists(boolean targetExists) {
		this.targetExists = targetExists;
	}

	@Override
	public boolean targetVirtual() {
		return targetVirtual;
	}

	public void setTargetVirtual(boolean targetVirtual) {
		this.targetVirtual = targetVirtual;
	}

	@Override
	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}
}
