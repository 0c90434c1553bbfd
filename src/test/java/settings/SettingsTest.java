/*
 * Runs the same eight values through both stores and compares them. filled writes one value per
 * type, assertCommonValues checks the getters both stores must agree on, and separate tests pin
 * the one difference, the locale. Other tests check that both stores list names in the order they
 * were set, give identical text forms and hand the changed name to observers.
 */
package settings;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.junit.Test;

public class SettingsTest {

    private static final Path PATH = Paths.get("dir", "file.txt");

    /**
     * Returns the concrete type so each test can keep its Settings1 or Settings2 variable after
     * filling.
     */
    private static <T extends Settings> T filled(T s) {
        s.set("text", "hello");
        s.set("count", 42);
        s.set("ratio", 2.5);
        s.set("flag", true);
        s.set("locale", Locale.CANADA_FRENCH);
        s.set("path", PATH);
        s.set("names", new String[] {"a", "b", "c"});
        s.set("numbers", new int[] {1, 2, 3});
        return s;
    }

    /**
     * Leaves out the locale, the one value whose round trip differs between the two stores.
     */
    private static void assertCommonValues(Settings s) {
        assertEquals("hello", s.getString("text"));
        assertEquals(Integer.valueOf(42), s.getInt("count"));
        assertEquals(Double.valueOf(2.5), s.getDouble("ratio"));
        assertTrue(s.getBoolean("flag"));
        assertEquals(PATH, s.getPath("path"));
        assertArrayEquals(new String[] {"a", "b", "c"}, s.getStringArray("names"));
        assertArrayEquals(new int[] {1, 2, 3}, s.getIntArray("numbers"));
    }

    @Test
    public void settings1RoundTripKeepsOnlyTheLocaleLanguage() {
        final Settings1 s = filled(new Settings1());
        assertCommonValues(s);
        // Locale.CANADA_FRENCH goes in but only the language fr comes back, so Settings1 loses the
        // country.
        assertEquals(new Locale("fr"), s.getLocale("locale"));
    }

    @Test
    public void settings2RoundTripKeepsTheWholeLocale() {
        final Settings2 s = filled(new Settings2());
        assertCommonValues(s);
        assertEquals(Locale.CANADA_FRENCH, s.getLocale("locale"));
    }

    @Test
    public void bothStoresGiveTheSameTextForm() {
        final Settings1 s1 = filled(new Settings1());
        final Settings2 s2 = filled(new Settings2());
        final List<String> names = Arrays.asList(
                "text", "count", "ratio", "flag", "locale", "path", "names", "numbers");
        // Copying the key set into a list makes the check order-sensitive, so names must come back
        // in the order they were set.
        assertEquals(names, new ArrayList<String>(s1.getSettingsKeyset()));
        assertEquals(names, new ArrayList<String>(s2.getSettingsKeyset()));
        for (String name : names) {
            assertEquals(name, s1.toString(name), s2.toString(name));
        }
        assertEquals("a;b;c", s1.toString("names"));
        // A true flag has the text form 1, matching Settings1Test, where only 1 reads back as
        // true.
        assertEquals("1", s2.toString("flag"));
    }

    @Test
    public void observersAreHandedTheChangedName() {
        for (Settings s : new Settings[] {new Settings1(), new Settings2()}) {
            final List<Object> told = new ArrayList<Object>();
            s.addObserver((observable, arg) -> told.add(arg));
            s.fireSettingsChanged("count");
            assertEquals(Arrays.asList("count"), told);
        }
    }
}
