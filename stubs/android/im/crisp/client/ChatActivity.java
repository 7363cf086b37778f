// Stand-in for the Crisp chat screen: opens and says that chat is offline here.
package im.crisp.client;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

public class ChatActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("Chat");
        TextView message = new TextView(this);
        message.setGravity(Gravity.CENTER);
        int padding = Math.round(24 * getResources().getDisplayMetrics().density);
        message.setPadding(padding, padding, padding, padding);
        // Unlike Crisp's screen, no chat loads; only whether a website id is stored changes the
        // text.
        message.setText(Crisp.getWebsiteId() == null
                ? "Chat is not set up."
                : "Chat is offline. Please try again later.");
        setContentView(message);
    }
}
