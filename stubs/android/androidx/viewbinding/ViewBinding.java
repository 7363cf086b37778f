// Stand-in for AndroidX view binding's contract (androidx.databinding:viewbinding is served only by
// Google's repository): a binding's root view.
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

public interface ViewBinding {
    @NonNull
    View getRoot();
}
