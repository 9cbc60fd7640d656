package auth.store;

import android.content.ContentValues;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads and writes rows of the credential table.
 */
public class CredentialDao {
    /**
     * Order matters: query reads each row by these positions.
     */
    private static final String[] COLUMNS = {"id", "username", "password", "auth_scope_id"};

    private final CredentialDatabaseHelper dbHelper;

    public CredentialDao(CredentialDatabaseHelper dbHelper) {
        this.dbHelper = dbHelper;
    }

    /**
     * Returns an empty list, never null, when the scope has no credentials.
     */
    public List<Credential> findCredentialsByScope(Long scopeId) {
        // scopeId must not be null; toString is called on it.
        return query("auth_scope_id = ?", new String[]{scopeId.toString()});
    }

    /**
     * Returns null when no credential of the scope has this username and password.
     */
    public Credential findCredential(String username, String password, Long scopeId) {
        List<Credential> found = query("username = ? AND password = ? AND auth_scope_id = ?",
                new String[]{username, password, scopeId.toString()});
        // Rows come ordered by id, so the oldest match wins when several share the same username
        // and password.
        return found.isEmpty() ? null : found.get(0);
    }

    /**
     * Returns the id of the new row, or -1 when the insert fails.
     */
    public Long insertCredential(Credential credential) {
        return this.dbHelper.getWritableDatabase().insert(CredentialDatabaseHelper.CREDENTIAL_TABLE, null, toValues(credential));
    }

    public void updateCredential(Credential credential) {
        // Needs a stored id; a null id throws, and an id with no row updates nothing.
        this.dbHelper.getWritableDatabase().update(CredentialDatabaseHelper.CREDENTIAL_TABLE, toValues(credential), "id = ?",
                new String[]{credential.id.toString()});
    }

    /**
     * Inserts a credential that has no id yet and fills its id; writes a stored one back.
     */
    public void saveCredential(Credential credential) {
        if (credential.id == null) {
            // A failed insert puts -1 here, not null, so a later save takes the update branch.
            credential.id = insertCredential(credential);
        } else {
            updateCredential(credential);
        }
    }

    private List<Credential> query(String selection, String[] selectionArgs) {
        List<Credential> result = new ArrayList<>();
        // Ordered by id, so results come back in the order the rows were inserted.
        try (Cursor cursor = this.dbHelper.getReadableDatabase().query(CredentialDatabaseHelper.CREDENTIAL_TABLE, COLUMNS,
                selection, selectionArgs, null, null, "id")) {
            while (cursor.moveToNext()) {
                result.add(new Credential(cursor.getLong(0), cursor.getString(1), cursor.getString(2), cursor.getLong(3)));
            }
        }
        return result;
    }

    /**
     * id is left out: insert lets the database assign it, and update names it in its where clause.
     */
    private ContentValues toValues(Credential credential) {
        ContentValues values = new ContentValues();
        values.put("username", credential.username);
        values.put("password", credential.password);
        values.put("auth_scope_id", credential.authScopeId);
        return values;
    }
}
