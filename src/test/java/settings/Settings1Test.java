/*
 * Checks how Settings1 reacts when stored text does not fit the requested type, when a name is
 * missing, and when a setter gets null or an empty array.
 */
package settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.nio.file.Path;

import org.junit.Test;

public class Settings1Test {

    private final Settings1 s = new Settings1();

    @Test
    public void nonNumericTextReadsAsNull() {
        s.set("n", "twelve");
        // One bad element, x, is enough for the whole int array read to give null rather than a
        // partial array.
        s.set("parts", "1;x;3");
        assertNull(s.getInt("n"));
        assertNull(s.getDouble("n"));
        assertNull(s.getIntArray("parts"));
    }

    @Test
    public void missingNameReadsAsNull() {
        assertNull(s.getDouble("missing"));
        assertNull(s.getLocale("missing"));
    }

    @Test
    public void onlyOneIsTrue() {
        // Only the exact text 1 reads as true; the word true and a missing name both read as
        // false, not null.
        s.set("one", "1");
        s.set("word", "true");
        assertTrue(s.getBoolean("one"));
        assertFalse(s.getBoolean("word"));
        assertFalse(s.getBoolean("missing"));
    }

    @Test
    public void emptyPathReadsAsNull() {
        s.set("p", "");
        assertNull(s.getPath("p"));
    }

    @Test
    public void emptyArraysAndNullPathLeaveTheEarlierValue() {
        // Each name first gets a text value so the test can show that the empty array or null path
        // set after it is ignored and the earlier value is still read back.
        s.set("names", "kept");
        s.set("names", new String[0]);
        s.set("numbers", "7");
        s.set("numbers", new int[0]);
        s.set("p", "kept");
        s.set("p", (Path) null);
        assertEquals("kept", s.getString("names"));
        assertEquals("7", s.getString("numbers"));
        assertEquals("kept", s.getString("p"));
    }
}
