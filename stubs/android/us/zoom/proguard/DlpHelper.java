// Stand-in for the meeting SDK's data-loss-prevention check of shared text. No policy service is served,
// so no text matches a policy.
package us.zoom.proguard;

import android.content.Context;
import android.content.DialogInterface;

import us.zoom.uicommon.activity.ZMActivity;

public final class DlpHelper {
    /** A policy: what it does on a match (1 allow, 2 warn, 3 block), its id and name. */
    public interface Policy {
        int getActionType();

        String getPolicyID();

        String getPolicyName();
    }

    /** The outcome of a check: whether a policy matched, which, on what text and keyword. */
    public interface CheckResult {
        boolean getResult();

        Policy getPolicy();

        String getContent();

        String getKeyword();
    }

    /** A report of a match, to be sent to the policy service. */
    public static class EventBuilder {
    }

    private DlpHelper() {
    }

    public static CheckResult checkPolicy(String text) {
        return null;
    }

    public static EventBuilder buildEvent(Context context, String policyId, String content, String keyword, String sessionId,
            boolean isGroup) {
        return null;
    }

    public static void reportEvent(EventBuilder event) {
    }

    public static void showWarnDialog(ZMActivity activity, String policyName, DialogInterface.OnClickListener onConfirm,
            DialogInterface.OnClickListener onCancel, boolean isShare) {
    }

    public static void showBlockDialog(ZMActivity activity, EventBuilder event, String policyName, boolean isShare) {
    }
}
