/*
 * Fills an editor state object and saves it into a Settings1 and a Settings2 through the same
 * saveSettings method. It then prints each saved name with the text form from both stores side by
 * side. Next it registers an observer on the Settings1 store and fires a change for one name.
 * Finally it loads two fresh states, one from each store, to show what came back. saveSettings
 * writes each field under a fixed name and loadSettings reads those names back with the matching
 * typed getter, so the two methods must stay in step.
 */
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.Locale;

import settings.Settings;
import settings.Settings1;
import settings.Settings2;
import settings.SettingsLoadable;

/**
 * A caller's program that saves its state into both stores and loads it back.
 * Run after building: java -cp target/classes example/SettingsExample.java
 */
public class SettingsExample {

    /**
     * Holds one field per typed getter used in loadSettings, so a single save and load touches
     * eight setter and getter pairs.
     */
    static class EditorState implements SettingsLoadable {
        String title;
        int fontSize;
        double zoom;
        boolean wrapLines;
        Locale language;
        Path lastFile;
        String[] recentSearches;
        int[] windowBounds;

        @Override
        public void saveSettings(Settings s) {
            s.set("title", title);
            s.set("fontSize", fontSize);
            s.set("zoom", zoom);
            s.set("wrapLines", wrapLines);
            s.set("language", language);
            s.set("lastFile", lastFile);
            s.set("recentSearches", recentSearches);
            s.set("windowBounds", windowBounds);
        }

        @Override
        public void loadSettings(Settings s) {
            title = s.getString("title");
            fontSize = s.getInt("fontSize");
            zoom = s.getDouble("zoom");
            wrapLines = s.getBoolean("wrapLines");
            language = s.getLocale("language");
            lastFile = s.getPath("lastFile");
            recentSearches = s.getStringArray("recentSearches");
            windowBounds = s.getIntArray("windowBounds");
        }

        @Override
        public String toString() {
            return "title=" + title + ", fontSize=" + fontSize + ", zoom=" + zoom
                    + ", wrapLines=" + wrapLines + ", language=" + language
                    + ", lastFile=" + lastFile + ", recentSearches=" + Arrays.toString(recentSearches)
                    + ", windowBounds=" + Arrays.toString(windowBounds);
        }
    }

    public static void main(String[] args) {
        final EditorState state = new EditorState();
        state.title = "Notes";
        state.fontSize = 14;
        state.zoom = 1.25;
        state.wrapLines = true;
        // A locale with both a language and a country: SettingsTest expects Settings1 to return
        // only the language fr while Settings2 keeps the whole locale, so the two loaded lines
        // differ here.
        state.language = Locale.CANADA_FRENCH;
        state.lastFile = Paths.get("docs", "todo.txt");
        state.recentSearches = new String[] {"alpha", "beta"};
        state.windowBounds = new int[] {10, 20, 800, 600};

        final Settings1 text = new Settings1();
        final Settings2 typed = new Settings2();
        state.saveSettings(text);
        state.saveSettings(typed);

        System.out.println("name: Settings1 | Settings2");
        // Both stores got the same names in the same order, so the Settings1 key set also indexes
        // the Settings2 store; SettingsTest expects equal text forms, so recentSearches shows as
        // alpha;beta in both columns.
        for (String name : text.getSettingsKeyset()) {
            System.out.println(name + ": " + text.toString(name) + " | " + typed.toString(name));
        }

        text.addObserver((observable, changed) -> System.out.println("observer told: " + changed));
        // The observer is handed the name passed here, so this prints observer told: fontSize.
        text.fireSettingsChanged("fontSize");

        final EditorState fromText = new EditorState();
        fromText.loadSettings(text);
        System.out.println("loaded from Settings1: " + fromText);
        final EditorState fromTyped = new EditorState();
        fromTyped.loadSettings(typed);
        System.out.println("loaded from Settings2: " + fromTyped);
    }
}
