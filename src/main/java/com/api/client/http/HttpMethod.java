package com.api.client.http;

/**
 * HTTP method an ApiRequest is sent with.
 */
public enum HttpMethod
{
    GET
}
