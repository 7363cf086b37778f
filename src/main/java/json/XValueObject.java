/*
 * Stores value as text, so toJson single-quotes it unless null.
 */
package json;

public final class XValueObject extends JsonObject2 {
    public XValueObject(String x, Integer value) {
        this.entries.put("x", x);
        this.entries.put("value", value != null ? value.toString() : null);
    }
}
