/*
 * Toggles the tapped instructor in the activity's selection and then redraws that row. The
 * SelectCategoryActivity is reached by casting the adapter's selectListener to
 * TrainerSelectListener. The activity's instructors and selectedInstructors lists are the shared
 * state: the item's selected flag and its presence in selectedInstructors change together, with at
 * most five selected. The updated item is then written into the activity's instructorAdapter, and
 * that row is refreshed.
 */
package app.ui;

import android.view.View;

import com.app.guniguru.Activity.SelectCategoryActivity;
import com.app.guniguru.Models.InstructorData;
import com.pdv.guniguru.R;

import java.util.ArrayList;

import ui.AppConstants;

public final class InstructorClickListener implements View.OnClickListener
{
    /**
     * Index into both activity.instructors and the adapter's trainers list, fixed when this
     * listener is constructed.
     */
    public final int position;
    public final TrainerAdapter adapter;

    public InstructorClickListener(TrainerAdapter adapter, int position)
    {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view)
    {
        SelectCategoryActivity activity = ((SelectCategoryActivity.TrainerSelectListener) adapter.selectListener).activity;
        boolean empty = activity.selectedInstructors.isEmpty();
        boolean removed =  false;
        ArrayList<InstructorData> selectedInstructors = activity.selectedInstructors;
        ArrayList<InstructorData> instructors = activity.instructors;
        // An empty selection skips both the search and the limit check and adds the instructor
        // directly.
        if (!empty)
        {
            // a second click on a chosen instructor deselects it
            for (int i = 0; i < selectedInstructors.size(); i++)
            {
                if (selectedInstructors.get(i).getId() == instructors.get(position).getId())
                {
                    selectedInstructors.remove(i);
                    instructors.get(position).setSelected(false);
                    removed = true;
                    break;
                }
            }

            // This check runs after the search. With five selected, a tap on a selected instructor
            // removes it, drops the count to 4 and passes. A tap on a new one finds 5 and returns
            // with no change and no refresh.
            if (selectedInstructors.size() >= 5)
            {
                AppConstants.showMessage(activity.activity, activity.getResources().getString(R.string.youCanSelectMax));
                return;
            }

            if (!removed)
            {
                instructors.get(position).setSelected(true);
                selectedInstructors.add(instructors.get(position));
            }
        }
        else
        {
            instructors.get(position).setSelected(true);
            selectedInstructors.add(instructors.get(position));
        }

        // The local name hides the field. This is the activity's instructorAdapter, and it is the
        // adapter whose row is rewritten and refreshed.
        TrainerAdapter adapter = activity.instructorAdapter;
        InstructorData instructorData = instructors.get(position);
        // Puts the same object back at that index so the adapter holds the item with its new flag.
        // notifyItemChanged then rebinds only that row.
        adapter.trainers.set(position, instructorData);
        adapter.notifyItemChanged(position);
    }
}
