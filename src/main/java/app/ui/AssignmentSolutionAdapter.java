/*
 * Binds a list of assignment records to RecyclerView rows, each showing a question, the user's
 * first answer and the solution. The constructor keeps the caller's list reference, so
 * getItemCount and onBindViewHolder read whatever that list holds at the time; changes to it show
 * up only after the adapter is notified. SolutionViewHolder looks up the three text views once per
 * inflated row, and onBindViewHolder fills them by position.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.pdv.guniguru.R;
import com.app.guniguru.Models.AssignmentData;

import java.util.ArrayList;
import java.util.List;

public final class AssignmentSolutionAdapter extends RecyclerView.Adapter<AssignmentSolutionAdapter.SolutionViewHolder> {
    /**
     * Shared with the caller rather than copied, so its size is the row count.
     */
    public List<AssignmentData> assignments;

    public AssignmentSolutionAdapter(ArrayList<AssignmentData> assignmentList) {
        assignments = new ArrayList<>();

        this.assignments = assignmentList;
    }

    @Override
    public final @NonNull
    SolutionViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; passing the parent
        // still lets the row root's layout params apply.
        return new SolutionViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_assign_solution, viewGroup, false));
    }

    @Override
    public final void onBindViewHolder(@NonNull SolutionViewHolder solutionViewHolder, int position) {

        solutionViewHolder.questionView.setText(assignments.get(position).getAssignment());
        // Only the first answer is shown. With an empty answer list the answer view is cleared.
        if (!assignments.get(position).getAssignmentAnswers().isEmpty()) {
            // Example: if the first entry's answer is "B", the row shows "Your answer: B", and any
            // later entries are ignored.
            solutionViewHolder.answerView.setText(new StringBuilder().append("Your answer: ").append(assignments.get(position).getAssignmentAnswers().get(0).getAnswer()).toString());
        } else {
            // Rows are recycled, so without this reset a row would keep the answer text of the
            // record it showed before.
            solutionViewHolder.answerView.setText("");
        }
        // A null solution is appended as the text "null", since StringBuilder.append writes that
        // for null.
        solutionViewHolder.solutionView.setText(new StringBuilder().append("Solution: ").append(assignments.get(position).getSolution()).toString());
    }

    @Override
    public final int getItemCount() {
        return assignments.size();
    }

    public final static class SolutionViewHolder extends RecyclerView.ViewHolder {
        public final AppCompatTextView answerView;
        public final AppCompatTextView questionView;
        public final AppCompatTextView solutionView;

        public SolutionViewHolder(@NonNull View view) {
            super(view);
            questionView = view.findViewById(R.id.tv_question);
            answerView = view.findViewById(R.id.tv_ans);
            solutionView = view.findViewById(R.id.tv_soul);
        }
    }
}
