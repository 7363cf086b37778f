// Stand-in for the meeting SDK's message between modules: a type and its payload.
package us.zoom.proguard;

public class ZmModuleMessage<T> {
    private final int type;
    private final T data;

    public ZmModuleMessage(int type, T data) {
        this.type = type;
        this.data = data;
    }

    @Override
    public String toString() {
        return "ZmModuleMessage{type=" + type + ", data=" + data + "}";
    }
}
