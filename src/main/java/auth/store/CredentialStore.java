/*
 * Stores usernames and passwords per auth scope, where a scope is found by host, protocol, realm
 * and port, on top of one database helper and two DAOs. Every public operation first looks up the
 * scope with AuthScopeDao.findScope and then works on credentials through CredentialDao using that
 * scope's id. Only upsertCredentials creates a missing scope; the other methods do nothing, or
 * return an empty list, when no scope matches.
 */
package auth.store;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class CredentialStore {
    private static CredentialStore instance;

    public CredentialDatabaseHelper dbHelper;
    public AuthScopeDao authScopeDao;
    public CredentialDao credentialDao;

    private CredentialStore(CredentialDatabaseHelper dbHelper, AuthScopeDao authScopeDao, CredentialDao credentialDao) {
        this.dbHelper = dbHelper;
        this.authScopeDao = authScopeDao;
        this.credentialDao = credentialDao;
    }

    /**
     * Lazily builds the shared store; the context only matters on the first call, and later calls
     * return the same instance whatever context they pass.
     */
    static public CredentialStore getInstance(Context context) {
        if (instance != null) {
            return instance;
        }

        // Both DAOs are given this one helper, so they share it.
        CredentialDatabaseHelper dbHelper = new CredentialDatabaseHelper(context);
        AuthScopeDao authScopeDao = new AuthScopeDao(dbHelper);
        CredentialDao credentialDao = new CredentialDao(dbHelper);

        instance = new CredentialStore(dbHelper, authScopeDao, credentialDao);
        return instance;
    }

    public List<Credential> getCredentials(String host, String protocol, String realm, Integer port) {
        List<Credential> credentialList = new ArrayList<Credential>();

        // With no matching scope, the empty list made above is returned rather than null.
        AuthScope authScope = this.authScopeDao.findScope(host, protocol, realm, port);
        if (authScope != null) {
            credentialList = this.credentialDao.findCredentialsByScope(authScope.id);
        }

        return credentialList;
    }

    public void createTables() {
        this.dbHelper.createTables(this.dbHelper.getWritableDatabase());
    }

    /**
     * Stores the given credentials under the matching scope. Does nothing when no scope matches;
     * it never creates a scope.
     */
    public void saveCredentials(String host, String protocol, String realm, Integer port, String username, String password) {
        AuthScope authScope = this.authScopeDao.findScope(host, protocol, realm, port);

        if (authScope != null) {
            // A stored credential with the same username, password and scope is saved again with
            // its own id; otherwise a new one with a null id is saved.
            Credential credential = this.credentialDao.findCredential(username, password, authScope.id);
            if (credential == null) {
                credential = new Credential(null, username, password, authScope.id);
            }
            this.credentialDao.saveCredential(credential);
        }
    }

    public void removeCredentials(String host, String protocol, String realm, Integer port) {
        AuthScope authScope = this.authScopeDao.findScope(host, protocol, realm, port);

        if (authScope != null) {
            // Removes the whole scope row through the DAO; nothing happens when no scope matches.
            this.authScopeDao.deleteScope(authScope);
        }
    }

    public void upsertCredentials(String host, String protocol, String realm, Integer port, String username, String password) {
        AuthScope authScope = this.authScopeDao.findScope(host, protocol, realm, port);
        // When no scope matches, a new one is inserted and the id insertScope returns is used, so
        // the credential below always has a scope id to attach to.
        Long authScopeId = authScope == null
                ? this.authScopeDao.insertScope(new AuthScope(null, host, protocol, realm, port))
                : authScope.id;

        Credential credential = this.credentialDao.findCredential(username, password, authScopeId);
        if (credential != null){
            boolean isUpdated = false;
            if (!credential.username.equals(username)) {
                // update username
                credential.username = username;
                isUpdated = true;
            }
            if (!credential.password.equals(password)) {
                // update password
                credential.password = password;
                isUpdated = true;
            }
            if (isUpdated) {
                this.credentialDao.updateCredential(credential);
            }
        } else {
            // The id returned by insertCredential is written back onto the new object.
            credential = new Credential(null, username, password, authScopeId);
            credential.id = this.credentialDao.insertCredential(credential);
        }
    }
}
