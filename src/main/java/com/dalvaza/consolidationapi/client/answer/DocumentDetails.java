/*
 * Adds a document's metas, directives and parts to its URI; getDocument answers are deserialized
 * into DocumentDetailsImpl by Jackson.
 */
package com.dalvaza.consolidationapi.client.answer;

import com.dalvaza.consolidationapi.client.answerimpl.DocumentDetailsImpl;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

@JsonDeserialize(as = DocumentDetailsImpl.class)
public interface DocumentDetails extends Document
{
    Metas getMetas();

    Directives getDirectives();

    Parts getParts();
}
