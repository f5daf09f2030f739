/*
 * Builds a GET request for the "/v2/user/batch" endpoint from a settable array of user IDs, which
 * buildParams turns into request parameters.
 */
package com.api.client.request;

import java.util.HashMap;
import java.util.Map;

import com.api.client.ApiRequest;
import com.api.client.http.HttpMethod;

public class UserBatchRequest extends ApiRequest
{
    private Long[] userIds;
    
    public UserBatchRequest()
    {
        super("/v2/user/batch", HttpMethod.GET);
    }
    
    public Long[] getUserIds()
    {
        return this.userIds;
    }
    
    public void setUserIds(final Long[] userIds)
    {
        this.userIds = userIds;
    }
    
    @Override
    public Map<String, String> buildParams()
    {
        final Map<String, String> params = new HashMap<String, String>();
        // With no IDs set, the map stays empty and no "userIds" parameter is sent.
        if (this.userIds != null)
        {
            params.put("userIds", com.api.client.ApiRequest.join(this.userIds));
        }
        return params;
    }
}
