/*
 * Runs IntrospectionClient over real HTTP against IntrospectionServiceStub. startService starts it
 * on a free port with stubs/graph.json, and stopService stops it after the last test. The one
 * client built in startService is shared by every test. Each test sends one query and flattens the
 * answer through strings or arcs, so an assertion checks both the items and their order. The last
 * two tests build their own clients and servers.
 */
package com.dalvaza.consolidationapi.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.dalvaza.consolidationapi.client.answer.Arc;
import com.dalvaza.consolidationapi.client.answer.Arcs;
import com.dalvaza.consolidationapi.client.answer.Directive;
import com.dalvaza.consolidationapi.client.answer.Document;
import com.dalvaza.consolidationapi.client.answer.DocumentDetails;
import com.dalvaza.consolidationapi.client.answer.Part;
import com.dalvaza.consolidationapi.client.answer.Type;
import com.dalvaza.consolidationapi.client.answer.Vertex;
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
import com.sun.net.httpserver.HttpServer;

import consolidation.IntrospectionServiceStub;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Function;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Each request through ConsolidationClientFactory against the stand-in service serving
 * stubs/graph.json, then the error paths that IntrospectionClient documents.
 */
public class IntrospectionClientTest
{
    /**
     * The tests trace these arcs between these URIs: GUIDE includes INTRO and USAGE, MANUAL
     * includes USAGE and references doc:/images/missing.png, INTRO uses-style STYLE, and STYLE
     * references LOGO.
     */
    private static final String GUIDE = "doc:/books/guide.book";
    private static final String MANUAL = "doc:/books/manual.book";
    private static final String INTRO = "doc:/books/chapters/intro.xml";
    private static final String USAGE = "doc:/books/chapters/usage.xml";
    private static final String STYLE = "doc:/styles/base.xsl";
    private static final String LOGO = "doc:/images/logo.png";

    /**
     * Both fields are set once in startService and then only read by the tests.
     */
    private static IntrospectionServiceStub service;
    private static IntrospectionClient client;

    @BeforeClass
    public static void startService() throws IOException
    {
        // Port 0 lets the system choose a free port, which getPort reads back so the client can be
        // pointed at it.
        service = new IntrospectionServiceStub(new File("stubs/graph.json"), 0);
        client = ConsolidationClientFactory.createIntrospectionClient("localhost", String.valueOf(service.getPort()));
    }

    @AfterClass
    public static void stopService()
    {
        service.stop();
    }

    @Test
    public void listArcsFollowsArcsToTheGivenDepth() throws IntrospectionClientException
    {
        // Depth 2 crosses the arcs leaving GUIDE, then those leaving INTRO and USAGE. STYLE
        // references LOGO would need a third step, so it is not expected.
        Arcs arcs = client.listArcs(new ListArcsQuery().withUri(GUIDE).withMaxExplorationDepth(2));
        assertEquals(Arrays.asList(GUIDE + " includes " + INTRO, GUIDE + " includes " + USAGE,
            INTRO + " uses-style " + STYLE), arcs(arcs));
        List<Arc> found = new ArrayList<Arc>();
        arcs.forEach(found::add);
        // Index 2 is INTRO uses-style STYLE: its target is a known virtual stylesheet, and its
        // source is known but not virtual.
        Arc styled = found.get(2);
        assertEquals("stylesheet", styled.getTargetType());
        assertTrue(styled.targetExists() && styled.targetVirtual() && styled.sourceExists());
        assertFalse(styled.sourceVirtual());
    }

    @Test
    public void listOwnedArcsGivesTheArcsOfOneSource() throws IntrospectionClientException
    {
        // Only arcs whose source is MANUAL come back. The second one points at an unknown vertex,
        // so its target reads as not existing with a null type, while the source type is still
        // book.
        Arcs arcs = client.listOwnedArcs(new ListOwnedArcsQuery(MANUAL));
        assertEquals(Arrays.asList(MANUAL + " includes " + USAGE, MANUAL + " references doc:/images/missing.png"),
            arcs(arcs));
        List<Arc> found = new ArrayList<Arc>();
        arcs.forEach(found::add);
        assertFalse(found.get(1).targetExists());
        assertNull(found.get(1).getTargetType());
        assertEquals("book", found.get(1).getSourceType());
    }

    @Test
    public void listImpactedVerticesWalksBackwardsAndMatches() throws IntrospectionClientException
    {
        ListImpactedVerticesQuery query = new ListImpactedVerticesQuery().withUri(LOGO);
        // Walking backwards from LOGO reaches STYLE, then INTRO, then GUIDE. LOGO itself is left
        // out, and MANUAL is never reached because it includes USAGE, not INTRO.
        assertEquals(Arrays.asList(STYLE, INTRO, GUIDE), strings(client.listImpactedVertices(query), Vertex::getURI));
        // The Java literal yields the regex .*\.book, which only GUIDE of the three matches; the
        // same query object is reused with the expression added.
        query.setMatchingExpression("uri like '.*\\.book'");
        assertEquals(Arrays.asList(GUIDE), strings(client.listImpactedVertices(query), Vertex::getURI));
    }

    @Test
    public void listImpactedArcsKeepsArcsWhoseEndsMatch() throws IntrospectionClientException
    {
        ListImpactedArcsQuery query = new ListImpactedArcsQuery().withUri(LOGO);
        // The arcs come in the order the backward walk crosses them, each step one arc further
        // from LOGO.
        assertEquals(Arrays.asList(STYLE + " references " + LOGO, INTRO + " uses-style " + STYLE,
            GUIDE + " includes " + INTRO), arcs(client.listImpactedArcs(query)));
        // Both ends of an arc must match. STYLE references LOGO drops out because LOGO lies under
        // doc:/images/.
        query.setMatchingExpression("uri like 'doc:/(books|styles)/.*'");
        assertEquals(Arrays.asList(INTRO + " uses-style " + STYLE, GUIDE + " includes " + INTRO),
            arcs(client.listImpactedArcs(query)));
    }

    @Test
    public void getVerticesGivesTheKnownOnes() throws IntrospectionClientException
    {
        // The unknown URI is left out and the others keep the order they were asked in, so the
        // first vertex returned is STYLE.
        Vertices vertices = client.getVertices(new GetVerticesQuery().withUris(STYLE, "doc:/unknown", GUIDE));
        assertEquals(Arrays.asList(STYLE, GUIDE), strings(vertices, Vertex::getURI));
        Vertex style = vertices.iterator().next();
        assertEquals("stylesheet", style.getType());
        assertTrue(style.isVirtual());
    }

    @Test
    public void listVerticesFiltersByPrefixTypeAndLimit() throws IntrospectionClientException
    {
        // A vertex must start with the prefix and have one of the two types. The limit of 1 then
        // keeps only the first match, expected to be INTRO.
        ListVerticesQuery query = new ListVerticesQuery("doc:/books/", 1).withTypes("stylesheet", "chapter");
        assertEquals(Arrays.asList(INTRO), strings(client.listVertices(query), Vertex::getURI));
    }

    @Test
    public void listVertexTypesGivesEachTypeOnce() throws IntrospectionClientException
    {
        // The default query has an empty prefix and limit 0, so every vertex type counts. Each
        // type appears once, in the order its first vertex appears.
        assertEquals(Arrays.asList("book", "stylesheet", "chapter", "image"),
            strings(client.listVertexTypes(new ListTypesQuery()), Type::getName));
    }

    @Test
    public void listArcTypesFiltersByPrefix() throws IntrospectionClientException
    {
        // Of the arc types includes, references and uses-style, only uses-style starts with u.
        assertEquals(Arrays.asList("uses-style"), strings(client.listArcTypes(new ListTypesQuery("u")), Type::getName));
    }

    @Test
    public void listDocumentsFiltersByPrefixAndLimit() throws IntrospectionClientException
    {
        // Limit 2 keeps only the first two documents under doc:/books/, in the order the data
        // lists them.
        assertEquals(Arrays.asList(GUIDE, INTRO),
            strings(client.listDocuments(new ListDocumentsQuery("doc:/books/", 2)), Document::getURI));
    }

    @Test
    public void getDocumentGivesMetasDirectivesAndParts() throws IntrospectionClientException
    {
        DocumentDetails document = client.getDocument(new GetDocumentQuery(GUIDE));
        assertEquals(GUIDE, document.getURI());
        // Metas and directives are looked up by name, and their values keep the order given in the
        // data.
        assertEquals(Arrays.asList("Ann", "Bob"), document.getMetas().get("authors").getValues());
        assertEquals(2, document.getMetas().size());
        assertEquals(Arrays.asList("pdf", "html"), document.getDirectives().get("output").getValues());
        Part appendix = document.getParts().get("appendix");
        // A part's directives come back in order, here lang before numbering.
        assertEquals(Arrays.asList("lang", "numbering"), strings(appendix.getDirectives(), Directive::getName));
        assertTrue(document.getParts().contains("body"));
    }

    @Test
    public void noContentGivesNullAndOtherStatusesThrow() throws IntrospectionClientException
    {
        // Asking only for unknown URIs leaves the answer empty, which the client is expected to
        // give as null rather than an empty collection.
        assertNull(client.getVertices(new GetVerticesQuery().withUri("doc:/unknown")));
        try
        {
            // IntrospectionServiceStub parses only uri comparisons, so this expression gets a 400.
            // The client is expected to throw with the status line in the message.
            client.listImpactedArcs(new ListImpactedArcsQuery().withUri(LOGO)
                .withMatchingExpression("forward_scan_status == 'ready'"));
            fail();
        }
        catch (IntrospectionClientException e)
        {
            assertEquals("Request failed: 'HTTP/1.1 400 Bad Request'", e.getMessage());
        }
    }

    @Test
    public void unreachableServiceAndUnreadableBodyThrowWithTheirCause() throws IOException
    {
        int closedPort;
        // Opening and then closing a socket on port 0 leaves a port with no listener once the try
        // block ends, so connecting there fails.
        try (ServerSocket socket = new ServerSocket(0))
        {
            closedPort = socket.getLocalPort();
        }
        // This server answers every path with 200 and an 8-byte body that is not JSON. The failure
        // therefore comes from reading the answer, not from connecting.
        HttpServer notJson = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        notJson.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, 8);
            exchange.getResponseBody().write("not json".getBytes("UTF-8"));
            exchange.close();
        });
        notJson.start();
        try
        {
            // Both ports must make listDocuments throw IntrospectionClientException with an
            // IOException as its cause.
            for (int port : new int[] {closedPort, notJson.getAddress().getPort()})
            {
                try
                {
                    ConsolidationClientFactory.createIntrospectionClient("localhost", String.valueOf(port))
                        .listDocuments(new ListDocumentsQuery());
                    fail();
                }
                catch (IntrospectionClientException e)
                {
                    assertTrue(e.getCause() instanceof IOException);
                }
            }
        }
        finally
        {
            // Stopped in finally so that a failed assertion does not leave the server listening.
            notJson.stop(0);
        }
    }

    @Test(expected = NumberFormatException.class)
    public void nonNumericPortThrowsNumberFormatException()
    {
        // A non-numeric port is expected to fail with NumberFormatException when the client is
        // created, before any request.
        ConsolidationClientFactory.createIntrospectionClient("localhost", "http");
    }

    /**
     * Applies text to each item in iteration order, so an equality check on the result also checks
     * the order.
     */
    private static <T> List<String> strings(Iterable<T> answer, Function<? super T, String> text)
    {
        List<String> strings = new ArrayList<String>();
        answer.forEach(item -> strings.add(text.apply(item)));
        return strings;
    }

    /**
     * Renders each arc as source, type and target joined by single spaces, e.g.
     * "doc:/books/guide.book includes doc:/books/chapters/intro.xml", the form the expected lists
     * use.
     */
    private static List<String> arcs(Arcs arcs)
    {
        return strings(arcs, arc -> arc.getSource() + " " + arc.getType() + " " + arc.getTarget());
    }
}
