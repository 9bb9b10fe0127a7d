/*
 * Exposes a directive's name and its string values; Jackson deserializes it as DirectiveImpl.
 */
package com.dalvaza.consolidationapi.client.answer;

import com.dalvaza.consolidationapi.client.answerimpl.DirectiveImpl;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

@JsonDeserialize(as = DirectiveImpl.class)
public interface Directive
{
    String getName();

    Iterable<String> getValues();
}
