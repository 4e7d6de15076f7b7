/*
 * Builds the HTTP headers for authenticated requests: the web service's user agent and, when a
 * token is available, a Bearer authorization header.
 */
package com.valroto.foxfast.universal.utilities;

import com.valroto.foxfast.universal.model.PortalsManager;
import com.valroto.foxfast.universal.model.UnificationAuthenticationModel;
import com.valroto.foxfast.universal.services.WebService;

import java.util.HashMap;
import java.util.Map;

public class UtilityHeaders {

    public static Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();

        headers.put("User-Agent", WebService.getInstance().getUserAgent());

        String accessToken;
        // An active emulation's session token takes priority over the signed-in user's access
        // token.
        if(PortalsManager.getInstance().getEmulation() != null) {
            accessToken = PortalsManager.getInstance().getEmulation().getSessionToken();
        }
        else {
            accessToken = UnificationAuthenticationModel.getInstance().getToken().getAccessToken();
        }
        // An empty token means no Authorization header is sent.
        if(!accessToken.isEmpty()) {
            headers.put("Authorization", "Bearer " + accessToken);
        }
        return headers;
    }
}
