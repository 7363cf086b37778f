// Stand-in for the meeting SDK's generated view binding of the reminders screen
// (R.layout.zm_mm_reminders).
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;

import us.zoom.videomeetings.R;

public final class RemindersFragmentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final LinearLayout panelTitleBar;
    @NonNull
    public final ImageButton btnBack;
    @NonNull
    public final Button btnClose;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final RecyclerView remindersList;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView txtEmpty;

    private RemindersFragmentBinding(ConstraintLayout rootView, LinearLayout panelTitleBar, ImageButton btnBack, Button btnClose,
            TabLayout tabLayout, RecyclerView remindersList, ProgressBar progressBar, TextView txtEmpty) {
        this.rootView = rootView;
        this.panelTitleBar = panelTitleBar;
        this.btnBack = btnBack;
        this.btnClose = btnClose;
        this.tabLayout = tabLayout;
        this.remindersList = remindersList;
        this.progressBar = progressBar;
        this.txtEmpty = txtEmpty;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RemindersFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.zm_mm_reminders, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static RemindersFragmentBinding bind(@NonNull View root) {
        int[] ids = {R.id.panelTitleBar, R.id.btnBack, R.id.btnClose, R.id.tabLayout, R.id.remindersList, R.id.progressBar, R.id.txtEmpty};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(root, ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(ids[i]));
            }
        }
        return new RemindersFragmentBinding((ConstraintLayout) root, (LinearLayout) views[0], (ImageButton) views[1], (Button) views[2],
                (TabLayout) views[3], (RecyclerView) views[4], (ProgressBar) views[5], (TextView) views[6]);
    }
}
