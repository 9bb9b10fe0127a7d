/*
 * Exposes one meta entry's name and its string values; Jackson builds it as MetaImpl.
 */
package com.dalvaza.consolidationapi.client.answer;

import com.dalvaza.consolidationapi.client.answerimpl.MetaImpl;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

@JsonDeserialize(as = MetaImpl.class)
public interface Meta 
{
    String getName();

    Iterable<String> getValues();
}
