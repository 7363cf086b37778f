/*
 * Lists languages as check boxes, each showing its name and checked state from its
 * LanguageModel.DetailData entry. Each bind attaches a LanguageClickListener that holds this
 * adapter and the row position. The LanguageSelectListener passed to the constructor is kept in a
 * public field.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.guniguru.Models.LanguageModel;
import com.pdv.guniguru.R;

import java.util.ArrayList;
import java.util.List;

import listener.LanguageSelectListener;

public final class LanguageAdapter extends RecyclerView.Adapter<LanguageAdapter.LanguageViewHolder> {

    public final Context context;
    public final List<LanguageModel.DetailData> languages;
    public final LanguageSelectListener selectionListener;

    public final class LanguageViewHolder extends RecyclerView.ViewHolder {
        public final CheckBox checkBox;

        public LanguageViewHolder(@NonNull View view) {
            super(view);
            // The check box is the interactive part of each row, and the click listener is
            // attached to it rather than to itemView.
            checkBox = view.findViewById(R.id.chk_level_beginer);
        }
    }

    @NonNull
    @Override
    public LanguageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.row_languageselection, parent, false);
        return new LanguageViewHolder(view);
    }

    public LanguageAdapter(Context ctx, ArrayList<LanguageModel.DetailData> languageList, LanguageSelectListener listener) {
        this.context = ctx;
        this.languages = languageList;
        this.selectionListener = listener;
    }

    @Override
    public int getItemCount() {
        return languages.size();
    }

    @Override
    public void onBindViewHolder(@NonNull LanguageViewHolder holder, int position) {
        holder.checkBox.setText(languages.get(position).getName());
        // setChecked runs on every bind so that a recycled check box shows this entry's state
        // instead of the state of the last entry bound to it.
        holder.checkBox.setChecked(languages.get(position).isSelected());
        // A new listener per bind carries this row's position.
        holder.checkBox.setOnClickListener(new LanguageClickListener(this, position));
    }
}
