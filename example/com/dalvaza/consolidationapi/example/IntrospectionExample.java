/*
 * Sends three requests in a row to the service at args[0] and args[1]. The first asks for the
 * document list. The second asks for the metas, directives and per-part directives of the document
 * args[2]. The third asks for the vertices impacted by that same URI. Only the two list answers
 * are checked for null. A missing argument stops the run with ArrayIndexOutOfBoundsException, and
 * any IntrospectionClientException leaves main uncaught.
 */
package com.dalvaza.consolidationapi.example;

import com.dalvaza.consolidationapi.client.ConsolidationClientFactory;
import com.dalvaza.consolidationapi.client.IntrospectionClient;
import com.dalvaza.consolidationapi.client.IntrospectionClientException;
import com.dalvaza.consolidationapi.client.answer.Directive;
import com.dalvaza.consolidationapi.client.answer.Document;
import com.dalvaza.consolidationapi.client.answer.DocumentDetails;
import com.dalvaza.consolidationapi.client.answer.Documents;
import com.dalvaza.consolidationapi.client.answer.Meta;
import com.dalvaza.consolidationapi.client.answer.Part;
import com.dalvaza.consolidationapi.client.answer.Vertex;
import com.dalvaza.consolidationapi.client.answer.Vertices;
import com.dalvaza.consolidationapi.client.query.GetDocumentQuery;
import com.dalvaza.consolidationapi.client.query.ListDocumentsQuery;
import com.dalvaza.consolidationapi.client.query.ListImpactedVerticesQuery;

/**
 * Shows how a caller uses the library: lists the documents, then prints one document's details
 * and the vertices that it impacts.
 * 
 * Arguments: host, port and the uri of a document.
 */
public class IntrospectionExample
{
    public static void main(String[] args) throws IntrospectionClientException
    {
        // The port goes in as a string; the tests expect a non-numeric one to fail here with
        // NumberFormatException, before any request is sent.
        IntrospectionClient client = ConsolidationClientFactory.createIntrospectionClient(args[0], args[1]);

        // Every answer is null when the service has nothing to return (204 No Content).
        Documents documents = client.listDocuments(new ListDocumentsQuery());
        // new ListDocumentsQuery() holds an empty prefix and a limit of 0, the same defaults the
        // test for vertex types relies on to get every entry.
        if (documents == null)
        {
            System.out.println("no documents");
        }
        else
        {
            System.out.println("documents:");
            for (Document document : documents)
            {
                System.out.println("  " + document.getURI());
            }
        }

        DocumentDetails details = client.getDocument(new GetDocumentQuery(args[2]));
        System.out.println("document " + details.getURI() + ":");
        for (Meta meta : details.getMetas())
        {
            System.out.println("  meta " + meta.getName() + " = " + meta.getValues());
        }
        for (Directive directive : details.getDirectives())
        {
            System.out.println("  directive " + directive.getName() + " = " + directive.getValues());
        }
        // Each directive of a part gets its own line with the part's name in front, so a part
        // without directives prints nothing at all.
        for (Part part : details.getParts())
        {
            for (Directive directive : part.getDirectives())
            {
                System.out.println("  part " + part.getName() + ": " + directive.getName() + " = " + directive.getValues());
            }
        }

        // Only the uri is set on this query; with no matching expression, nothing narrows the
        // impacted vertices beyond the walk itself.
        Vertices impacted = client.listImpactedVertices(new ListImpactedVerticesQuery().withUri(args[2]));
        if (impacted == null)
        {
            System.out.println("no impacted vertices");
        }
        else
        {
            System.out.println("impacted vertices:");
            for (Vertex vertex : impacted)
            {
                System.out.println("  " + vertex.getURI() + " (" + vertex.getType() + ")");
            }
        }
    }
}
