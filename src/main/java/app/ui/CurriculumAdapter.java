/*
 * Turns one section's lecture list into numbered rows. The constructor flattens the progress JSON
 * into two parallel lists, and each bind looks the lecture's id up in them. That lookup marks the
 * lecture completed, decides whether its row is enabled, and sets the row's colour, duration text
 * and type icon. The row click listener receives the adapter and the row position. The static
 * onVideoPlay fetches a token before a video plays, holding the lecture id in selectedId
 * meanwhile.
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
import androidx.recyclerview.widget.RecyclerView;

import com.app.guniguru.GuniGuruApp;
import com.app.guniguru.Models.CourseSectionData;
import com.app.guniguru.Models.LectureData;
import com.pdv.guniguru.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import listener.ApiListner;
import ui.AppConstants;
import ui.PreferenceHelper;

/**
 * The lectures of one section on the curriculum screens; CurriculumSectionAdapter builds one per
 * section row. A row tap goes through LectureClickListener2, and the lecture the host last chose
 * is highlighted. Completion comes from the course's progress JSON, a list of one-key objects
 * such as {"12":true}; in sequential order a lecture opens only once the one before it in that
 * list is completed.
 */
public final class CurriculumAdapter extends RecyclerView.Adapter<CurriculumAdapter.LectureHolder> {
    public final Activity activity;
    public final CourseSectionData section;
    public final List<LectureData> lectures;
    /** Sent to the quiz, assignment and PDF screens as the source type ("course" or "program"). */
    public final String courseId;
    public final ApiListner listener;
    /** Id of the lecture whose video token is being fetched; LectureUrlCallback clears it. */
    public String selectedId = "";
    public final LectureData selectedLecture;
    /**
     * Compared case-insensitively with "sequential"; any other value, null included, leaves every
     * row enabled.
     */
    public final String playbackOrder;
    /** Lecture id and completion, in the order of the progress JSON. */
    public final List<String> progressIds = new ArrayList<>();
    /**
     * Index-aligned with progressIds: entry i of each comes from the same JSON object, which is
     * why the constructor appends to both together.
     */
    public final List<Boolean> progressDone = new ArrayList<>();

    /**
     * sourceType is stored as courseId. A null progressJson leaves both progress lists empty, so
     * in sequential order only the first row is enabled.
     */
    public CurriculumAdapter(Activity activity, CourseSectionData section, String sourceType, String playbackOrder,
                             String progressJson, boolean autoPlayNext, String unusedId, String unusedCode,
                             ApiListner listener, String source, LectureData selectedLecture,
                             String selectedLectureId, List<String> lectureIds) {
        this.activity = activity;
        this.section = section;
        this.lectures = section.getLectures();
        this.courseId = sourceType;
        this.playbackOrder = playbackOrder;
        this.listener = listener;
        this.selectedLecture = selectedLecture;
        if (progressJson != null) {
            try {
                JSONArray progress = new JSONArray(progressJson);
                for (int i = 0; i < progress.length(); i++) {
                    JSONObject entry = progress.getJSONObject(i);
                    // The id is the object's first key. An empty object makes next() throw
                    // NoSuchElementException, which the RuntimeException catch takes, so parsing
                    // stops there and keeps the entries read so far.
                    String id = entry.keys().next();
                    progressIds.add(id);
                    // optBoolean gives false when the value is missing or can't be read as a
                    // boolean, so {"12":"yes"} counts as not completed.
                    progressDone.add(entry.optBoolean(id));
                }
            } catch (JSONException | RuntimeException e) {
                // Malformed progress: every lecture counts as not completed.
                e.printStackTrace();
            }
        }
    }

    /** Fetches a short-lived video token; LectureUrlCallback then hands url and token to listener. */
    public static void onVideoPlay(CurriculumAdapter adapter, String url, int position) {
        // Set before the request goes out and held until LectureUrlCallback clears it; position
        // must be a valid index into lectures, or get throws.
        adapter.selectedId = "" + adapter.lectures.get(position).getId();
        AppConstants.showProgress(adapter.activity);
        // The first argument of gettokn is the stored token type and access token joined by one
        // space; for example, "Bearer" and "abc" give "Bearer abc".
        String type = PreferenceHelper.getStringPreference("token_type", "");
        String token = PreferenceHelper.getStringPreference("Access_token", "");
        // The progress shown above stays up until the callback runs; the callback also receives
        // url and position.
        GuniGuruApp.apiService.gettokn(type + " " + token, "2").enqueue(new LectureUrlCallback(adapter, url, position));
    }

    @Override
    public int getItemCount() {
        return lectures.size();
    }

    @NonNull
    @Override
    public LectureHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, because RecyclerView attaches the row itself.
        return new LectureHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_course_lecture_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull LectureHolder holder, int position) {
        LectureData lecture = lectures.get(position);
        // Shows the 1-based row position, not the lecture id: the third row reads "3".
        holder.numberView.setText("" + (position + 1));
        holder.nameView.setText(lecture.getName());

        // Progress keys are strings, so the id is turned into text before the lookup; -1 means the
        // lecture has no progress entry.
        int index = progressIds.indexOf(String.valueOf(lecture.getId()));
        boolean completed = index >= 0 && progressDone.get(index);
        // Written back onto the lecture on every bind, so the model matches the progress list for
        // whatever reads it later.
        lecture.setProgressCompleted(completed);
        boolean enabled = true;
        if ("sequential".equalsIgnoreCase(playbackOrder)) {
            // With no progress at all, only row 0 opens. Otherwise a row opens if it is completed,
            // absent from the list (index -1), first in the list, or the entry before it is done.
            // For [{"5":true},{"7":false},{"9":false}], lecture 7 is enabled, 9 is not, and an
            // unlisted 11 is. The neighbour is taken by list order, not row order.
            enabled = progressIds.isEmpty() ? position == 0 : completed || index <= 0 || progressDone.get(index - 1);
        }
        // A disabled view doesn't fire the click listener set below, and the row is drawn at half
        // opacity.
        holder.filesLayout.setEnabled(enabled);
        holder.filesLayout.setAlpha(enabled ? 1f : 0.5f);

        // Ids are compared with equals, so a lecture with a null id is never highlighted.
        boolean selected = selectedLecture != null && lecture.getId() != null && lecture.getId().equals(selectedLecture.getId());
        holder.nameView.setTextColor(activity.getResources().getColor(selected ? R.color.logo_1 : R.color.white));

        // Holders are reused, so the duration is cleared on every bind; otherwise a quiz row could
        // keep an earlier video row's duration.
        holder.durationView.setText("");
        int icon = 0;
        // Type checks win over media: a quiz or assignment gets its own icon and no duration even
        // if it has media. Only the first media item is read.
        if ("quiz".equalsIgnoreCase(lecture.getType())) {
            icon = R.drawable.ic_lecture_quiz;
        } else if ("Assignment".equalsIgnoreCase(lecture.getType())) {
            icon = R.drawable.ic_lecture_assignment;
        } else if (lecture.getMedia() != null && !lecture.getMedia().isEmpty()) {
            String mediaType = lecture.getMedia().get(0).getType();
            if ("video".equalsIgnoreCase(mediaType) || "audio".equalsIgnoreCase(mediaType)) {
                // For example, type "video" and duration 1.5 give "video-1.5 hours"; the type
                // keeps the casing it arrived with.
                holder.durationView.setText(mediaType + "-" + lecture.getMedia().get(0).getDuration() + " hours");
            }
            icon = "video".equalsIgnoreCase(mediaType) ? R.drawable.play_curriculum
                    : "audio".equalsIgnoreCase(mediaType) ? R.drawable.ic_lecture_audio : R.drawable.ic_lecture_document;
        }
        // icon stays 0 when the lecture is neither quiz nor assignment and has no media; the image
        // is then cleared rather than left over from a recycled row.
        if (icon != 0) {
            holder.typeIcon.setImageResource(icon);
        } else {
            holder.typeIcon.setImageDrawable(null);
        }

        // A new listener per bind carries this adapter and the position being bound.
        holder.filesLayout.setOnClickListener(new LectureClickListener2(this, position));
    }

    /**
     * Looks each row's views up once, when the row is inflated, so binds don't search the view
     * tree again.
     */
    public static final class LectureHolder extends RecyclerView.ViewHolder {
        public final ImageView typeIcon;
        public final AppCompatTextView nameView;
        public final AppCompatTextView durationView;
        public final AppCompatTextView numberView;
        public final LinearLayout filesLayout;

        public LectureHolder(@NonNull View view) {
            super(view);
            typeIcon = view.findViewById(R.id.img_type_icon);
            nameView = view.findViewById(R.id.tv_name);
            durationView = view.findViewById(R.id.tv_duration);
            numberView = view.findViewById(R.id.tv_lecture_num);
            filesLayout = view.findViewById(R.id.layoutFiles);
        }
    }
}
