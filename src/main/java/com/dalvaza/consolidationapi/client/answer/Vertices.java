package com.dalvaza.consolidationapi.client.answer;

import com.dalvaza.consolidationapi.client.answerimpl.VerticesImpl;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

/**
 * Answered Vertices.
 * 
 */
@JsonDeserialize(as = VerticesImpl.class)
public interface Vertices extends Iterable<Vertex>
{
    /**
     * The number of vertices which are returned.
     * 
     * @return The number of vertices.
     */
    int size();
}
