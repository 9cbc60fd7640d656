package auth.store;

import android.content.ContentValues;
import android.database.Cursor;

/**
 * Reads and writes rows of the auth scope table.
 */
public class AuthScopeDao {
    private final CredentialDatabaseHelper dbHelper;

    public AuthScopeDao(CredentialDatabaseHelper dbHelper) {
        this.dbHelper = dbHelper;
    }

    /**
     * Returns null when no row matches; a null port matches only a stored null port.
     */
    public AuthScope findScope(String host, String protocol, String realm, Integer port) {
        // SQL's = never matches NULL, so a null port needs IS NULL and one argument fewer; the
        // argument array below must stay in step with this clause.
        String selection = "host = ? AND protocol = ? AND realm = ? AND "
                + (port == null ? "port IS NULL" : "port = ?");
        String[] selectionArgs = port == null
                ? new String[]{host, protocol, realm}
                : new String[]{host, protocol, realm, port.toString()};

        // With several matching rows and no order given, which one the limit of "1" returns is not
        // fixed.
        try (Cursor cursor = this.dbHelper.getReadableDatabase().query(CredentialDatabaseHelper.AUTH_SCOPE_TABLE,
                new String[]{"id", "host", "protocol", "realm", "port"}, selection, selectionArgs, null, null, null, "1")) {
            if (!cursor.moveToFirst()) {
                return null;
            }
            // getInt can't give null, so a stored NULL port is checked first and kept as null.
            return new AuthScope(cursor.getLong(0), cursor.getString(1), cursor.getString(2), cursor.getString(3),
                    cursor.isNull(4) ? null : cursor.getInt(4));
        }
    }

    /**
     * Returns the id of the new row, or -1 when the insert fails.
     */
    public Long insertScope(AuthScope authScope) {
        ContentValues values = new ContentValues();
        values.put("host", authScope.host);
        values.put("protocol", authScope.protocol);
        values.put("realm", authScope.realm);
        // A null port is stored as SQL NULL, which findScope matches only through IS NULL.
        values.put("port", authScope.port);
        return this.dbHelper.getWritableDatabase().insert(CredentialDatabaseHelper.AUTH_SCOPE_TABLE, null, values);
    }

    /**
     * The database deletes the scope's credentials along with it (ON DELETE CASCADE).
     */
    public void deleteScope(AuthScope authScope) {
        // The scope must have its id; a null id throws here.
        this.dbHelper.getWritableDatabase().delete(CredentialDatabaseHelper.AUTH_SCOPE_TABLE, "id = ?",
                new String[]{authScope.id.toString()});
    }
}
