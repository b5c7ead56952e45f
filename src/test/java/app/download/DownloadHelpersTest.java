/*
 * Runs under Robolectric and checks two download helpers, each built through its factory. The
 * checksum verifier returns 1 when the expected checksum, trimmed and compared without regard to
 * case, equals the actual one. It returns 3 when the two differ or when the expected value is
 * null. The storage keeps a value beyond the instance that wrote it.
 */
package app.download;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class DownloadHelpersTest {

    @Test
    public void checksumMatchesIgnoringCaseAndTrimsTheExpectedOne() {
        Verifier verifier = new ChecksumVerifier.ChecksumVerifierFactory().create();
        // The third argument is the expected checksum and the fourth the actual one, so " ABC123 "
        // still matches "abc123".
        assertEquals(1, verifier.verifyChecksum("a.apk", null, " ABC123 ", "abc123"));
        assertEquals(3, verifier.verifyChecksum("a.apk", null, "abc123", "abc124"));
        assertEquals(3, verifier.verifyChecksum("a.apk", null, null, "abc123"));
    }

    @Test
    public void prefsStorageKeepsValues() {
        Storage storage = new PrefsStorage.StorageFactory().create(RuntimeEnvironment.getApplication());
        storage.put("etag", "v2");
        assertEquals("v2", storage.get("etag", ""));
        assertEquals("none", storage.get("missing", "none"));
        // A second instance, built directly on the same application context, reads what the
        // factory-made one stored, so the value is not held inside the object.
        assertEquals("v2", new PrefsStorage(RuntimeEnvironment.getApplication()).get("etag", ""));
    }
}
