/*
 * Binds each notification's message text into a row_notification_list row. The message view gets
 * an EmptyClickListener, so tapping it runs no action.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.app.guniguru.Models.Notifications;
import com.pdv.guniguru.R;

import java.util.ArrayList;
import java.util.List;

public final class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.NotificationViewHolder> {

    public final Context context;
    public final List<Notifications> notifications;

    public final class NotificationViewHolder extends RecyclerView.ViewHolder {
        public final AppCompatTextView messageText;

        public NotificationViewHolder(@NonNull View view) {
            super(view);
            this.messageText = view.findViewById(R.id.tv_description);
            AppCompatTextView titleView = view.findViewById(R.id.tv_title);
            RelativeLayout backgroundLayout = view.findViewById(R.id.background);
        }
    }

    @NonNull
    @Override
    public NotificationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.row_notification_list, parent, false);
        return new NotificationViewHolder(view);
    }

    public NotificationAdapter(Context ctx, ArrayList<Notifications> notificationList) {
        this.context = ctx;
        this.notifications = notificationList;
    }

    @Override
    public int getItemCount() {
        // The count comes from the list passed to the constructor. That list is stored as given,
        // so changes the caller makes appear after a notify call.
        return notifications.size();
    }

    @Override
    public void onBindViewHolder(@NonNull NotificationViewHolder holder, int position) {
        Notifications notification = notifications.get(position);
        // getNotificationData() must be non-null for every entry, since its message is read
        // without a check.
        holder.messageText.setText(notification.getNotificationData().getMessage());

        // Setting any click listener makes the text view clickable, so taps on the message are
        // taken by this no-op handler instead of reaching the views behind it.
        EmptyClickListener listener = new EmptyClickListener();
        holder.messageText.setOnClickListener(listener);
    }
}
