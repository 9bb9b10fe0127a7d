package com.dalvaza.consolidationapi.client.answer;

import com.dalvaza.consolidationapi.client.answerimpl.TypesImpl;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

/**
 * Answered types.
 * 
 */
@JsonDeserialize(as = TypesImpl.class)
public interface Types extends Iterable<Type>
{
    /**
     * The number of types that are returned.
     * 
     * @return The number of returned types.
     */
    int size();
}
