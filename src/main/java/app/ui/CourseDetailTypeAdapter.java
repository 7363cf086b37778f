/*
 * Shows a list of detail-type rows, each inflated from row_course_detail_type, with the holder
 * looking up its tv_name view. The row count does not depend on data, and binding sets nothing, so
 * every row shows the layout exactly as inflated.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.app.guniguru.Models.MenuModel;
import com.pdv.guniguru.R;

import java.util.List;

public final class CourseDetailTypeAdapter extends RecyclerView.Adapter<CourseDetailTypeAdapter.DetailTypeViewHolder> {

    public final List<MenuModel> data = null;

    @Override
    public int getItemCount() {
        // The row count is fixed at five, whatever the data holds.
        return 5;
    }


    @NonNull
    @Override
    public DetailTypeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_course_detail_type, parent, false);
        return new DetailTypeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DetailTypeViewHolder holder, int position) {
    }

    public static final class DetailTypeViewHolder extends RecyclerView.ViewHolder {

        public DetailTypeViewHolder(@NonNull View view) {
            super(view);
            AppCompatTextView recyclerMain = view.findViewById(R.id.tv_name);
        }
    }
}
