// Stand-in for the meeting SDK's step of a JavaScript message chain: receives the chain's data.
package us.zoom.proguard;

public interface JsFlowTask {
    void onProceed(Object data);
}
