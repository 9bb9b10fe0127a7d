package com.dalvaza.consolidationapi.client;

public class ConsolidationClientFactory
{

    /**
     * Creates an introspection client linked to the Solution Consolidation process.
     * 
     * @param consolidationAdminHost Hostname of the Solution Consolidation process.
     * @param monitoringPort Port of the Solution Consolidation process (see the section "WebServices" in the config.xml file).
     *
     * @return a client able to communicate with the Solution Consolidation process.
     */
    public static IntrospectionClient createIntrospectionClient(String consolidationAdminHost,
                                                                String monitoringPort)
    {
        // The port is given as text and parsed when the client is built; a non-numeric value
        // throws NumberFormatException, not IntrospectionClientException.
        return new IntrospectionClientImpl(consolidationAdminHost, monitoringPort);
    }
    
    /**
     * Private constructor: only the static factory methods are meant to be used.
     */
    private ConsolidationClientFactory()
    {
    }

}
