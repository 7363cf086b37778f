// Stand-in for the meeting SDK's context menu: a dialog listing a menu adapter's entries under an
// optional header; choosing one reports its position.
package us.zoom.proguard;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import us.zoom.uicommon.adapter.ZMMenuAdapter;

public class ContextMenuDialog extends DialogFragment {
    public interface OnContextMenuClickListener {
        void onContextMenuClick(View view, int position);
    }

    public interface OnMenuItemClickListener extends OnContextMenuClickListener {
        void onPositionSelected(int position);

        void onItemDetailClick(View view, int position, CharSequence text, Object data);
    }

    public static class Builder {
        private final ContextMenuDialog dialog = new ContextMenuDialog();

        public Builder(Context context) {
        }

        public Builder setHeaderView(View header) {
            dialog.header = header;
            return this;
        }

        public Builder setMenuAdapter(ZMMenuAdapter<?> adapter, OnContextMenuClickListener listener) {
            dialog.adapter = adapter;
            dialog.listener = listener;
            return this;
        }

        public ContextMenuDialog build() {
            return dialog;
        }
    }

    private View header;
    private ZMMenuAdapter<?> adapter;
    private OnContextMenuClickListener listener;

    public static Builder builder(Context context) {
        return new Builder(context);
    }

    public void show(FragmentManager fm) {
        if (fm != null) show(fm, ContextMenuDialog.class.getName());
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder b = new AlertDialog.Builder(requireContext()).setCustomTitle(header);
        if (adapter != null) {
            b.setAdapter(adapter, (d, which) -> {
                if (listener != null) listener.onContextMenuClick(null, which);
            });
        }
        return b.create();
    }
}
