/*
 * Declares a store of named settings. It has typed setters and getters keyed by a string name, a
 * list of keys, and the text form of one value. Callers register observers and then call
 * fireSettingsChanged with a key name to announce a change.
 */
package settings;

import java.nio.file.Path;
import java.util.Locale;
import java.util.Observer;
import java.util.Set;

public interface Settings {
   void fireSettingsChanged(String whichChanged);

   void set(String name, String value);

   void set(String name, double value);

   void set(String name, int value);

   void set(String name, Locale locale);

   void set(String name, String[] values);

   void set(String name, int[] values);

   void set(String name, boolean value);

   void set(String name, Path value);

   String getString(String name);

   int[] getIntArray(String name);

   String[] getStringArray(String name);

   Integer getInt(String name);

   boolean getBoolean(String name);

   Double getDouble(String name);

   Locale getLocale(String name);

   Set<String> getSettingsKeyset();
   
   String toString(String name);
   
   Path getPath(String name);

   /**
    * Both implementations in this package meet this through the addObserver they inherit from
    * Observable.
    */
   void addObserver(Observer observer);
}
