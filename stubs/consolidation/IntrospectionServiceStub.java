/*
 * Stand-in for the introspection web service of the Solution Consolidation process, which can't be
 * had here. It is not that service: it serves the graph of a JSON file (vertices, arcs and
 * documents) on localhost, computes each answer from that data and the request's parameters, and
 * writes it in the JSON shapes that the client's answer classes read. Its matching expressions are
 * a single comparison on uri only: "uri like '<regex>'" or "uri == '<value>'".
 */
package consolidation;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

public class IntrospectionServiceStub
{
    private static final String BASE_PATH = "/introspection/api/";

    private static final Pattern EXPRESSION = Pattern.compile("\\s*uri\\s+(like|==)\\s+'([^']*)'\\s*");

    private final ObjectMapper mapper = new ObjectMapper();
    private final List<JsonNode> vertices = new ArrayList<JsonNode>();
    private final List<JsonNode> arcs = new ArrayList<JsonNode>();
    private final Map<String, JsonNode> vertexByUri = new HashMap<String, JsonNode>();
    private final Map<String, JsonNode> documentByUri = new LinkedHashMap<String, JsonNode>();
    private final HttpServer server;

    /**
     * Reads the graph of the data file and serves it on localhost at the given port (0: a free
     * one) until stopped.
     */
    public IntrospectionServiceStub(File data, int port) throws IOException
    {
        JsonNode graph = mapper.readTree(data);
        graph.path("vertices").forEach(vertices::add);
        graph.path("arcs").forEach(arcs::add);
        for (JsonNode vertex : vertices)
        {
            vertexByUri.put(vertex.path("uri").asText(), vertex);
        }
        for (JsonNode document : graph.path("documents"))
        {
            documentByUri.put(document.path("uri").asText(), document);
        }
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext(BASE_PATH, this::handle);
        server.start();
    }

    public int getPort()
    {
        return server.getAddress().getPort();
    }

    public void stop()
    {
        server.stop(0);
    }

    /**
     * Arguments: the data file and the port.
     */
    public static void main(String[] args) throws IOException
    {
        IntrospectionServiceStub stub = new IntrospectionServiceStub(new File(args[0]), Integer.parseInt(args[1]));
        System.out.println("Introspection stand-in serving " + args[0] + " at http://localhost:"
            + stub.getPort() + BASE_PATH + " until stopped");
    }

    /**
     * 200 with the answer, 204 for an empty list, 404 for an unknown request or document, 400 for
     * a missing or malformed parameter or an unsupported expression.
     */
    private void handle(HttpExchange exchange) throws IOException
    {
        int status;
        byte[] body;
        try
        {
            URI uri = exchange.getRequestURI();
            Object answer = answer(uri.getPath().substring(BASE_PATH.length()), parameters(uri.getRawQuery()));
            status = answer == null ? 204 : 200;
            body = answer == null ? new byte[0] : mapper.writeValueAsBytes(answer);
        }
        catch (NoSuchElementException e)
        {
            status = 404;
            body = e.getMessage().getBytes(StandardCharsets.UTF_8);
        }
        catch (IllegalArgumentException e)
        {
            status = 400;
            body = String.valueOf(e.getMessage()).getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", status == 200 ? "application/json" : "text/plain");
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }

    private Object answer(String request, Map<String, List<String>> parameters)
    {
        List<String> uris = all(parameters, "uri");
        switch (request)
        {
            case "list_arcs":
                int depth = Integer.parseInt(one(parameters, "limit"));
                return listed("arcs", arcs(walk(uris, true, depth)));
            case "list_owned_arcs":
                String source = one(parameters, "uri");
                return listed("arcs", arcs(arcs.stream().filter(arc -> source.equals(end(arc, true)))
                    .collect(Collectors.toList())));
            case "list_impacted_vertices":
            {
                Predicate<String> matches = matcher(all(parameters, "matching_expression"));
                return listed("vertices", walk(uris, false, -1).stream().map(arc -> end(arc, true)).distinct()
                    .filter(uri -> !uris.contains(uri) && matches.test(uri))
                    .map(this::vertex).collect(Collectors.toList()));
            }
            case "list_impacted_arcs":
            {
                Predicate<String> matches = matcher(all(parameters, "matching_expression"));
                List<JsonNode> crossed = walk(uris, false, -1);
                return listed("arcs", arcs(crossed.stream()
                    .filter(arc -> matches.test(end(arc, true)) && matches.test(end(arc, false)))
                    .collect(Collectors.toList())));
            }
            case "get_vertices":
                return listed("vertices", uris.stream().filter(vertexByUri::containsKey).map(this::vertex)
                    .collect(Collectors.toList()));
            case "list_vertices":
            {
                String prefix = one(parameters, "prefix");
                List<String> types = all(parameters, "type");
                return listed("vertices", limited(vertices.stream()
                    .filter(v -> v.path("uri").asText().startsWith(prefix)
                        && (types.isEmpty() || types.contains(v.path("type").asText())))
                    .map(v -> vertex(v.path("uri").asText())).collect(Collectors.toList()), parameters));
            }
            case "list_vertex_types":
                return types(vertices, parameters);
            case "list_arc_types":
                return types(arcs, parameters);
            case "list_documents":
            {
                String prefix = one(parameters, "prefix");
                return listed("documents", limited(documentByUri.keySet().stream().filter(uri -> uri.startsWith(prefix))
                    .map(uri -> Collections.singletonMap("uri", uri)).collect(Collectors.toList()), parameters));
            }
            case "get_document":
                return document(one(parameters, "uri"));
            default:
                throw new NoSuchElementException("unknown request: " + request);
        }
    }

    /**
     * The arcs crossed walking from the given vertices, from source to target when forward, else
     * backwards, at most depth steps (negative: until nothing new is reached). A vertex is walked
     * from once.
     */
    private List<JsonNode> walk(Collection<String> from, boolean forward, int depth)
    {
        List<JsonNode> crossed = new ArrayList<JsonNode>();
        Set<String> reached = new LinkedHashSet<String>(from);
        Set<String> frontier = new LinkedHashSet<String>(from);
        for (int step = 0; step != depth && !frontier.isEmpty(); step++)
        {
            Set<String> next = new LinkedHashSet<String>();
            for (JsonNode arc : arcs)
            {
                if (frontier.contains(end(arc, forward)))
                {
                    crossed.add(arc);
                    if (reached.add(end(arc, !forward)))
                    {
                        next.add(end(arc, !forward));
                    }
                }
            }
            frontier = next;
        }
        return crossed;
    }

    private static String end(JsonNode arc, boolean source)
    {
        return arc.path(source ? "source" : "target").asText();
    }

    private Map<String, Object> vertex(String uri)
    {
        JsonNode known = vertexByUri.get(uri);
        Map<String, Object> vertex = new LinkedHashMap<String, Object>();
        vertex.put("uri", uri);
        vertex.put("type", known == null ? null : known.path("type").asText());
        vertex.put("virtual", known != null && known.path("virtual").asBoolean());
        return vertex;
    }

    /**
     * Each arc with the type, existence and virtual flag of both its ends.
     */
    private List<Map<String, Object>> arcs(List<JsonNode> arcs)
    {
        List<Map<String, Object>> answer = new ArrayList<Map<String, Object>>();
        for (JsonNode arc : arcs)
        {
            Map<String, Object> entry = new LinkedHashMap<String, Object>();
            for (String end : new String[] {"source", "target"})
            {
                Map<String, Object> vertex = vertex(arc.path(end).asText());
                entry.put(end, vertex.get("uri"));
                entry.put(end + "Type", vertex.get("type"));
                entry.put(end + "Exists", vertexByUri.containsKey(vertex.get("uri")));
                entry.put(end + "Virtual", vertex.get("virtual"));
            }
            entry.put("type", arc.path("type").asText());
            answer.add(entry);
        }
        return answer;
    }

    private Map<String, Object> types(List<JsonNode> items, Map<String, List<String>> parameters)
    {
        String prefix = one(parameters, "prefix");
        return listed("types", limited(items.stream().map(item -> item.path("type").asText())
            .filter(type -> type.startsWith(prefix)).distinct()
            .map(type -> Collections.singletonMap("name", type)).collect(Collectors.toList()), parameters));
    }

    /**
     * The document's metas and directives keyed by name, and its parts keyed by name, each with a
     * list of directives; in the data file, each of them maps a name to its values.
     */
    private Map<String, Object> document(String uri)
    {
        JsonNode data = documentByUri.get(uri);
        if (data == null)
        {
            throw new NoSuchElementException("unknown document: " + uri);
        }
        Map<String, Object> parts = new LinkedHashMap<String, Object>();
        for (Map.Entry<String, JsonNode> part : data.path("parts").properties())
        {
            Map<String, Object> entry = new LinkedHashMap<String, Object>();
            entry.put("name", part.getKey());
            entry.put("directives", new ArrayList<Object>(named(part.getValue()).values()));
            parts.put(part.getKey(), entry);
        }
        Map<String, Object> document = new LinkedHashMap<String, Object>();
        document.put("uri", uri);
        document.put("metas", Collections.singletonMap("metas", named(data.path("metas"))));
        document.put("directives", Collections.singletonMap("directives", named(data.path("directives"))));
        document.put("parts", Collections.singletonMap("parts", parts));
        return document;
    }

    private static Map<String, Object> named(JsonNode valuesByName)
    {
        Map<String, Object> named = new LinkedHashMap<String, Object>();
        for (Map.Entry<String, JsonNode> values : valuesByName.properties())
        {
            Map<String, Object> entry = new LinkedHashMap<String, Object>();
            entry.put("name", values.getKey());
            entry.put("values", values.getValue());
            named.put(values.getKey(), entry);
        }
        return named;
    }

    /**
     * The answer that holds the list under its name, or null (204) when the list is empty.
     */
    private static Map<String, Object> listed(String name, List<?> items)
    {
        return items.isEmpty() ? null : Collections.<String, Object>singletonMap(name, items);
    }

    private static <T> List<T> limited(List<T> items, Map<String, List<String>> parameters)
    {
        int limit = Integer.parseInt(one(parameters, "limit"));
        return limit > 0 && limit < items.size() ? items.subList(0, limit) : items;
    }

    /**
     * No expression matches every uri; otherwise one comparison on uri, else 400.
     */
    private static Predicate<String> matcher(List<String> expressions)
    {
        if (expressions.isEmpty())
        {
            return uri -> true;
        }
        Matcher expression = EXPRESSION.matcher(expressions.get(0));
        if (!expression.matches())
        {
            throw new IllegalArgumentException("unsupported matching expression: " + expressions.get(0));
        }
        String value = expression.group(2);
        Pattern regex = Pattern.compile(expression.group(1).equals("like") ? value : Pattern.quote(value));
        return uri -> regex.matcher(uri).matches();
    }

    private static Map<String, List<String>> parameters(String query) throws UnsupportedEncodingException
    {
        Map<String, List<String>> parameters = new HashMap<String, List<String>>();
        for (String pair : query == null ? new String[0] : query.split("&"))
        {
            int equals = pair.indexOf('=');
            String name = URLDecoder.decode(equals < 0 ? pair : pair.substring(0, equals), "UTF-8");
            String value = equals < 0 ? "" : URLDecoder.decode(pair.substring(equals + 1), "UTF-8");
            parameters.computeIfAbsent(name, key -> new ArrayList<String>()).add(value);
        }
        return parameters;
    }

    private static List<String> all(Map<String, List<String>> parameters, String name)
    {
        return parameters.getOrDefault(name, Collections.<String>emptyList());
    }

    private static String one(Map<String, List<String>> parameters, String name)
    {
        List<String> values = all(parameters, name);
        if (values.isEmpty())
        {
            throw new IllegalArgumentException("missing parameter: " + name);
        }
        return values.get(0);
    }
}
