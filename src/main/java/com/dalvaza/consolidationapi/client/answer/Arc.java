/*
 * Describes one answered arc: its type, plus the URI, type, existence and virtual flags of both
 * source and target; Jackson builds it as ArcImpl.
 */
package com.dalvaza.consolidationapi.client.answer;

import com.dalvaza.consolidationapi.client.answerimpl.ArcImpl;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

/**
 * Answered arc.
 */
@JsonDeserialize(as = ArcImpl.class)
public interface Arc
{
    String getSource();

    String getSourceType();

    boolean sourceExists();

    boolean sourceVirtual();

    String getTarget();

    String getTargetType();

    boolean targetExists();

    boolean targetVirtual();

    String getType();
}
