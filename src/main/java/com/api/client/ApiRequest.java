package com.api.client;

import java.util.Map;

import com.api.client.http.HttpMethod;

/**
 * A request to the API: its path, its HTTP method, and the parameters each request builds.
 */
public abstract class ApiRequest
{
    protected final String path;
    protected final HttpMethod method;
    
    public ApiRequest(final String path, final HttpMethod method)
    {
        this.path = path;
        this.method = method;
    }
    
    public abstract Map<String, String> buildParams();
    
    /**
     * Joins the values with commas, e.g. {1, 2, 3} gives "1,2,3".
     */
    public static String join(final Long[] values)
    {
        final StringBuilder sb = new StringBuilder();
        for (int i = 0; i < values.length; i++)
        {
            if (i > 0)
            {
                sb.append(',');
            }
            sb.append(values[i]);
        }
        return sb.toString();
    }
}
