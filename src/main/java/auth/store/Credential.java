package auth.store;

import java.util.HashMap;
import java.util.Map;

/**
 * Row holding one stored username and password, with its id and the id of its auth scope.
 */
public class Credential {
    public Long id;
    public String username;
    public String password;
    public Long authScopeId;

    public Credential(Long id, String username, String password, Long authScopeId) {
        this.id = id;
        this.username = username;
        this.password = password;
        this.authScopeId = authScopeId;
    }

    /**
     * Only username and password go into the map; id and authScopeId are left out.
     */
    public Map<String, Object> toMap() {
        Map<String, Object> result = new HashMap<>();
        result.put("username", this.username);
        result.put("password", this.password);
        return result;
    }
}
