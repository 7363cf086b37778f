/*
 * Renders a quiz review list in which each row shows a question and up to six answer rows, styled
 * by comparing the user's choice with the right options. For a multi-answer question, the user's
 * picks are read as a comma separated list of zero-based option indexes. Each option then appears
 * as a picked right answer, a missed right answer with the right marker, or a picked wrong answer
 * in red text; unpicked wrong options stay hidden. Any other question type uses only the first
 * answer row: a wrong pick shows in red beside the first right option, and a right pick shows
 * alone.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.app.guniguru.Models.QuizData;
import com.pdv.guniguru.R;

import java.util.ArrayList;
import java.util.List;

import ui.AppConstants;

public final class QuizSolutionAdapter extends RecyclerView.Adapter
{
    /**
     * This empty list is replaced in the constructor by the caller's list. That list is held by
     * reference, so later changes show once the adapter is notified.
     */
    public List<QuizData> quizzes = new ArrayList<>();

    public QuizSolutionAdapter(ArrayList<QuizData> quizData)
    {
        quizzes = quizData;
    }

    /**
     * Static holder that resolves all twenty-five views once per inflated row: the question, plus
     * a container, a yellow text, a right marker and a red text for each answer index from 1 to 6.
     */
    final public static class QuizSolutionHolder extends RecyclerView.ViewHolder
    {

        public final AppCompatTextView questionText,  rightAns3, rightAns4, rightAns5,
                rightAns6, yellowAns1, yellowAns2, yellowAns3, yellowAns4, yellowAns5, yellowAns6,
                rightAns1, rightAns2, redAns1,
                redAns2, redAns3, redAns4,
                redAns5, redAns6;

        public final LinearLayout layoutAns6, layoutAns5, layoutAns4, layoutAns3, layoutAns2, layoutAns1;

        public QuizSolutionHolder(@NonNull View itemView)
        {
            super(itemView);

            questionText = itemView.findViewById(R.id.tv_question);
            rightAns1 = itemView.findViewById(R.id.tv_ans_right1);
            rightAns2 = itemView.findViewById(R.id.tv_ans_right2);
            rightAns3 = itemView.findViewById(R.id.tv_ans_right3);
            rightAns4 = itemView.findViewById(R.id.tv_ans_right4);
            rightAns5 = itemView.findViewById(R.id.tv_ans_right5);
            rightAns6 = itemView.findViewById(R.id.tv_ans_right6);
            yellowAns1 = itemView.findViewById(R.id.tv_ans_yello1);
            yellowAns2 = itemView.findViewById(R.id.tv_ans_yello2);
            yellowAns3 = itemView.findViewById(R.id.tv_ans_yello3);
            yellowAns4 = itemView.findViewById(R.id.tv_ans_yello4);
            yellowAns5 = itemView.findViewById(R.id.tv_ans_yello5);
            yellowAns6 = itemView.findViewById(R.id.tv_ans_yello6);
            redAns1 = itemView.findViewById(R.id.tv_ans_red1);
            redAns2 = itemView.findViewById(R.id.tv_ans_red2);
            redAns3 = itemView.findViewById(R.id.tv_ans_red3);
            redAns4 = itemView.findViewById(R.id.tv_ans_red4);
            redAns5 = itemView.findViewById(R.id.tv_ans_red5);
            redAns6 = itemView.findViewById(R.id.tv_ans_red6);

            layoutAns6 = itemView.findViewById(R.id.layout_ans6);
            layoutAns5 = itemView.findViewById(R.id.layout_ans5);
            layoutAns4 = itemView.findViewById(R.id.layout_ans4);
            layoutAns3 = itemView.findViewById(R.id.layout_ans3);
            layoutAns2 = itemView.findViewById(R.id.layout_ans2);
            layoutAns1 = itemView.findViewById(R.id.layout_ans1);
        }
    }

    /**
     * Hides every row's layout and red text first, then sets visibility on the views each branch
     * touches, so any other view left unset keeps whatever the recycled holder last showed.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position)
    {
        final QuizSolutionHolder quizHolder = ((QuizSolutionHolder) holder);

        QuizData quizData = quizzes.get(position);

        quizHolder.questionText.setText(quizData.getQuestion());

        quizHolder.layoutAns1.setVisibility(View.GONE);
        quizHolder.layoutAns2.setVisibility(View.GONE);
        quizHolder.layoutAns3.setVisibility(View.GONE);
        quizHolder.layoutAns4.setVisibility(View.GONE);
        quizHolder.layoutAns5.setVisibility(View.GONE);
        quizHolder.layoutAns6.setVisibility(View.GONE);
        quizHolder.redAns1.setVisibility(View.GONE);
        quizHolder.redAns2.setVisibility(View.GONE);
        quizHolder.redAns3.setVisibility(View.GONE);
        quizHolder.redAns4.setVisibility(View.GONE);
        quizHolder.redAns5.setVisibility(View.GONE);
        quizHolder.redAns6.setVisibility(View.GONE);

        // The type is compared without regard to case. Every other value, unknown ones included,
        // takes the single-answer path at the end.
        if (quizData.getQuestionType().equalsIgnoreCase(AppConstants.MULTI_ANSWER_TYPE))
        {
            // several selected option indexes, comma separated
            String[] userSelectedAnswersCount = quizData.getUserSelectedOption().replace(" ", "").split(",");
            // The tokens above hold the picked indexes as strings. Spaces are removed before the
            // split, so "0, 2" gives "0" and "2". An empty selection string gives one empty token,
            // which Integer.parseInt rejects with NumberFormatException as soon as the first
            // option is checked.
            int totalOptionsListSize = quizData.getOptions().size();

            // Every option is visited, but only indexes 0 to 5 have a block below, so a seventh or
            // later option is never shown. Inside the loop i is always below the size, so the i
            // test alone picks the block.
            for (int i = 0; i < quizData.getOptions().size(); i++)
            {
                if ((totalOptionsListSize >= i) && (i == 0))
                {
                    boolean isUserSelectedRight1 = false;

                    // Linear scan of the picked tokens that stops at the first token equal to this
                    // index. A repeated token therefore changes nothing.
                    for (String anUserSelectedAnswersCount : userSelectedAnswersCount)
                    {
                        if (i == Integer.parseInt(anUserSelectedAnswersCount))
                        {
                            isUserSelectedRight1 = true;
                            break;
                        }
                    }

                    // Picked and right: the row shows the option in yellow and the marker is
                    // hidden. In this path the marker appears only on right options the user did
                    // not pick.
                    if (isUserSelectedRight1 && quizData.getOptions().get(i).getAnswer())
                    {
                        quizHolder.rightAns1.setVisibility(View.GONE);
                        quizHolder.layoutAns1.setVisibility(View.VISIBLE);
                        quizHolder.redAns1.setVisibility(View.GONE);
                        quizHolder.yellowAns1.setText(quizData.getOptions().get(i).getOption());
                    }
                    else if (!quizData.getOptions().get(i).getAnswer())
                    {
                        // A wrong option shows only if the user picked it. An unpicked wrong
                        // option leaves this row hidden.
                        if (isUserSelectedRight1)
                        {
                            // The container is already hidden by the reset. The red text alone
                            // carries the picked wrong option.
                            quizHolder.layoutAns1.setVisibility(View.GONE);
                            quizHolder.redAns1.setVisibility(View.VISIBLE);
                            quizHolder.redAns1.setText(quizData.getOptions().get(i).getOption());
                        }
                    }
                    else
                    {
                        // A right option the user missed is still shown in yellow, and the right
                        // marker is shown.
                        quizHolder.rightAns1.setVisibility(View.VISIBLE);
                        quizHolder.layoutAns1.setVisibility(View.VISIBLE);
                        quizHolder.redAns1.setVisibility(View.GONE);
                        quizHolder.yellowAns1.setText(quizData.getOptions().get(i).getOption());
                    }
                }

                // Index 1 uses the same test, but the branches come in a different order: picked
                // and right, then right alone, then picked alone. The outcomes match the other
                // blocks, and an unpicked wrong option falls through every branch and stays
                // hidden.
                if ((totalOptionsListSize >= i) && (i == 1))
                {
                    boolean isUserSelectedRight2 = false;

                    for (String anUserSelectedAnswersCount : userSelectedAnswersCount)
                    {
                        if (i == Integer.parseInt(anUserSelectedAnswersCount))
                        {
                            isUserSelectedRight2 = true;
                            break;
                        }
                    }
                    // Example: options A right, B wrong, C right, with selection "0, 1". Index 0
                    // is picked and right, so row 1 shows A in yellow without the marker. Index 1
                    // is picked and wrong, so row 2's container stays hidden and its red text
                    // shows B. Index 2 is right but unpicked, so row 3 shows C with the marker.
                    if (isUserSelectedRight2 && quizData.getOptions().get(i).getAnswer())
                    {
                        quizHolder.rightAns2.setVisibility(View.GONE);
                        quizHolder.layoutAns2.setVisibility(View.VISIBLE);
                        quizHolder.redAns2.setVisibility(View.GONE);
                        quizHolder.yellowAns2.setText(quizData.getOptions().get(i).getOption());
                    }
                    else if (quizData.getOptions().get(i).getAnswer())
                    {
                        // Reached only when the option is right and was not picked, so the marker
                        // is shown.
                        quizHolder.rightAns2.setVisibility(View.VISIBLE);
                        quizHolder.layoutAns2.setVisibility(View.VISIBLE);
                        quizHolder.redAns2.setVisibility(View.GONE);
                        quizHolder.yellowAns2.setText(quizData.getOptions().get(i).getOption());
                    }
                    else if (isUserSelectedRight2)
                    {
                        // Reached only for a wrong option the user picked.
                        quizHolder.layoutAns2.setVisibility(View.GONE);
                        quizHolder.redAns2.setVisibility(View.VISIBLE);
                        quizHolder.redAns2.setText(quizData.getOptions().get(i).getOption());
                    }
                }

                // Index 2 fills the third row. Each block parses the tokens again for its own
                // index.
                if ((totalOptionsListSize >= i) && (i == 2))
                {
                    boolean isUserSelectedRight3 = false;

                    for (String anUserSelectedAnswersCount : userSelectedAnswersCount)
                    {
                        if (i == Integer.parseInt(anUserSelectedAnswersCount))
                        {
                            isUserSelectedRight3 = true;
                            break;
                        }
                    }
                    if (isUserSelectedRight3 && quizData.getOptions().get(i).getAnswer())
                    {

                        // The reset does not touch rightAns3, so each branch that shows the row
                        // sets the marker itself to override what a reused holder last showed.
                        quizHolder.rightAns3.setVisibility(View.GONE);
                        quizHolder.layoutAns3.setVisibility(View.VISIBLE);
                        quizHolder.redAns3.setVisibility(View.GONE);
                        String optionAnswer = quizData.getOptions().get(i).getOption();
                        quizHolder.yellowAns3.setText(optionAnswer);
                    }
                    else if (!quizData.getOptions().get(i).getAnswer())
                    {
                        if (isUserSelectedRight3)
                        {
                            quizHolder.layoutAns3.setVisibility(View.GONE);
                            quizHolder.redAns3.setVisibility(View.VISIBLE);
                            quizHolder.redAns3.setText(quizData.getOptions().get(i).getOption());
                        }
                    }
                    else
                    {
                        quizHolder.rightAns3.setVisibility(View.VISIBLE);
                        quizHolder.layoutAns3.setVisibility(View.VISIBLE);
                        quizHolder.redAns3.setVisibility(View.GONE);
                        String optionAnswer = quizData.getOptions().get(i).getOption();
                        quizHolder.yellowAns3.setText(optionAnswer);
                    }
                }

                // Index 3 fills the fourth row. For example, a picked token "3" on a wrong option
                // puts that option in redAns4 and keeps layoutAns4 hidden.
                if ((totalOptionsListSize >= i) && (i == 3))
                {
                    boolean isUserSelectedRight4 = false;

                    for (String anUserSelectedAnswersCount : userSelectedAnswersCount)
                    {
                        if (i == Integer.parseInt(anUserSelectedAnswersCount))
                        {
                            isUserSelectedRight4 = true;
                            break;
                        }
                    }
                    // A picked right option at index 3 shows in yellowAns4 with rightAns4 hidden.
                    if (isUserSelectedRight4 && quizData.getOptions().get(i).getAnswer())
                    {
                        quizHolder.rightAns4.setVisibility(View.GONE);
                        quizHolder.layoutAns4.setVisibility(View.VISIBLE);
                        quizHolder.redAns4.setVisibility(View.GONE);
                        String optionAnswer = quizData.getOptions().get(i).getOption();
                        quizHolder.yellowAns4.setText(optionAnswer);
                    }
                    else if (!quizData.getOptions().get(i).getAnswer())
                    {
                        if (isUserSelectedRight4)
                        {
                            quizHolder.layoutAns4.setVisibility(View.GONE);
                            quizHolder.redAns4.setVisibility(View.VISIBLE);
                            quizHolder.redAns4.setText(quizData.getOptions().get(i).getOption());
                        }
                    }
                    else
                    {
                        quizHolder.rightAns4.setVisibility(View.VISIBLE);
                        quizHolder.layoutAns4.setVisibility(View.VISIBLE);
                        quizHolder.redAns4.setVisibility(View.GONE);
                        String optionAnswer = quizData.getOptions().get(i).getOption();
                        quizHolder.yellowAns4.setText(optionAnswer);
                    }
                }

                // Index 4 fills the fifth row under the same three cases.
                if ((totalOptionsListSize >= i) && (i == 4))
                {
                    boolean isUserSelectedRight5 = false;

                    for (String anUserSelectedAnswersCount : userSelectedAnswersCount)
                    {
                        if (i == Integer.parseInt(anUserSelectedAnswersCount))
                        {
                            isUserSelectedRight5 = true;
                            break;
                        }
                    }
                    // Picked and right at index 4: layoutAns5 is shown and both the marker and the
                    // red text are hidden.
                    if (isUserSelectedRight5 && quizData.getOptions().get(i).getAnswer())
                    {
                        quizHolder.rightAns5.setVisibility(View.GONE);
                        quizHolder.layoutAns5.setVisibility(View.VISIBLE);
                        quizHolder.redAns5.setVisibility(View.GONE);
                        String optionAnswer = quizData.getOptions().get(i).getOption();
                        quizHolder.yellowAns5.setText(optionAnswer);
                    }
                    else if (!quizData.getOptions().get(i).getAnswer())
                    {
                        if (isUserSelectedRight5)
                        {
                            quizHolder.layoutAns5.setVisibility(View.GONE);
                            quizHolder.redAns5.setVisibility(View.VISIBLE);
                            quizHolder.redAns5.setText(quizData.getOptions().get(i).getOption());
                        }
                    }
                    else
                    {
                        quizHolder.rightAns5.setVisibility(View.VISIBLE);
                        quizHolder.layoutAns5.setVisibility(View.VISIBLE);
                        quizHolder.redAns5.setVisibility(View.GONE);
                        String optionAnswer = quizData.getOptions().get(i).getOption();
                        quizHolder.yellowAns5.setText(optionAnswer);
                    }
                }

                // Index 5 fills the sixth and last row. No option past this index has a row.
                if ((totalOptionsListSize >= i) && (i == 5))
                {
                    boolean isUserSelectedRight6 = false;

                    for (String anUserSelectedAnswersCount : userSelectedAnswersCount)
                    {
                        if (i == Integer.parseInt(anUserSelectedAnswersCount))
                        {
                            isUserSelectedRight6 = true;
                            break;
                        }
                    }
                    // Same result as the other blocks. Only the order of the three visibility
                    // calls differs, and that has no effect within one bind.
                    if (isUserSelectedRight6 && quizData.getOptions().get(i).getAnswer())
                    {
                        quizHolder.layoutAns6.setVisibility(View.VISIBLE);
                        quizHolder.redAns6.setVisibility(View.GONE);
                        quizHolder.rightAns6.setVisibility(View.GONE);
                        String optionAnswer = quizData.getOptions().get(i).getOption();
                        quizHolder.yellowAns6.setText(optionAnswer);
                    }
                    else if (!quizData.getOptions().get(i).getAnswer())
                    {
                        if (isUserSelectedRight6)
                        {
                            quizHolder.layoutAns6.setVisibility(View.GONE);
                            quizHolder.redAns6.setVisibility(View.VISIBLE);
                            quizHolder.redAns6.setText(quizData.getOptions().get(i).getOption());
                        }
                    }
                    else
                    {
                        quizHolder.rightAns6.setVisibility(View.VISIBLE);
                        quizHolder.layoutAns6.setVisibility(View.VISIBLE);
                        quizHolder.redAns6.setVisibility(View.GONE);
                        String optionAnswer = quizData.getOptions().get(i).getOption();
                        quizHolder.yellowAns6.setText(optionAnswer);
                    }
                }
            }
        }
        else
        {
            // Single-answer path: only row 1 is used, and rows 2 to 6 stay hidden from the reset.
            // getUserSelectedOption() must hold one zero-based index within getOptions(). A
            // non-number throws NumberFormatException, and an index past the end throws
            // IndexOutOfBoundsException.
            quizHolder.layoutAns1.setVisibility(View.VISIBLE);

            // user option choosen
            if (!quizData.getOptions().get(Integer.parseInt(quizData.getUserSelectedOption())).getAnswer())
            {
                // A wrong pick puts its own text in red. The right option is then searched for and
                // shown in yellow.
                quizHolder.redAns1.setText(quizData.getOptions().get(Integer.parseInt(quizData.getUserSelectedOption())).getOption());
                quizHolder.redAns1.setVisibility(View.VISIBLE);

                //Get Right Option
                for (int i = 0; i < quizData.getOptions().size(); i++)
                {
                    // Only the first option marked right is shown. If no option is marked right,
                    // yellowAns1 is not set in this bind.
                    if (quizData.getOptions().get(i).getAnswer())
                    {
                        quizHolder.yellowAns1.setText(quizData.getOptions().get(i).getOption());
                        break;
                    }
                }

                // In this path the marker goes with the right answer shown beside a wrong pick.
                quizHolder.rightAns1.setVisibility(View.VISIBLE);
            }
            else
            {
                // Concatenating with an empty literal turns a null option into the text "null"
                // rather than passing null to setText.
                quizHolder.yellowAns1.setText("" + quizData.getOptions().get(Integer.parseInt(quizData.getUserSelectedOption())).getOption());
                // A right pick shows only the yellow text, with neither the marker nor red text.
                quizHolder.rightAns1.setVisibility(View.GONE);
                quizHolder.redAns1.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount()
    {
        // One row for each question in the list.
        return quizzes.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        // Inflates with the parent's context and attachToRoot false, leaving attachment to
        // RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_quiz_solution, parent, false);
        return new QuizSolutionHolder(view);
    }
}
