package auth.store;

import java.util.HashMap;
import java.util.Map;

/**
 * Row holding one stored username and password, with its id and lastUsed value.
 */
public class Credential {
    public Long id;
    public String username;
    public String password;
    public Long lastUsed;

    public Credential(Long id, String username, String password, Long lastUsed) {
        this.id = id;
        this.username = username;
        this.password = password;
        this.lastUsed = lastUsed;
    }

    /**
     * Only username and password go into the map; id and lastUsed are left out.
     */
    public Map<String, Object> toMap() {
        Map<String, Object> result = new HashMap<>();
        result.put("username", this.username);
        result.put("password", this.password);
        return result;
    }
}
