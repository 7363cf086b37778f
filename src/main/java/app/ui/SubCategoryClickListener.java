/*
 * Toggles a subcategory in the select screen's chosen list, capped at five entries. It reaches
 * SelectCategoryActivity through the adapter's listener and works directly on that activity's
 * subCategories and selectedSubCategories lists. Each item's selected flag is kept in step with
 * its membership in the chosen list. A tapped item already chosen, matched by id, is removed;
 * otherwise it is added unless five are already chosen, in which case a toast appears. The adapter
 * is refreshed on every path except that early return.
 */
package app.ui;

import android.view.View;

import com.app.guniguru.Activity.SelectCategoryActivity;
import com.app.guniguru.Models.SubCategoryData;
import com.pdv.guniguru.R;
import ui.AppConstants;

import java.util.List;

public final class SubCategoryClickListener implements View.OnClickListener {
    public final SubCategoryAdapter owner;
    public final int position;

    public SubCategoryClickListener(SubCategoryAdapter adapter, int position) {
        owner = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        boolean isItemSelected = false;
        SelectCategoryActivity selectActivity = ((SelectCategoryActivity.SubCategoryItemListener) owner.listener).outerActivity;
        if (!selectActivity.selectedSubCategories.isEmpty()) {
            int index = 0;
            // The loop stops at the first id match, so removing by index never shifts an entry
            // past the search; at most one matching entry is removed.
            while (true) {
                int size = selectActivity.selectedSubCategories.size();
                List<SubCategoryData> selectedSubCategories = selectActivity.selectedSubCategories;
                if (index >= size) {
                    break;
                } else if (selectedSubCategories.get(index).getId() == selectActivity.subCategories.get(position).getId()) {
                    isItemSelected = true;

                    selectedSubCategories.remove(index);

                    selectActivity.subCategories.get(position).setIsselected(false);

                    break;
                } else {
                    index++;
                }
            }

            // The cap is checked after any removal. Example: with five chosen, tapping a new item
            // finds no match, sees size 5 and returns with the toast. Tapping one of the five
            // removes it and leaves four, so there is no toast and the rows refresh.
            if (selectActivity.selectedSubCategories.size() >= 5) {
                AppConstants.showToast(selectActivity.activity, selectActivity.getResources().getString(R.string.youCanSelectMax));
                return;
            }

            // A match means this tap was a deselect, so the item is not added back.
            if (!isItemSelected) {
                selectActivity.subCategories.get(position).setIsselected(true);
                selectActivity.selectedSubCategories.add(selectActivity.subCategories.get(position));
            }

        } else {
            // With nothing chosen yet there is nothing to search, and the cap cannot be reached.
            selectActivity.subCategories.get(position).setIsselected(true);
            selectActivity.selectedSubCategories.add(selectActivity.subCategories.get(position));
        }

        // Redraws all rows so the changed selected flags show.
        selectActivity.subCategoryAdapter.notifyDataSetChanged();
    }
}
