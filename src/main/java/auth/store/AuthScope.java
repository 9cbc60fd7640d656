/*
 * Holds one auth scope row: an id plus the host, protocol, realm and port that CredentialStore
 * passes to findScope to look scopes up.
 */
package auth.store;

import java.util.HashMap;
import java.util.Map;

public class AuthScope {
    public Long id;
    public String host;
    public String protocol;
    public String realm;
    public Integer port;

    public AuthScope(Long id, String host, String protocol, String realm, Integer port) {
        this.id = id;
        this.host = host;
        this.protocol = protocol;
        this.realm = realm;
        this.port = port;
    }

    /**
     * Builds a new map of the four match fields only; id is left out, and null fields go in as
     * null values.
     */
    public Map<String, Object> toMap() {
        Map<String, Object> result = new HashMap<>();
        result.put("host", this.host);
        result.put("protocol", this.protocol);
        result.put("realm", this.realm);
        result.put("port", this.port);
        return result;
    }
}
