/*
 * Iterable collection of a document's metas with a count and lookup by name, deserialized by
 * Jackson as MetasImpl.
 */
package com.dalvaza.consolidationapi.client.answer;

import com.dalvaza.consolidationapi.client.answerimpl.MetasImpl;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

@JsonDeserialize(as = MetasImpl.class)
public interface Metas extends Iterable<Meta>
{
    int size();

    boolean contains(String name);

    Meta get(String name);
}
