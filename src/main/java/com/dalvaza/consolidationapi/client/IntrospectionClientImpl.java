/*
 * Implements the introspection client as plain HTTP GET calls to the consolidation process. Each
 * public method turns its query object into name/value pairs, repeating a name such as uri once
 * per value. It hands them, with a service name and an answer class, to executeRequest.
 * executeRequest builds the URL from the fixed scheme, host, port and base path, runs it on one
 * lazily created HttpClient shared by all calls, and maps the JSON body onto the answer type
 * through Jackson. I/O, URI, status and parsing failures surface as IntrospectionClientException,
 * and a 204 reply yields null.
 */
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
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.utils.URIBuilder;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.message.BasicNameValuePair;

class IntrospectionClientImpl implements IntrospectionClient
{
    /**
     * The constructor always sets this to http, so every request URL uses that scheme.
     */
    private final String protocol;
    /**
     * Ends in a slash so executeRequest can append a service name directly, giving for example
     * /introspection/api/list_arcs.
     */
    private final String basePath;
    private final String host;
    private final int port;
    /**
     * Created on first use by getClient; volatile so that the double-checked lock there publishes
     * a fully built client to other threads.
     */
    private volatile HttpClient client;

    /**
     * The port arrives as text and is parsed here, so a non-numeric value fails with
     * NumberFormatException at construction rather than on the first request.
     */
    public IntrospectionClientImpl(String host, String port)
    {
        this.protocol = "http";
        this.host = host;
        this.port = Integer.parseInt(port);
        this.basePath = "/introspection/api/";
    }

    @Override
    public Arcs listArcs(ListArcsQuery query) throws IntrospectionClientException
    {
        List<NameValuePair> queryParameters = new ArrayList<NameValuePair>();
        // Each URI becomes its own uri pair, so URIs a and b with a depth of 3 yield
        // list_arcs?uri=a&uri=b&limit=3.
        for (String uri : query.getUris())
        {
            queryParameters.add(new BasicNameValuePair("uri", uri));
        }
        queryParameters.add(new BasicNameValuePair("limit", String.valueOf(query.getMaxExplorationDepth())));

        return executeRequest("list_arcs", queryParameters.toArray(new NameValuePair[0]), Arcs.class);
    }

    @Override
    public Arcs listOwnedArcs(ListOwnedArcsQuery query) throws IntrospectionClientException
    {
        List<NameValuePair> queryParameters = new ArrayList<NameValuePair>();
        queryParameters.add(new BasicNameValuePair("uri", query.getUri()));

        return executeRequest("list_owned_arcs", queryParameters.toArray(new NameValuePair[0]), Arcs.class);
    }

    @Override
    public Vertices listImpactedVertices(ListImpactedVerticesQuery query)
        throws IntrospectionClientException
    {
        List<NameValuePair> queryParameters = new ArrayList<NameValuePair>();
        for (String uri : query.getUris())
        {
            queryParameters.add(new BasicNameValuePair("uri", uri));
        }
        // The matching_expression pair is only added when an expression is set, so a null
        // expression leaves the parameter out of the URL instead of sending an empty value.
        if (query.getMatchingExpression() != null)
        {
            queryParameters.add(new BasicNameValuePair("matching_expression", query.getMatchingExpression()));
        }

        return executeRequest("list_impacted_vertices", queryParameters.toArray(new NameValuePair[0]), Vertices.class);
    }

    @Override
    public Arcs listImpactedArcs(ListImpactedArcsQuery query) throws IntrospectionClientException
    {
        List<NameValuePair> queryParameters = new ArrayList<NameValuePair>();
        for (String uri : query.getUris())
        {
            queryParameters.add(new BasicNameValuePair("uri", uri));
        }
        // As in listImpactedVertices, a null matching expression omits the parameter altogether.
        if (query.getMatchingExpression() != null)
        {
            queryParameters.add(new BasicNameValuePair("matching_expression", query.getMatchingExpression()));
        }

        return executeRequest("list_impacted_arcs", queryParameters.toArray(new NameValuePair[0]), Arcs.class);
    }

    @Override
    public Vertices getVertices(GetVerticesQuery query) throws IntrospectionClientException
    {
        List<NameValuePair> queryParameters = new ArrayList<NameValuePair>();
        for (String uri : query.getUris())
        {
            queryParameters.add(new BasicNameValuePair("uri", uri));
        }

        return executeRequest("get_vertices", queryParameters.toArray(new NameValuePair[0]), Vertices.class);
    }

    @Override
    public Vertices listVertices(ListVerticesQuery query) throws IntrospectionClientException
    {
        List<NameValuePair> queryParameters = new ArrayList<NameValuePair>();
        queryParameters.add(new BasicNameValuePair("prefix", String.valueOf(query.getPrefix())));
        queryParameters.add(new BasicNameValuePair("limit", String.valueOf(query.getLimit())));
        // Types are optional; when present each is sent as a separate pair after prefix and limit,
        // so types v1 and v2 give type=v1&type=v2.
        if (query.getTypes() != null)
        {
            for (String type : query.getTypes())
            {
                queryParameters.add(new BasicNameValuePair("type", type));
            }
        }

        return executeRequest("list_vertices", queryParameters.toArray(new NameValuePair[0]), Vertices.class);

    }

    @Override
    public Types listVertexTypes(ListTypesQuery query) throws IntrospectionClientException
    {
        List<NameValuePair> queryParameters = new ArrayList<NameValuePair>();
        // Vertex types, arc types and documents share this prefix-and-limit shape and differ only
        // in service name and answer class.
        queryParameters.add(new BasicNameValuePair("prefix", String.valueOf(query.getPrefix())));
        queryParameters.add(new BasicNameValuePair("limit", String.valueOf(query.getLimit())));

        return executeRequest("list_vertex_types", queryParameters.toArray(new NameValuePair[0]), Types.class);
    }

    @Override
    public Types listArcTypes(ListTypesQuery query) throws IntrospectionClientException
    {
        List<NameValuePair> queryParameters = new ArrayList<NameValuePair>();
        queryParameters.add(new BasicNameValuePair("prefix", String.valueOf(query.getPrefix())));
        queryParameters.add(new BasicNameValuePair("limit", String.valueOf(query.getLimit())));

        return executeRequest("list_arc_types", queryParameters.toArray(new NameValuePair[0]), Types.class);
    }
    
    @Override
    public Documents listDocuments(ListDocumentsQuery query) throws IntrospectionClientException
    {
        List<NameValuePair> queryParameters = new ArrayList<NameValuePair>();
        queryParameters.add(new BasicNameValuePair("prefix", String.valueOf(query.getPrefix())));
        queryParameters.add(new BasicNameValuePair("limit", String.valueOf(query.getLimit())));

        return executeRequest("list_documents", queryParameters.toArray(new NameValuePair[0]), Documents.class);
    }

    @Override
    public DocumentDetails getDocument(GetDocumentQuery query) throws IntrospectionClientException
    {
        List<NameValuePair> queryParameters = new ArrayList<NameValuePair>();
        queryParameters.add(new BasicNameValuePair("uri", String.valueOf(query.getUri())));

        return executeRequest("get_document", queryParameters.toArray(new NameValuePair[0]), DocumentDetails.class);
    }
    /**
     * Executes a request with the given query parameters.
     * 
     * @param path
     *            The path of the service, relative to the base path (/introspection/api/).
     *            <br />
     *            e.g.: "list_arcs"
     * @param queryParameters
     *            The query parameters of the request. <br/>
     *            e.g.: new NameValuePair[] { new BasicNameValuePair("uri", "uriValue"), new
     *            BasicNameValuePair("another_parameter", "another_value") }
     * @param klass
     *            The class which will be returned and which is able to deserialize the arriving
     *            JSON stream. <br/>
     *            e.g.: <tt>Arcs.class</tt>
     * @return An instance of the received object of the given class. May be null.
     * @throws IntrospectionClientException
     *             when an error occurred.
     * @see Vertices
     */
    private <T> T executeRequest(String path, NameValuePair[] queryParameters, Class<T> klass)
        throws IntrospectionClientException
    {
        // Declared outside the try so the finally block can release its connection whether the
        // call returns, throws on status, or fails while parsing.
        HttpGet method = null;

        try
        {
            // URIBuilder encodes each parameter in UTF-8 and keeps repeated names as separate
            // pairs in list order.
            URI uri =
                new URIBuilder().setScheme(protocol).setHost(host).setPort(port)
                    .setPath(basePath + path).setCharset(Charset.forName("UTF-8"))
                    .setParameters(queryParameters).build();
            method = new HttpGet(uri);

            // The same shared client serves every request; getClient creates it on the first call.
            HttpResponse response = getClient().execute(method);
            int statusCode = response.getStatusLine().getStatusCode();
            // 200 is the only status that leads to parsing; 204 returns null, which the public
            // methods pass back unchanged, and any other status, such as 404 or 500, throws with
            // the status line in the message.
            if (statusCode != HttpStatus.SC_OK)
            {
                if (statusCode == HttpStatus.SC_NO_CONTENT)
                {
                    return null;
                }
                throw new IntrospectionClientException("Request failed: '"
                    + response.getStatusLine() + "'");
            }

            // A new ObjectMapper is built per request; the @JsonDeserialize annotation on the
            // answer interface tells it which implementation class to instantiate.
            ObjectMapper mapper = new ObjectMapper();
            try
            {
                // The body stream is read fully here, before the finally block releases the
                // connection.
                return mapper.readValue(response.getEntity().getContent(), klass);
            }
            catch (Exception e)
            {
                // Any deserialization problem, including a JSON shape that does not fit the answer
                // class, is wrapped with its message and cause.
                throw new IntrospectionClientException(e.getMessage(), e);
            }
        }
        catch (IOException | URISyntaxException e)
        {
            // Connection and I/O errors from execute, and a host or path rejected by build, are
            // wrapped the same way; the exception thrown for a bad status is not an IOException
            // and passes through unchanged.
            throw new IntrospectionClientException(e.getMessage(), e);
        }
        finally
        {
            // method is still null only when building the URI failed, in which case no connection
            // was opened.
            if (method != null)
            {
                // Releasing returns the connection to the client's pool so later requests through
                // the shared client can reuse it.
                method.releaseConnection();
            }
        }
    }

    /**
     * Lazily creates the single HttpClient with double-checked locking: the unlocked first test
     * skips the lock once the client exists, and the second test inside the lock stops two threads
     * that both saw null from each creating one.
     */
    private HttpClient getClient()
    {
        if (client == null)
        {
            synchronized (this)
            {
                if (client == null)
                {
                    client = HttpClients.createDefault();
                }
            }
        }

        return client;
    }
}
