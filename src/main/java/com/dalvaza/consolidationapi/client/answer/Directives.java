/*
 * Iterable collection of directives with a count, a name-based presence check and lookup, built by
 * Jackson as DirectivesImpl.
 */
package com.dalvaza.consolidationapi.client.answer;

import com.dalvaza.consolidationapi.client.answerimpl.DirectivesImpl;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

@JsonDeserialize(as = DirectivesImpl.class)
public interface Directives extends Iterable<Directive>
{
    int size();

    boolean contains(String name);

    Directive get(String name);
}
