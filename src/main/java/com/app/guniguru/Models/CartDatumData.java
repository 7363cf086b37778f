package com.app.guniguru.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of one cart line in CartData.data. item_type names the kind of item (it contains
 * "Course", "Event" or "Ebook") and item_id its id; total_price is price times quantity.
 */
public class CartDatumData {

    /** The cart line's own id, which removing the line sends. */
    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("item_id")
    @Expose
    private int itemId;
    @SerializedName("item_type")
    @Expose
    private String itemType;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("price")
    @Expose
    private double price;
    @SerializedName("quantity")
    @Expose
    private int quantity;
    @SerializedName("total_price")
    @Expose
    private double totalPrice;

    public int getId() {
        return id;
    }

    public int getItemId() {
        return itemId;
    }

    public String getItemType() {
        return itemType;
    }

    public String getName() {
        return name;
    }

    public double getPrice() {
        return price;
    }

    public int getQuantity() {
        return quantity;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

}
