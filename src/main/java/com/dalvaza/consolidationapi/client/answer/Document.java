/*
 * Exposes a document's URI; Jackson deserializes it as DocumentImpl, and DocumentDetails extends
 * it.
 */
package com.dalvaza.consolidationapi.client.answer;

import com.dalvaza.consolidationapi.client.answerimpl.DocumentImpl;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

@JsonDeserialize(as = DocumentImpl.class)
public interface Document
{
    String getURI();
}
