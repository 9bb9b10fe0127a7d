/*
 * Exposes one part's name and the directives attached to it; Jackson builds it as PartImpl.
 */
package com.dalvaza.consolidationapi.client.answer;

import com.dalvaza.consolidationapi.client.answerimpl.PartImpl;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

@JsonDeserialize(as = PartImpl.class)
public interface Part
{
    String getName();

    Iterable<Directive> getDirectives();
}
