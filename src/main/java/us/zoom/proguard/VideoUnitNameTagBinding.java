/*
 * Typed view binding for the zm_layout_video_unit_name_tag layout. inflate builds the view tree,
 * bind looks up four required children by id, and the result wraps them with the ConstraintLayout
 * root in an object whose fields never change. Callers then read the public final fields instead
 * of calling findViewById repeatedly.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

public final class VideoUnitNameTagBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View indicator;

    @NonNull
    public final ZMCommonTextView txtJobTitle;

    @NonNull
    public final ZMCommonTextView txtName;

    @NonNull
    public final ZMCommonTextView txtPronouns;

    private VideoUnitNameTagBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull View indicator,
        @NonNull ZMCommonTextView txtJobTitle,
        @NonNull ZMCommonTextView txtName,
        @NonNull ZMCommonTextView txtPronouns
    ) {
        this.rootView = rootView;
        this.indicator = indicator;
        this.txtJobTitle = txtJobTitle;
        this.txtName = txtName;
        this.txtPronouns = txtPronouns;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VideoUnitNameTagBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VideoUnitNameTagBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // Always inflates with attach false and adds the view by hand, so parent must be non-null
        // when attachToParent is true, or addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.zm_layout_video_unit_name_tag, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VideoUnitNameTagBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block is left at the first missing child, and id still holds that child's
        // resource id for the error. For example, a layout lacking txtName fails naming txtName
        // after indicator and txtJobTitle were found.
        missingId: {
            id = R.id.indicator;
            View indicator = ViewBindings.findChildViewById(rootView, id);
            if (indicator == null) {
                break missingId;
            }

            id = R.id.txtJobTitle;
            ZMCommonTextView txtJobTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtJobTitle == null) {
                break missingId;
            }

            id = R.id.txtName;
            ZMCommonTextView txtName = ViewBindings.findChildViewById(rootView, id);
            if (txtName == null) {
                break missingId;
            }

            id = R.id.txtPronouns;
            ZMCommonTextView txtPronouns = ViewBindings.findChildViewById(rootView, id);
            if (txtPronouns == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a ConstraintLayout; any other root type
            // throws ClassCastException here after all four lookups succeed.
            return new VideoUnitNameTagBinding((ConstraintLayout) rootView, indicator, txtJobTitle,
                    txtName, txtPronouns);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Reports only the first missing id, even if later children are also absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
