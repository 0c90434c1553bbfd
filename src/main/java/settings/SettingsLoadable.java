/*
 * Lets a component read its state from a Settings store and write it back.
 */
package settings;

public interface SettingsLoadable {
    void loadSettings(Settings s);
    void saveSettings(Settings s);
}
