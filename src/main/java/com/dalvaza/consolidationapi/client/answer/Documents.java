/*
 * Iterable collection of answered documents with their count, deserialized by Jackson as
 * DocumentsImpl.
 */
package com.dalvaza.consolidationapi.client.answer;

import com.dalvaza.consolidationapi.client.answerimpl.DocumentsImpl;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

@JsonDeserialize(as = DocumentsImpl.class)
public interface Documents extends Iterable<Document>
{
    int size();
}
