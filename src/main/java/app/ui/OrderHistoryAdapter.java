/*
 * Binds order history rows from a list of OrderHistoryModel. Subscription rows show the membership
 * layout with cancel and renew buttons, whose visibility depends on status, type and how near the
 * renewal date is; other rows show the instructor line instead. Every row gets a title, a price or
 * free-trial label, an invoice link and a Glide thumbnail. The invoice, cancel and renew buttons
 * each get a listener that calls listener.onAction with the clicked view and position, and addDays
 * shifts a formatted date by whole days for the renewal check.
 */
package app.ui;

import android.content.Context;
import android.net.ParseException;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.guniguru.Models.OrderHistoryModel;
import com.bumptech.glide.Glide;
import com.pdv.guniguru.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import ui.AppConstants;

public final class OrderHistoryAdapter extends RecyclerView.Adapter<OrderHistoryAdapter.OrderViewHolder> {

    public final ArrayList<OrderHistoryModel> orderList;
    public final Context context;
    /**
     * Set from outside after construction; every button click calls it, so it must be non-null
     * before the first click.
     */
    public OrderActionListener listener;

    public OrderHistoryAdapter(Context context, ArrayList<OrderHistoryModel> orderHistoryModelArr) {
        this.context = context;
        this.orderList = orderHistoryModelArr;
    }

    @NonNull
    @Override
    public OrderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.row_order_history, parent, false);
        return new OrderViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull OrderViewHolder holder, int position) {
        OrderHistoryModel data = orderList.get(position);
        if (data.isSubscription()) {
            // A cancelled subscription offers neither cancel nor renew.
            if (data.getStatus().equals(AppConstants.statusCancelled)) {
                holder.renewMembershipView.setVisibility(View.GONE);
                holder.cancelMembershipView.setVisibility(View.GONE);
            } else {
                holder.cancelMembershipView.setVisibility(View.VISIBLE);
                // A free trial always offers renewal and skips the date check.
                if (data.getType().equalsIgnoreCase(AppConstants.typeFreeTrial)) {
                    holder.renewMembershipView.setVisibility(View.VISIBLE);
                } else {
                    // Days added to the renewal date to get the day renewal opens: -30 by default,
                    // -10 when duration equals monthly, so a monthly plan shows renew from 10 days
                    // before its renewal date.
                    int monthLimit = -30;
                    if (data.getDuration().equals("monthly")) {
                        monthLimit = -10;
                    }
                    try {
                        SimpleDateFormat dateFormat = AppConstants.dateFormat;
                        // Formatting and then reparsing today drops any precision that
                        // AppConstants.dateFormat does not hold, so the comparison works at that
                        // format's precision.
                        Date date1 = dateFormat.parse(dateFormat.format(new Date().getTime()));
                        // A null or unparsable renewal date ends in an exception caught below,
                        // which leaves the renew button as the recycled holder last had it.
                        Date date2 = dateFormat.parse(addDays(data.getRenewalDate(), dateFormat, monthLimit));
                        // When today is after or on the opening day, renew is shown; when it is
                        // before, renew is hidden.
                        if (date1.compareTo(date2) > 0) {
                            holder.renewMembershipView.setVisibility(View.VISIBLE);
                            System.out.println("Date1 is after Date2");
                        } else if (date1.compareTo(date2) < 0) {
                            holder.renewMembershipView.setVisibility(View.GONE);
                            System.out.println("Date1 is before Date2");
                        } else if (date1.compareTo(date2) == 0) {
                            holder.renewMembershipView.setVisibility(View.VISIBLE);
                            System.out.println("Date1 is equal to Date2");
                        }
                    } catch (ParseException | java.text.ParseException | NullPointerException e) {
                        e.printStackTrace();
                    }

                }
            }
            // The purchase text spans three lines: purchase date, status string and duration.
            holder.membershipLayout.setVisibility(View.VISIBLE);
            holder.byView.setVisibility(View.GONE);
            holder.purchasedView.setText("Purchased on " + data.getPurchasedOn() + "\n" + data.getStatus_string() + "\n" + data.getDuration());
        } else {
            holder.membershipLayout.setVisibility(View.GONE);
            holder.byView.setVisibility(View.VISIBLE);
            holder.purchasedView.setText("Purchased on " + data.getPurchasedOn());
            holder.byView.setText("By " + data.getIntructorBy());
        }
        // The invoice link shows only when the invoice PDF value is non-null.
        if (data.getInvoicePdf() == null) {
            holder.viewInvoiceView.setVisibility(View.GONE);
        } else {
            holder.viewInvoiceView.setVisibility(View.VISIBLE);
        }
        holder.titleView.setText(data.getTitle());
        String str;
        // Free trials show the freeTrial string in place of a price.
        if (data.getType().equalsIgnoreCase(AppConstants.typeFreeTrial)) {
            str = context.getResources().getString(R.string.freeTrial);
        } else {
            str = data.getPrice();
        }
        holder.amountView.setText(str);
        // Clearing first keeps a recycled row from showing the previous order's image; a null URL,
        // or an empty one on a non-subscription, leaves the thumbnail empty.
        Glide.with(context).clear(holder.thumbnailView);
        if (data.getUrl() != null) {
            if (!data.getUrl().equalsIgnoreCase("")) {
                Glide.with(context).load(data.getUrl()).into(holder.thumbnailView);
            } else if (data.isSubscription()) {
                if (data.getUrl().equals("")) {
                    Glide.with(context).load(context.getResources().getDrawable(R.drawable.img_gg)).into(holder.thumbnailView);
                }
            }
        }

        // Invoice, cancel and renew all end in listener.onAction, so the handler tells them apart
        // by the view passed in.
        holder.viewInvoiceView.setOnClickListener(new OrderHistoryClickListener(this, position));
        holder.cancelMembershipView.setOnClickListener(new OrderHistoryRowClickListener(this, position));
        holder.renewMembershipView.setOnClickListener(new OrderHistoryInvoiceClickListener(this, position));
    }

    /**
     * Parses currentDateStr with AppConstants.dateFormat, adds noOfDays through Calendar field 6
     * (DAY_OF_YEAR), which carries across month and year ends, and formats the result with
     * formatter. For example, -10 gives the date ten days earlier. A parse failure is logged and
     * returns null.
     */
    public static String addDays(String currentDateStr, SimpleDateFormat formatter, int noOfDays) {
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(AppConstants.dateFormat.parse(currentDateStr));
            calendar.add(6, noOfDays);
            return formatter.format(calendar.getTime());
        } catch (ParseException e) {
            Log.e("TAG", "Error in Parsing Date : " + e.getMessage());
            return null;
        } catch (java.text.ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public int getItemCount() {
        return orderList.size();
    }

    /**
     * The click listeners cast it to the activity's handler to deliver actions.
     */
    public interface OrderActionListener {
        /**
         * Receives the clicked view and the row position fixed at bind time.
         */
        void onAction(View view, int position);
    }

    /**
     * Looks up the row views once, so each bind only sets values.
     */
    public final class OrderViewHolder extends RecyclerView.ViewHolder {

        public final ImageView thumbnailView;
        public final LinearLayout membershipLayout;
        public final TextView titleView;
        public final TextView purchasedView;
        public final TextView amountView;
        public final TextView viewInvoiceView;
        public final TextView cancelMembershipView;
        public final TextView renewMembershipView;
        public final TextView byView;

        public OrderViewHolder(@NonNull View view) {
            super(view);
            thumbnailView = view.findViewById(R.id.img_order_program);
            membershipLayout = view.findViewById(R.id.layout_membership);
            titleView = view.findViewById(R.id.txt_program_title);
            byView = view.findViewById(R.id.txt_program_by);
            amountView = view.findViewById(R.id.txt_invoice_amt);
            cancelMembershipView = view.findViewById(R.id.txt_cancelll_membership);
            renewMembershipView = view.findViewById(R.id.txt_renew_membership);
            purchasedView = view.findViewById(R.id.txt_program_purchased);
            viewInvoiceView = view.findViewById(R.id.txt_view_invoice);
        }
    }
}
