/*
 * Keeps every setting as text in an insertion-ordered map, encoding on set and parsing on get.
 * Arrays are joined with ';', booleans become "1" or "0", locales keep only their language code,
 * and numbers and paths use toString. Getters return null, or false for booleans, when the key is
 * missing or the text does not parse. Any getter can therefore read text written by another setter
 * if it fits. Calling set does not notify anyone; observers hear of a change only through
 * fireSettingsChanged.
 */
package settings;

import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Observable;
import java.util.Set;

public class Settings1 extends Observable implements Settings {

    /**
     * Insertion order is what getSettingsKeyset exposes; overwriting a key keeps its first
     * position.
     */
    private Map<String,String> settings = new LinkedHashMap<String,String>();

    @Override
    public void fireSettingsChanged(String whichChanged) {
        // Observable skips notifyObservers unless setChanged ran first, and whichChanged reaches
        // each observer's update as its argument.
        setChanged();
        notifyObservers(whichChanged);
    }

    @Override
    public void set(String name, String value) {
        settings.put(name, value);
    }

    @Override
    public void set(String name, int value) {
        settings.put(name, Integer.toString(value));
    }

    @Override
    public void set(String name, Locale locale) {
        // Country and variant are dropped, so a locale en_US is stored as "en" and read back as
        // new Locale("en").
        settings.put(name, locale.getLanguage());
    }

    @Override
    public void set(String name, String[] values) {
        // An empty array leaves any earlier value in place instead of storing an empty string;
        // {"a","b","c"} is stored as "a;b;c".
        if(values.length > 0){
            final StringBuilder sb = new StringBuilder();
            for(int i = 0; i < values.length - 1; i++){
                sb.append(values[i]);
                sb.append(';');
            }
            sb.append(values[values.length - 1]);
            settings.put(name, sb.toString());
        }
    }

    @Override
    public void set(String name, int[] values) {
        if(values.length > 0){
            final StringBuilder sb = new StringBuilder();
            for(int i = 0; i < values.length - 1; i++){
                sb.append(values[i]);
                sb.append(';');
            }
            sb.append(values[values.length - 1]);
            settings.put(name, sb.toString());
        }
    }

    @Override
    public void set(String name, boolean value) {
        settings.put(name, value ? "1" : "0");
    }

    @Override
    public void set(String name, Path value) {
        // A null path is ignored and the earlier value stays.
        if(value != null)
            settings.put(name, value.toString());
    }

    @Override
    public String getString(String name) {
        return settings.get(name);
    }

    @Override
    public int[] getIntArray(String name) {
        final String v = settings.get(name);
        try {
            if (v != null) {
                // "3;4;5" gives {3,4,5}, while "3;x" fails the parse and the method returns null
                // for the whole array.
                final String[] parts = v.split(";");
                final int[] intArray = new int[parts.length];
                int i = 0;
                for (String e : parts) {
                    intArray[i++] = Integer.parseInt(e);
                }
                return intArray;
            }
            return null;
        }catch(NumberFormatException nfe){
            return null;
        }
    }

    @Override
    public String[] getStringArray(String name) {
        final String v = settings.get(name);
        if (v != null) {
            // Splitting on ';' means an element written with a ';' inside comes back as two
            // elements.
            return v.split(";");
        }
        return null;
    }

    @Override
    public Integer getInt(String name) {
        try{
            // Integer.valueOf(null) throws NumberFormatException, so a missing key also lands in
            // the catch and returns null.
            return Integer.valueOf(settings.get(name));
        } catch(NumberFormatException nfe){
            return null;
        }
    }

    @Override
    public boolean getBoolean(String name) {
        final String b = settings.get(name);
        if(b == null)
            return false;
        // Only "1" is true; a missing key or text such as "true" reads as false.
        return b.equals("1");
    }

    @Override
    public Double getDouble(String name) {
        try{
            // Double.valueOf(null) throws NullPointerException rather than NumberFormatException,
            // so both are caught to return null for a missing key.
            return Double.valueOf(settings.get(name));
        }catch(NumberFormatException | NullPointerException e){
            return null;
        }
    }

    @Override
    public Locale getLocale(String name) {
        final String l = settings.get(name);
        return l == null ? null : new Locale(l);
    }
    
    @Override
    public Path getPath(String name)
    {
        final String p = settings.get(name);
        // An empty string is treated like a missing key and gives null rather than an empty path.
        if(p != null && p.length() > 0)
            return Paths.get(p);
        return null;
    }

    @Override
    public void set(String name, double value) {
        settings.put(name, Double.toString(value));
    }

    @Override
    public Set<String> getSettingsKeyset() {
        // The returned set is the map's own key view, not a copy.
        return settings.keySet();
    }

    @Override
    public String toString(String name) {
        // Returns the raw stored text, the same as getString.
        return settings.get(name);
    }
}
