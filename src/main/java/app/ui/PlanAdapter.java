/*
 * Lists plans, each row showing a banner loaded with Glide, a course count, the plan name and a
 * price. The price string depends on the user's currency and on whether the first plan is yearly.
 * An INR currency code in any case selects the INR price and any other code the USD price, both
 * prefixed by the user's currency symbol. For example, symbol "$" with a yearly USD price of 99
 * gives "$ 99 /Annum". The row body and its next button both send clicks through listener objects
 * that rebind the list and call the public listener field.
 */
package app.ui;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.app.guniguru.GuniGuruApp;
import com.app.guniguru.Models.PlanData;
import com.bumptech.glide.Glide;
import com.pdv.guniguru.R;

import java.util.ArrayList;
import java.util.List;

import ui.AppConstants.ApiKeys;

public final class PlanAdapter extends RecyclerView.Adapter {


    public final Activity activity;
    public final List<PlanData> plans;
    /**
     * Stays null until the host assigns it. The click listeners skip the callback while it is null
     * and otherwise cast it to the plan click handler type.
     */
    public  PlanItemListener listener;

    public PlanAdapter(FragmentActivity activity, ArrayList plans) {
        this.activity = activity;
        this.plans = plans;
    }

    @Override
    public final int getItemCount() {
        return plans.size();
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PlanViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_program_plan, parent, false));
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        PlanViewHolder programViewHolder = (PlanViewHolder) holder;
        PlanData plan = plans.get(position);
        // The count is followed by a fixed label, so 4 gives "4 Courses".
        programViewHolder.coursesText.setText(plan.getNoOfCourses() + " Courses");
        String string = "" + plan.getPlanName();
        programViewHolder.planNameText.setText(string);
        // Glide is tied to the activity, so the image request follows that activity's lifecycle.
        Glide.with(activity).load(plans.get(position).getFull_banner()).into(programViewHolder.bannerImage);

        // The first plan decides whether all prices are shown per year or per month
        programViewHolder.yearlyPriceText.setText((plans.get(0).isYearly()) ?
                GuniGuruApp.userData.getCurrency().getCode().equalsIgnoreCase(ApiKeys.CURRENCY_INR) ?
                        GuniGuruApp.userData.getCurrency().getSymbol() + " " + plan.getYearlyPriceWithTax().getINR() + " /Annum" :
                        GuniGuruApp.userData.getCurrency().getSymbol() + " " + plan.getYearlyPriceWithTax().getUSD() + " /Annum" :
                GuniGuruApp.userData.getCurrency().getCode().equalsIgnoreCase(ApiKeys.CURRENCY_INR) ?
                        GuniGuruApp.userData.getCurrency().getSymbol() + " " + plan.getMonthlyPriceWithTax().getINR() + " /month" :
                        GuniGuruApp.userData.getCurrency().getSymbol() + " " + plan.getMonthlyPriceWithTax().getUSD() + " /month");

        // The row body and the next button get separate listener objects, but both end in the same
        // onPlanClick call with this position.
        programViewHolder.mainLayout.setOnClickListener(new PlanClickListener(this,position));
        programViewHolder.nextProgramButton.setOnClickListener(new PlanDetailClickListener(this,position));


    }


    public static final class PlanViewHolder extends RecyclerView.ViewHolder {

        public final ImageView bannerImage;

        public final AppCompatTextView coursesText;

        public final AppCompatTextView planNameText;
        public final AppCompatTextView yearlyPriceText;

        public final LinearLayout nextProgramButton;
        public final LinearLayout mainLayout;


        public PlanViewHolder(@NonNull View itemView) {
            super(itemView);
            bannerImage = itemView.findViewById(R.id.img_banner);
            coursesText = itemView.findViewById(R.id.tv_courses);
            nextProgramButton = itemView.findViewById(R.id.img_next_program);
            mainLayout = itemView.findViewById(R.id.layout_main);
            planNameText = itemView.findViewById(R.id.tv_plan_name);
            yearlyPriceText = itemView.findViewById(R.id.tv_plan_yearly);
        }
    }

    /**
     * Click handling casts the listener to Programs.PlanClickHandler, which forwards here.
     */
    public interface PlanItemListener {
        void onItemClick(View view, int position);
    }

}
