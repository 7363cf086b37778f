/*
 * Lists cart lines in a RecyclerView, each showing the name, the total price, a
 * quantity-times-price breakdown and the currency code. Every row's remove view gets a
 * CartRemoveClickListener holding this adapter and the row position. That listener does nothing
 * until the public listener field is set, and it expects that field to be a CartActionCallback.
 * The empty CartAdapterListener interface only types that field.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.app.guniguru.Activity.CartActivity;
import com.app.guniguru.Models.CartDatumData;
import com.pdv.guniguru.R;

import java.util.ArrayList;
import java.util.List;

public final class CartAdapter extends RecyclerView.Adapter<CartAdapter.CartViewHolder> {
    /**
     * Not set by the constructor; it must be assigned from outside before remove taps do anything,
     * and it must be a CartActionCallback because the click listener casts it.
     */
    public CartAdapterListener listener;
    public final Context context;
    public final String currencyCode;
    /**
     * The caller's list is used directly, and positions captured by click listeners at bind time
     * index into it.
     */
    public final List<CartDatumData> cartItems;

    public CartAdapter(CartActivity cartActivity, ArrayList<CartDatumData> arrayList, String currencyCode) {
        context = cartActivity;
        cartItems = arrayList;
        this.currencyCode = currencyCode;
    }

    @Override
    public final int getItemCount() {
        return cartItems.size();
    }

    @Override
    public final @NonNull
    CartViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself.
        return new CartViewHolder(LayoutInflater.from(context).inflate(R.layout.row_cart_item, viewGroup, false));
    }

    @Override
    public final void onBindViewHolder(@NonNull CartViewHolder holder, int position) {
        CartDatumData cartItem = cartItems.get(position);
        holder.titleView.setText(cartItem.getName());
        // Concatenating with "" turns the total price into text whatever its type, and a null
        // object becomes "null".
        String price = "" + cartItem.getTotalPrice();
        holder.priceView.setText(price);
        // Example: quantity 2, price 150 and code "USD" give "Qty 2 * 150 USD".
        String description = new StringBuilder().append("Qty ").append(cartItem.getQuantity()).append(" * ").append(cartItem.getPrice()).append(" ").append(currencyCode).toString();
        holder.quantityView.setText(description);
        holder.currencySymbolView.setText(currencyCode);

        // A new listener is set on every bind, so a recycled row always carries the position it
        // was last bound to.
        CartRemoveClickListener listener = new CartRemoveClickListener(this, position);
        holder.removeView.setOnClickListener(listener);
    }

    public final class CartViewHolder extends RecyclerView.ViewHolder {
        public final AppCompatTextView currencySymbolView;
        public final AppCompatTextView priceView;
        public final AppCompatTextView quantityView;
        public final AppCompatTextView removeView;
        public final AppCompatTextView titleView;

        public CartViewHolder(@NonNull View view) {
            super(view);
            AppCompatEditText couponView = view.findViewById(R.id.edt_couponCode);
            titleView = view.findViewById(R.id.tv_title);
            AppCompatTextView couponApply = view.findViewById(R.id.btn_coupon_apply);
            removeView = view.findViewById(R.id.tv_remove_item);
            currencySymbolView = view.findViewById(R.id.tv_price_symbol);
            priceView = view.findViewById(R.id.tv_price);
            quantityView = view.findViewById(R.id.tv_Qty);

        }
    }

    /**
     * Has no methods; CartRemoveClickListener casts the field of this type to CartActionCallback
     * to reach the cart activity.
     */
    public interface CartAdapterListener {
    }
}
