/*
 * Inflates fragment_order_history, binds rv_Order_program through ButterKnife, empties the orders
 * list and attaches a new OrderHistoryAdapter over that list.
 */
package com.app.guniguru.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.guniguru.Models.OrderHistoryModel;
import com.pdv.guniguru.R;

import app.ui.OrderHistoryAdapter;

import java.util.ArrayList;

public class FragmentOrderHistory extends Fragment {

   @BindView(R.id.rv_Order_program)
    RecyclerView rv_Order_program;

  public final ArrayList<OrderHistoryModel> orders=new ArrayList<>();

    @Override
    @Nullable
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootview = inflater.inflate(R.layout.fragment_order_history, container,false);
        // This must follow inflate and precede setAdapter, because rv_Order_program stays null
        // until bind fills it from rootview.
        ButterKnife.bind(this, rootview);
        // The list lives as long as the fragment instance, not its view, so clearing it here keeps
        // entries from an earlier view out of the new adapter.
        orders.clear();

        OrderHistoryAdapter adapter = new OrderHistoryAdapter(getActivity(), orders);
        rv_Order_program.setAdapter(adapter);
        return rootview;
    }
}
