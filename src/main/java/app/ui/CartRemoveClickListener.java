/*
 * Handles taps on cart row controls: it goes from the adapter's listener to the cart activity and
 * acts on the tapped view's id. A tap on the remove view asks for confirmation in an AlertDialog
 * whose Yes button runs CartDeleteListener for the captured position. A tap on the coupon apply
 * button shows a toast asking for a valid code.
 */
package app.ui;

import android.app.AlertDialog;
import android.view.View;

import com.app.guniguru.Activity.CartActionCallback;
import com.app.guniguru.Activity.CartActivity;
import com.app.guniguru.Activity.CartDeleteListener;
import com.app.guniguru.Activity.MultiDialogClickListener;
import com.pdv.guniguru.R;
import ui.AppConstants;

public final class CartRemoveClickListener implements View.OnClickListener {
    public final CartAdapter owner;
    public final int position;

    public CartRemoveClickListener(CartAdapter cartAdapter, int position) {
        owner = cartAdapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {

        // Without a listener on the adapter a tap does nothing.
        if (owner.listener != null) {
            CartActionCallback callback = (CartActionCallback) owner.listener;
            int id = view.getId();
            // The callback's itemListener leads to the outer CartActivity, which both branches use
            // as their context.
            CartActivity.FetchCartTask itemListener = callback.itemListener;
            if (id == R.id.tv_remove_item) {
                CartActivity activity = itemListener.outerActivity;
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setMessage(activity.getResources().getString(R.string.areYouWantToSure));
                // The deletion runs only on Yes, with the position the row had when it was bound.
                builder.setPositiveButton("Yes", new CartDeleteListener(activity, this.position));
                builder.setNegativeButton("No", new MultiDialogClickListener(0));
                builder.create().show();
            } else if (view.getId() == R.id.btn_coupon_apply) {
                AppConstants.showToast(itemListener.outerActivity, "Please enter valid coupon code.");
            }
        }
    }
}
