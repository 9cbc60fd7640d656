package auth.store;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens the credential database, which holds the auth scope and credential tables.
 */
public class CredentialDatabaseHelper extends SQLiteOpenHelper {
    public static final String DATABASE_NAME = "credentials.db";
    /**
     * A higher version runs onUpgrade, which as it stands changes no table.
     */
    public static final int DATABASE_VERSION = 1;

    public static final String AUTH_SCOPE_TABLE = "auth_scope";
    public static final String CREDENTIAL_TABLE = "credential";

    public CredentialDatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * Foreign keys are on for every connection, so deleting a scope deletes its credentials.
     */
    @Override
    public void onConfigure(SQLiteDatabase db) {
        // SQLite has foreign keys off on each new connection; without this the cascade declared in
        // createTables never runs.
        db.setForeignKeyConstraintsEnabled(true);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        createTables(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Creates only the tables that are missing, so it is safe to call more than once.
     */
    public void createTables(SQLiteDatabase db) {
        // AUTOINCREMENT keeps ids of deleted scopes from being handed out again.
        db.execSQL("CREATE TABLE IF NOT EXISTS " + AUTH_SCOPE_TABLE + " ("
                + "id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "host TEXT NOT NULL, "
                + "protocol TEXT, "
                + "realm TEXT, "
                + "port INTEGER)");
        // auth_scope_id is NOT NULL, so every credential belongs to a scope and is deleted with
        // it.
        db.execSQL("CREATE TABLE IF NOT EXISTS " + CREDENTIAL_TABLE + " ("
                + "id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "username TEXT NOT NULL, "
                + "password TEXT NOT NULL, "
                + "auth_scope_id INTEGER NOT NULL, "
                + "FOREIGN KEY (auth_scope_id) REFERENCES " + AUTH_SCOPE_TABLE + " (id) ON DELETE CASCADE)");
    }
}
