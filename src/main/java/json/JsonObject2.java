/*
 * Turns the entries map into a literal string: toJson walks every key, picks a rendering from the
 * value's runtime type, recurses into nested JsonObject2 values and arrays of them, and passes
 * text through escape before quoting. The map is the only state, and each toJson call rebuilds the
 * whole string from it.
 */
package json;

import java.util.HashMap;
import java.util.Locale;

/**
 * Builds a JavaScript-style literal: keys are unquoted, strings are single-quoted and escaped.
 * For example, entries a=1 and b="x" give {a: 1,b: 'x'}.
 */
public class JsonObject2 {

    /**
     * Key order in the output follows HashMap iteration, not insertion order, and keys are written
     * with toString, unquoted and unescaped.
     */
    public final HashMap entries = new HashMap();

    public final String toJson() {
        StringBuilder _entries = new StringBuilder();
        _entries.append("{");

       for(Object entry: this.entries.keySet()) {
            Object value = this.entries.get(entry);
            String result;
            if (value == null) {
                result = String.format(Locale.US, "%s: %s,", entry, "null");

            } else if (value instanceof JsonObject2) {
                result = String.format(Locale.US, "%s: %s,", entry,
                        ((JsonObject2)value).toJson());

            } else if (value instanceof JsonObject2[]) {
                StringBuilder stringBuilder = new StringBuilder();
                JsonObject2[] jsonObjects = (JsonObject2[]) value;

                stringBuilder.append("[");
                for (int i = 0, length = jsonObjects.length; i < length; i++) {
                    JsonObject2 o = jsonObjects[i];
                    stringBuilder.append(o.toJson());
                    stringBuilder.append(",");
                }
                // Drops the comma after the last element; an empty array skips this and stays [].
                if (jsonObjects.length > 0) {
                    stringBuilder.setLength(stringBuilder.length() - 1);
                }
                stringBuilder.append("]");

                result = String.format(Locale.US, "%s: %s,", entry, stringBuilder.toString());
            } else {
                String arrayString;
                if (value.getClass().isArray()) {
                    String joined;
                    if (value instanceof Number[]) {
                        Number[] numbers = (Number[])value;
                        StringBuilder b = new StringBuilder();

                        b.append("[");

                        for(Number number: numbers) {
                            b.append(number);
                            b.append(",");
                        }
                        if (numbers.length > 0) {
                            b.setLength(b.length() - 1);
                        }
                        b.append("]");
                        joined =  b.toString();
                    } else {
                        // Number[] is handled above, so any other array must be a String[]; an
                        // int[] or Object[] throws ClassCastException here.
                        String[] strings = (String[])value;

                        StringBuilder c = new StringBuilder();
                        c.append("[");

                        for(String string: strings) {
                            c.append("'");
                            // String.valueOf turns a null element into null, which is written as
                            // 'null'.
                            c.append(escape(String.valueOf(string)));
                            c.append("',");
                        }
                        if (strings.length > 0) {
                            c.setLength(c.length() - 1);
                        }
                        c.append("]");
                        joined =  c.toString();
                    }

                    arrayString = joined;
                    result = String.format(Locale.US, "%s: %s,", entry, arrayString);
                } else if (value instanceof Number || value instanceof Boolean) {
                    result = String.format(Locale.US,"%s: %s,", entry, value);

                } else {
                    // Anything else is stringified, escaped and single-quoted: it's becomes
                    // 'it\'s'.
                    result = String.format(Locale.US,"%s: '%s',", entry, escape(String.valueOf(value)));
                }
            }
            _entries.append(result);
        }
        // Each entry ended with a comma, so the last one is cut: a=1 gives {a: 1, and then {a: 1}.
        // An empty map yields {}.
        if (this.entries.size() > 0) {
            _entries.setLength(_entries.length() - 1);
        }
        _entries.append("}");
        return _entries.toString();
    }

    /**
     * Backslash, single quote and double quote get a backslash prefix; characters below 0x20 and
     * U+2028, U+2029 become a backslash, the letter u and four lowercase hex digits, so a newline
     * (0x0a) turns into backslash u000a; everything else is copied.
     */
    private static String escape(String s) {
        StringBuilder out = new StringBuilder(s.length());
        for (int i = 0; i < s.length(); i++) {
            char ch = s.charAt(i);
            if (ch == '\\' || ch == '\'' || ch == '"') {
                out.append('\\').append(ch);
            } else if (ch < 0x20 || ch == 0x2028 || ch == 0x2029) {
                out.append(String.format(Locale.US, "\\u%04x", (int) ch));
            } else {
                out.append(ch);
            }
        }
        return out.toString();
    }
}
