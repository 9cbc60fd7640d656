package auth.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.DatabaseUtils;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Each test starts from the cached instance reset in setUp, so rows counted below come only from
 * that test.
 */
@RunWith(RobolectricTestRunner.class)
public class CredentialStoreTest {
    private CredentialStore store;

    /**
     * getInstance caches a static instance; clear it so each test has its own database.
     */
    @Before
    public void setUp() throws Exception {
        Field instance = CredentialStore.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        store = CredentialStore.getInstance(RuntimeEnvironment.getApplication());
        store.createTables();
    }

    /**
     * Counts every row of a table through the store's own helper, whatever scope it belongs to.
     */
    private long rows(String table) {
        return DatabaseUtils.queryNumEntries(store.dbHelper.getReadableDatabase(), table);
    }

    private static String users(List<Credential> credentials) {
        StringBuilder result = new StringBuilder();
        for (Credential credential : credentials) {
            result.append(credential.username).append(':').append(credential.password).append(' ');
        }
        // Trimming drops the trailing space, so an empty list gives "" and one credential gives
        // "ann:pa".
        return result.toString().trim();
    }

    @Test
    public void upsertThenGetGivesEachScopeItsOwnCredentials() {
        // Two passes make eight upserts of four distinct pairs, so the counts below prove an
        // upsert replaces rather than adds.
        for (int i = 0; i < 2; i++) {
            store.upsertCredentials("a.example", "https", "ra", 443, "ann", "pa");
            store.upsertCredentials("a.example", "https", "ra", 443, "bob", "pb");
            store.upsertCredentials("b.example", "http", "rb", 8080, "ann", "qa");
            store.upsertCredentials("b.example", "http", "rb", 8080, "bob", "qb");
        }

        assertEquals("ann:pa bob:pb", users(store.getCredentials("a.example", "https", "ra", 443)));
        assertEquals("ann:qa bob:qb", users(store.getCredentials("b.example", "http", "rb", 8080)));
        // Two scopes and four credentials: "ann" and "bob" in both scopes count as separate rows.
        assertEquals(2, rows(CredentialDatabaseHelper.AUTH_SCOPE_TABLE));
        assertEquals(4, rows(CredentialDatabaseHelper.CREDENTIAL_TABLE));
    }

    @Test
    public void saveAddsTheGivenCredentialsToAnExistingScopeOnly() {
        store.upsertCredentials("a.example", "https", "ra", 443, "ann", "pa");

        store.saveCredentials("a.example", "https", "ra", 443, "bob", "pb");
        // Saving the same pair twice still leaves one row for it.
        store.saveCredentials("a.example", "https", "ra", 443, "bob", "pb");
        // No scope exists for c.example, so this adds nothing and creates no scope, as the two
        // counts below show.
        store.saveCredentials("c.example", "https", "ra", 443, "cid", "pc");

        assertEquals("ann:pa bob:pb", users(store.getCredentials("a.example", "https", "ra", 443)));
        assertEquals(1, rows(CredentialDatabaseHelper.AUTH_SCOPE_TABLE));
        assertEquals(2, rows(CredentialDatabaseHelper.CREDENTIAL_TABLE));
    }

    @Test
    public void unknownScopeGivesEmptyList() {
        store.upsertCredentials("a.example", "https", "ra", 443, "ann", "pa");

        assertTrue(store.getCredentials("c.example", "https", "ra", 443).isEmpty());
        // A port differs from 443 whether it is another number or null.
        assertTrue(store.getCredentials("a.example", "https", "ra", 444).isEmpty());
        assertTrue(store.getCredentials("a.example", "https", "ra", null).isEmpty());
    }

    @Test
    public void nullPortMatchesOnlyNullPort() {
        store.upsertCredentials("a.example", "https", "ra", null, "ann", "pa");
        // A second null-port upsert reuses the same scope, so null matches null and the scope
        // count stays at 2.
        store.upsertCredentials("a.example", "https", "ra", null, "ann", "pa");
        store.upsertCredentials("a.example", "https", "ra", 443, "bob", "pb");

        assertEquals("ann:pa", users(store.getCredentials("a.example", "https", "ra", null)));
        assertEquals("bob:pb", users(store.getCredentials("a.example", "https", "ra", 443)));
        assertEquals(2, rows(CredentialDatabaseHelper.AUTH_SCOPE_TABLE));
    }

    @Test
    public void removeDeletesScopeAndItsCredentials() {
        store.upsertCredentials("a.example", "https", "ra", 443, "ann", "pa");
        store.upsertCredentials("a.example", "https", "ra", 443, "bob", "pb");
        store.upsertCredentials("b.example", "http", "rb", 8080, "ann", "qa");

        store.removeCredentials("a.example", "https", "ra", 443);

        assertTrue(store.getCredentials("a.example", "https", "ra", 443).isEmpty());
        // Both a.example credentials went with their scope; only the b.example row is left.
        assertEquals(1, rows(CredentialDatabaseHelper.CREDENTIAL_TABLE));
        assertEquals("ann:qa", users(store.getCredentials("b.example", "http", "rb", 8080)));
    }
}
