/*
 * Exposes one answered vertex's URI, type and virtual flag; Jackson deserializes it into
 * VertexImpl.
 */
package com.dalvaza.consolidationapi.client.answer;

import com.dalvaza.consolidationapi.client.answerimpl.VertexImpl;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

/**
 * Answered vertex.
 */
@JsonDeserialize(as = VertexImpl.class)
public interface Vertex
{
    String getURI();

    String getType();

    boolean isVirtual();
}
