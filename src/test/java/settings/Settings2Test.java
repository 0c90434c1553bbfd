/*
 * Checks Settings2 edge cases: a getter of another type throws ClassCastException, a null path is
 * ignored, and an empty int array has no text form.
 */
package settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.nio.file.Path;
import java.nio.file.Paths;

import org.junit.Test;

public class Settings2Test {

    private final Settings2 s = new Settings2();

    @Test(expected = ClassCastException.class)
    public void getterOfAnotherTypeThrows() {
        s.set("n", 1);
        s.getString("n");
    }

    @Test
    public void nullPathLeavesTheEarlierValue() {
        s.set("p", Paths.get("kept"));
        s.set("p", (Path) null);
        assertEquals(Paths.get("kept"), s.getPath("p"));
    }

    @Test
    public void emptyIntArrayHasNoTextForm() {
        s.set("numbers", new int[0]);
        assertNull(s.toString("numbers"));
    }
}
