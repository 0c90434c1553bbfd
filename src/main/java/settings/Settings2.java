/*
 * Keeps each setting as a typed wrapper object in an insertion-ordered map, so values stay in
 * native form and become text only through toString(name). Each setter wraps its value in the
 * matching SettingVal class. Each getter casts the stored wrapper to the class it expects and
 * returns its field. Reading a key as a different type than it was written with throws
 * ClassCastException. Reading a missing key throws NullPointerException, because the null cast
 * succeeds and the field access fails. fireSettingsChanged marks the Observable as changed and
 * passes the key name to observers.
 */
package settings;

import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Observable;
import java.util.Set;

public class Settings2 extends Observable implements Settings {

    /**
     * Values are wrappers, so the stored type decides which getter can read a key.
     */
    private Map<String,SettingVal> settings = new LinkedHashMap<String,SettingVal>();

    @Override
    public void fireSettingsChanged(String whichChanged) {
        // Without setChanged first, notifyObservers does nothing.
        setChanged();
        notifyObservers(whichChanged);
    }

    @Override
    public void set(String name, String value) {
        settings.put(name, new StringSetting(value));
    }

    @Override
    public void set(String name, int value) {
        settings.put(name, new IntSetting(value));
    }

    @Override
    public void set(String name, Locale locale) {
        settings.put(name, new LocaleSetting(locale));
    }

    @Override
    public void set(String name, String[] values) {
        // The array is kept as passed, not copied, so later changes by the caller show through
        // getStringArray. Unlike the text-based store, an empty array is stored too.
        settings.put(name, new StringArraySetting(values));
    }

    @Override
    public void set(String name, int[] values) {
        // The array is held by reference, as with string arrays.
        settings.put(name, new IntArraySetting(values));
    }

    @Override
    public void set(String name, boolean value) {
        settings.put(name, new BooleanSetting(value));
    }

    @Override
    public void set(String name, Path value) {
        // A null path is ignored and the earlier value stays.
        if(value != null)
            settings.put(name, new PathSetting(value));
    }

    @Override
    public String getString(String name) {
        // The key must have been written through set(String, String); any other wrapper fails the
        // cast.
        return ((StringSetting)settings.get(name)).val;
    }

    @Override
    public int[] getIntArray(String name) {
        return ((IntArraySetting)settings.get(name)).val;
    }

    @Override
    public String[] getStringArray(String name) {
        return ((StringArraySetting)settings.get(name)).val;
    }

    @Override
    public Integer getInt(String name) {
        // The int field is boxed on return; a missing key throws before boxing rather than
        // returning null.
        return ((IntSetting)settings.get(name)).val;
    }

    @Override
    public boolean getBoolean(String name) {
        return ((BooleanSetting)settings.get(name)).val;
    }

    @Override
    public Double getDouble(String name) {
        // This works only for keys written through set(String, double), which is the only place a
        // DoubleSetting is made.
        return ((DoubleSetting)settings.get(name)).val;
    }

    @Override
    public Locale getLocale(String name) {
        return ((LocaleSetting)settings.get(name)).val;
    }

    /**
     * Each wrapper's toString gives the same text encoding the string-based store uses, and
     * toString(name) exposes it.
     */
    private interface SettingVal {
        @Override
        String toString();
    }

    private class StringSetting implements SettingVal{
        private String val;
        StringSetting(String val)
        {
            this.val = val;
        }
        @Override
        public String toString()
        {
            return val;
        }
    }

    private class IntArraySetting implements SettingVal{
        private int[] val;
        IntArraySetting(int[] val)
        {
            this.val = val;
        }
        @Override
        public String toString()
        {
            // {4,5} gives "4;5"; an empty array gives null instead of an empty string.
            if(val.length > 0){
                final StringBuilder sb = new StringBuilder();
                for(int i = 0; i < val.length - 1; i++){
                    sb.append(val[i]);
                    sb.append(';');
                }
                sb.append(val[val.length - 1]);
                return sb.toString();
            }
            return null;
        }
    }

    private class StringArraySetting implements SettingVal{
        private String[] val;
        StringArraySetting(String[] val)
        {
            this.val = val;
        }
        @Override
        public String toString()
        {
            // {"a","b"} gives "a;b"; an empty array gives null.
            if(val.length > 0){
                final StringBuilder sb = new StringBuilder();
                for(int i = 0; i < val.length - 1; i++){
                    sb.append(val[i]);
                    sb.append(';');
                }
                sb.append(val[val.length - 1]);
                return sb.toString();
            }
            return null;
        }
    }

    private class IntSetting implements SettingVal{
        private int val;
        IntSetting(int val)
        {
            this.val = val;
        }
        @Override
        public String toString()
        {
            return Integer.toString(val);
        }
    }

    private class BooleanSetting implements SettingVal{
        private boolean val;
        BooleanSetting(boolean val)
        {
            this.val = val;
        }

        @Override
        public String toString() {
            // Booleans render as "1" or "0", matching the string-based store.
            return (val ? "1" : "0");
        }
    }

     private class DoubleSetting implements SettingVal{
        private double val;
        DoubleSetting(double val){
            this.val = val;
        }
        @Override
        public String toString()
        {
            return Double.toString(val);
        }
    }

    private class LocaleSetting implements SettingVal{
        private Locale val;
        LocaleSetting(Locale val){
            this.val = val;
        }
        @Override
        public String toString()
        {
            // Only the language code is rendered, so en_US prints as "en" while the stored Locale
            // keeps its country.
            return val.getLanguage();
        }
    }
    
    private class PathSetting implements SettingVal{
        private Path val;
        PathSetting(Path val){
            this.val = val;
        }
        @Override
        public String toString()
        {
            // The path is stored as given and rendered only when toString(name) is called.
            return val.toString();
        }
    }

    @Override
    public Path getPath(String name) {
        // A key that was skipped because its path was null has no entry here, so reading it throws
        // NullPointerException.
        return ((PathSetting)settings.get(name)).val;
    }

    @Override
    public void set(String name, double value) {
        settings.put(name, new DoubleSetting(value));
    }

    @Override
    public Set<String> getSettingsKeyset() {
        // The returned set is the map's live key view.
        return settings.keySet();
    }

    @Override
    public String toString(String name) {
        // Returns the wrapper's text form, which is null for an empty array. A missing key throws
        // NullPointerException.
        return settings.get(name).toString();
    }
}
