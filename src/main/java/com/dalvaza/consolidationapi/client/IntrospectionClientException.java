package com.dalvaza.consolidationapi.client;

/**
 * This exception may occur when:
 * - the request couldn't be processed (exception message explains why),
 * - the Solution Consolidation can't be reached.
 * 
 */
public class IntrospectionClientException extends Exception
{
    /**
     * Fixed so serialized instances stay readable; changing it breaks deserialization of instances
     * written before the change.
     */
    private static final long serialVersionUID = -6898399056312503252L;

    /**
     * Creates a new instance of <code>IntrospectionClientException</code> without detail
     * message.
     */
    public IntrospectionClientException()
    {
    }

    /**
     * Constructs an instance of <code>IntrospectionClientException</code> with the specified detail
     * message and cause.
     * 
     * @param msg
     *            the detail message.
     * @param cause
     *            the cause.
     */
    public IntrospectionClientException(String msg, Throwable cause)
    {
        // Keeping the cause preserves the underlying I/O or JSON error in the stack trace.
        super(msg, cause);
    }

    /**
     * Constructs an instance of <code>IntrospectionClientException</code> with the specified detail
     * message.
     * 
     * @param msg
     *            the detail message.
     */
    public IntrospectionClientException(String msg)
    {
        // Used for server-side failures, where the message carries the HTTP status line.
        super(msg);
    }
}
