// Stand-in for the meeting SDK's JavaScript interface of an app page: the handler itself.
package us.zoom.proguard;

public final class JsInterfaceFactory {
    private JsInterfaceFactory() {
    }

    public static Object create(ZappJsHandler handler) {
        return handler;
    }
}
