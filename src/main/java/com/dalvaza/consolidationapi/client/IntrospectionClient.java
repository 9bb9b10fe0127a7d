package com.dalvaza.consolidationapi.client;

import com.dalvaza.consolidationapi.client.answer.Arcs;
import com.dalvaza.consolidationapi.client.answer.DocumentDetails;
import com.dalvaza.consolidationapi.client.answer.Documents;
import com.dalvaza.consolidationapi.client.answer.Types;
import com.dalvaza.consolidationapi.client.answer.Vertices;
import com.dalvaza.consolidationapi.client.query.GetDocumentQuery;
import com.dalvaza.consolidationapi.client.query.GetVerticesQuery;
import com.dalvaza.consolidationapi.client.query.ListArcsQuery;
import com.dalvaza.consolidationapi.client.query.ListDocumentsQuery;
import com.dalvaza.consolidationapi.client.query.ListImpactedArcsQuery;
import com.dalvaza.consolidationapi.client.query.ListImpactedVerticesQuery;
import com.dalvaza.consolidationapi.client.query.ListOwnedArcsQuery;
import com.dalvaza.consolidationapi.client.query.ListTypesQuery;
import com.dalvaza.consolidationapi.client.query.ListVerticesQuery;

/**
 * Every method maps to one HTTP GET in IntrospectionClientImpl. When the server answers 204 No
 * Content, a method returns null instead of an empty answer, so callers must check for null before
 * iterating. An unreachable server, any status other than 200 or 204, and a body that cannot be
 * read as JSON all surface as IntrospectionClientException, keeping the underlying exception as
 * cause where there is one. Several URIs in one query go out as repeated uri parameters, and a
 * null matching expression is left out of the request.
 */
public interface IntrospectionClient
{
    /**
     * The {@code listArcs} request lists arcs (<tt>uri, source, target, type</tt>).
     * 
     * @param listArcsQuery
     *            query.
     * @return arcs.
     */
    Arcs listArcs(ListArcsQuery listArcsQuery) throws IntrospectionClientException;

    /**
     * The {@code listOwnedArcs} request lists the arcs whose source document is the specified one
     * (<tt>uri, source, target, type</tt>).
     * 
     * @param listOwnedArcsQuery
     *            query.
     * @return arcs.
     */
    Arcs listOwnedArcs(ListOwnedArcsQuery listOwnedArcsQuery)
        throws IntrospectionClientException;

    /**
     * The {@code listImpactedVertices} request lists the vertices impacted by the given vertex. This
     * list can correspond either to the documents that must be consolidated again or to the
     * documents that should be highlighted in the results.
     * 
     * <p>
     * The vertices are the reached ones starting from the queried vertices and navigating in the
     * reverse side of the relations.
     * 
     * @param listImpactedVerticesQuery
     *            query.
     * @return the vertices impacted by the given vertex.
     * @see #listImpactedArcs
     */
    Vertices listImpactedVertices(ListImpactedVerticesQuery listImpactedVerticesQuery)
        throws IntrospectionClientException;

    /**
     * The {@code listImpactedArcs} request lists the arcs whose source and target vertices are
     * matching the given matching expression (<tt>uri, source, target, type</tt>). The list
     * includes the arcs that are impacting the given vertices (the ones whose target vertex is
     * reachable from the documents that are matching the matching expression).
     * 
     * <p>
     * Both the source and target vertices of an arc, must match the given matching expression for
     * the arc to be impacted. If none of them are matching the given expression, then the matching
     * algorithm tries to match the first ancestor document. For the source vertex, the ancestor
     * document is the first resource document in-between the matching ancestor documents and the
     * source vertex.
     * 
     * <p>
     * The matching expression is used to match documents. The available fields are <tt>uri</tt>,
     * <tt>forward_scan_status</tt> and <tt>backward_scan_status</tt>.
     * 
     * <p>
     * The syntax of the expression in Extended Backus-Naur Form:
     * 
     * <pre>
     *         &lt;OPERATION&gt; = "==" | "!=" | "=?" | "in" | "like"
     *  &lt;COMPARISON_SINGLE&gt; = &lt;ID&gt; &lt;OPERATION&gt; &lt;STRING&gt;
     *  &lt;COMPARISON_ARRAY&gt;  = &lt;ID&gt;  ("in" | "=?")  "[" &lt;STRING&gt; ("," &lt;STRING&gt;)* "]"
     *      &lt;COMPARISON&gt;&lt;/ID&gt; = &lt;COMPARISON_SINGLE&gt; | &lt;COMPARISON_ARRAY&gt;
     *      &lt;LOGICAL&gt;&lt;/ID&gt; = &lt;AND&gt; | &lt;OR&gt; | &lt;NOT&gt;
     *    &lt;EXPRESSION&gt; = (&lt;COMPARISON&gt; (&lt;LOGICAL&gt; &lt;COMPARISON&gt;)*)?
     * &lt;PARENTHESE_EXPR&gt; = "(" &lt;EXPRESSION&gt; ")"
     *        &lt;ATOMIC&gt; = &lt;COMPARISON&gt; | &lt;PARENTHESE_EXPR&gt;
     *        &lt;NOT_EXPR&gt; = ("!" | &lt;NOT&gt;) &lt;ATOMIC&gt;
     *        &lt;AND_EXPR&gt; = &lt;NOT_EXPR&gt; | &lt;ATOMIC&gt; ((&lt;AND&gt;|"&&") &lt;AND_EXPR&gt;)*
     *         &lt;OR_EXPR&gt; = &lt;AND_EXPR&gt; | &lt;NOT_EXPR&gt; | &lt;ATOMIC&gt; ((&lt;OR&gt;|"||") &lt;OR_EXPR&gt;)*
     *         
     *               &lt;AND&gt; = "and" | "AND"
     *                &lt;OR&gt; = "or"  | "OR"
     *               &lt;NOT&gt; = "not" | "NOT"
     *                &lt;ID&gt; = ("uri" | "forward_scan_status" | "backward_scan_status")
     *            &lt;STRING&gt; = (&lt;QUOTED_STRING&gt; | &lt;NO_SPACE_STRING&gt;)
     *   &lt;QUOTED_STRING&gt; = "'" (~[ "'" ])* "'"
     * &lt;NO_SPACE_STRING&gt; = (~[ " ", "(", ")", "!", "&", "?", ",", "[", "]", "=" ])+
     * </pre>
     * 
     * For instance, the following expression matches the vertices whose <tt>uri</tt> matches
     * <tt>http://domain/documents/.*\.book</tt> and whose <tt>forward_scan_status</tt> is either
     * <tt>pending</tt> or <tt>ready</tt> or <tt>error</tt> and whose <tt>backward_scan_status</tt>
     * is <tt>ready</tt>":
     * 
     * <pre>
     * (uri like 'http://domain/documents/.*\.book') && forward_scan_status in ['pending', 'ready', 'error'] and (backward_scan_status =? 'ready')
     * </pre>
     * 
     * @param listImpactedArcsQuery
     *            query.
     * @return the arcs impacting the given vertices.
     * @see #listImpactedVertices
     */
    Arcs listImpactedArcs(ListImpactedArcsQuery listImpactedArcsQuery)
        throws IntrospectionClientException;

    /**
     * The {@code getVertices} request gets information about some vertices
     * (<tt>uri, type, exists, virtual</tt>).
     * 
     * @param getVerticesQuery
     *            query.
     * @return the vertices information.
     */
    Vertices getVertices(GetVerticesQuery getVerticesQuery) throws IntrospectionClientException;

    /**
     * The {@code listVertices} request list some vertices (<tt>uri, type, exists, virtual</tt>).
     * 
     * @param listVerticesQuery
     *            query
     * @return the vertices.
     */
    Vertices listVertices(ListVerticesQuery listVerticesQuery) throws IntrospectionClientException;

    /**
     * The {@code listVertexTypes} request lists the vertex types known to
     * the system.
     * 
     * @param listTypesQuery
     *            query
     * @return the vertex types.
     */
    Types listVertexTypes(ListTypesQuery listTypesQuery) throws IntrospectionClientException;

    /**
     * The {@code listArcTypes} request lists the arc types known to the
     * system.
     * 
     * @param listTypesQuery
     *            query
     * @return the arc types
     */
    Types listArcTypes(ListTypesQuery listTypesQuery) throws IntrospectionClientException;

    /**
     * The {@code listDocuments} request lists documents (<tt>uri</tt>).
     * 
     * @param listDocumentsQuery
     *            query
     * @return documents
     */
    Documents listDocuments(ListDocumentsQuery listDocumentsQuery) throws IntrospectionClientException;

    /**
     * The {@code getDocument} request gets the details of a document
     * (<tt>uri, parts, directives, metas</tt>).
     * 
     * @param getDocumentQuery
     *            query
     * @return details of the document.
     */
    DocumentDetails getDocument(GetDocumentQuery getDocumentQuery)
        throws IntrospectionClientException;

}
