package com.dalvaza.consolidationapi.client.answer;

import com.dalvaza.consolidationapi.client.answerimpl.ArcsImpl;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

/**
 * Answered Arcs.
 * 
 */
@JsonDeserialize(as = ArcsImpl.class)
public interface Arcs extends Iterable<Arc>
{
    /**
     * The number of arcs which are returned.
     * 
     * @return The number of arcs.
     */
    int size();
}
