/*
 * Iterable collection of a document's parts with a count and lookup by name, deserialized by
 * Jackson as PartsImpl.
 */
package com.dalvaza.consolidationapi.client.answer;

import com.dalvaza.consolidationapi.client.answerimpl.PartsImpl;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

@JsonDeserialize(as = PartsImpl.class)
public interface Parts extends Iterable<Part>
{
    int size();

    boolean contains(String name);

    Part get(String name);
}
