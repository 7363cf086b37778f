/*
 * Typed view binding for the zm_chat_input layout. inflate builds the tree from a LayoutInflater,
 * and bind finds 21 required descendants by resource id, failing on the first one that is missing.
 * The result holds the found views in public final fields alongside the LinearLayout root. The
 * root is exposed twice, through getRoot and through the rootLayout field, and both refer to the
 * same object. Nothing in the binding changes after construction.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.CommandEditText;
import com.belrozo.videobox.view.mm.VoiceTalkRecordView;
import com.belrozo.videobox.view.mm.VoiceTalkView;
import com.belrozo.videobox.view.mm.sticker.StickerInputView;

import us.zoom.videomeetings.R;
import us.zoom.videomeetings.richtext.toolbar.ZMRichTextToolbar;

public final class ZmChatInputBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageButton btnEditMsgCancel;

    @NonNull
    public final ImageButton btnEditMsgDone;

    @NonNull
    public final ImageButton btnEmoji;

    @NonNull
    public final ImageButton btnMoreOpts;

    @NonNull
    public final ImageButton btnSend;

    @NonNull
    public final ImageButton btnSetModeKeyboard;

    @NonNull
    public final ImageButton btnSetModeVoice;

    @NonNull
    public final VoiceTalkView btnVoiceTalk;

    @NonNull
    public final CommandEditText edtMessage;

    @NonNull
    public final LinearLayout inputBox;

    /**
     * Same object as the private root: bind sets it by casting the root view, not by an id lookup.
     */
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final StickerInputView panelEmojis;

    @NonNull
    public final LinearLayout panelSend;

    /**
     * Unlike the other panels this is a RelativeLayout, so layout params of its children are
     * RelativeLayout.LayoutParams.
     */
    @NonNull
    public final RelativeLayout panelSendText;

    @NonNull
    public final LinearLayout panelSendButtons;

    @NonNull
    public final RecyclerView photoRecycler;

    @NonNull
    public final LinearLayout previewContainer;

    @NonNull
    public final RecyclerView recyclerViewOpts;

    @NonNull
    public final ZMRichTextToolbar richTextToolbar;

    @NonNull
    public final LinearLayout toolbarGroup;

    @NonNull
    public final TextView txtCharactersLeft;

    @NonNull
    public final VoiceTalkRecordView voiceTalkRecordView;

    /**
     * Private, so instances come only from bind, which has already checked every argument. Several
     * neighbouring parameters share a type (seven ImageButtons, two RecyclerViews, several
     * LinearLayouts), so a swapped argument at the call in bind would still compile.
     */
    private ZmChatInputBinding(
        @NonNull LinearLayout rootView,
        @NonNull ImageButton btnEditMsgCancel,
        @NonNull ImageButton btnEditMsgDone,
        @NonNull ImageButton btnEmoji,
        @NonNull ImageButton btnMoreOpts,
        @NonNull ImageButton btnSend,
        @NonNull ImageButton btnSetModeKeyboard,
        @NonNull ImageButton btnSetModeVoice,
        @NonNull VoiceTalkView btnVoiceTalk,
        @NonNull CommandEditText edtMessage,
        @NonNull LinearLayout inputBox,
        @NonNull LinearLayout rootLayout,
        @NonNull StickerInputView panelEmojis,
        @NonNull LinearLayout panelSend,
        @NonNull RelativeLayout panelSendText,
        @NonNull LinearLayout panelSendButtons,
        @NonNull RecyclerView photoRecycler,
        @NonNull LinearLayout previewContainer,
        @NonNull RecyclerView recyclerViewOpts,
        @NonNull ZMRichTextToolbar richTextToolbar,
        @NonNull LinearLayout toolbarGroup,
        @NonNull TextView txtCharactersLeft,
        @NonNull VoiceTalkRecordView voiceTalkRecordView
    ) {
        this.rootView = rootView;
        this.btnEditMsgCancel = btnEditMsgCancel;
        this.btnEditMsgDone = btnEditMsgDone;
        this.btnEmoji = btnEmoji;
        this.btnMoreOpts = btnMoreOpts;
        this.btnSend = btnSend;
        this.btnSetModeKeyboard = btnSetModeKeyboard;
        this.btnSetModeVoice = btnSetModeVoice;
        this.btnVoiceTalk = btnVoiceTalk;
        this.edtMessage = edtMessage;
        this.inputBox = inputBox;
        this.rootLayout = rootLayout;
        this.panelEmojis = panelEmojis;
        this.panelSend = panelSend;
        this.panelSendText = panelSendText;
        this.panelSendButtons = panelSendButtons;
        this.photoRecycler = photoRecycler;
        this.previewContainer = previewContainer;
        this.recyclerViewOpts = recyclerViewOpts;
        this.richTextToolbar = richTextToolbar;
        this.toolbarGroup = toolbarGroup;
        this.txtCharactersLeft = txtCharactersLeft;
        this.voiceTalkRecordView = voiceTalkRecordView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ZmChatInputBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZmChatInputBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // Inflates with attach false and adds the view by hand, so parent must be non-null
        // whenever attachToParent is true, or addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.zm_chat_input, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ZmChatInputBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in a fixed sequence, and id is updated before each one. When several views
        // are missing, the exception names the first in this sequence.
        missingId: {
            id = R.id.btnEditMsgCancel;
            ImageButton btnEditMsgCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnEditMsgCancel == null) {
                break missingId;
            }

            id = R.id.btnEditMsgDone;
            ImageButton btnEditMsgDone = ViewBindings.findChildViewById(rootView, id);
            if (btnEditMsgDone == null) {
                break missingId;
            }

            id = R.id.btnEmoji;
            ImageButton btnEmoji = ViewBindings.findChildViewById(rootView, id);
            if (btnEmoji == null) {
                break missingId;
            }

            id = R.id.btnMoreOpts;
            ImageButton btnMoreOpts = ViewBindings.findChildViewById(rootView, id);
            if (btnMoreOpts == null) {
                break missingId;
            }

            id = R.id.btnSend;
            ImageButton btnSend = ViewBindings.findChildViewById(rootView, id);
            if (btnSend == null) {
                break missingId;
            }

            id = R.id.btnSetModeKeyboard;
            ImageButton btnSetModeKeyboard = ViewBindings.findChildViewById(rootView, id);
            if (btnSetModeKeyboard == null) {
                break missingId;
            }

            id = R.id.btnSetModeVoice;
            ImageButton btnSetModeVoice = ViewBindings.findChildViewById(rootView, id);
            if (btnSetModeVoice == null) {
                break missingId;
            }

            id = R.id.btnVoiceTalk;
            VoiceTalkView btnVoiceTalk = ViewBindings.findChildViewById(rootView, id);
            if (btnVoiceTalk == null) {
                break missingId;
            }

            id = R.id.edtMessage;
            CommandEditText edtMessage = ViewBindings.findChildViewById(rootView, id);
            if (edtMessage == null) {
                break missingId;
            }

            id = R.id.inputBox;
            LinearLayout inputBox = ViewBindings.findChildViewById(rootView, id);
            if (inputBox == null) {
                break missingId;
            }

            // Not looked up and not checked: the root itself is cast. If the layout's root is not
            // a LinearLayout, ClassCastException is thrown here, before panelEmojis or any later
            // view is searched for.
            LinearLayout rootLayout = (LinearLayout) rootView;

            id = R.id.panelEmojis;
            StickerInputView panelEmojis = ViewBindings.findChildViewById(rootView, id);
            if (panelEmojis == null) {
                break missingId;
            }

            id = R.id.panelSend;
            LinearLayout panelSend = ViewBindings.findChildViewById(rootView, id);
            if (panelSend == null) {
                break missingId;
            }

            id = R.id.panelSendText;
            RelativeLayout panelSendText = ViewBindings.findChildViewById(rootView, id);
            if (panelSendText == null) {
                break missingId;
            }

            // The layout id is panelSendbtns while the field is panelSendButtons, so searching the
            // layout for the field name finds nothing.
            id = R.id.panelSendbtns;
            LinearLayout panelSendButtons = ViewBindings.findChildViewById(rootView, id);
            if (panelSendButtons == null) {
                break missingId;
            }

            // Bound from the id photoHorizentalRecycler; a rename in the layout XML must be
            // matched here, or bind fails at this step.
            id = R.id.photoHorizentalRecycler;
            RecyclerView photoRecycler = ViewBindings.findChildViewById(rootView, id);
            if (photoRecycler == null) {
                break missingId;
            }

            id = R.id.preview_container;
            LinearLayout previewContainer = ViewBindings.findChildViewById(rootView, id);
            if (previewContainer == null) {
                break missingId;
            }

            id = R.id.recyclerViewOpts;
            RecyclerView recyclerViewOpts = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewOpts == null) {
                break missingId;
            }

            id = R.id.richTextToolbar;
            ZMRichTextToolbar richTextToolbar = ViewBindings.findChildViewById(rootView, id);
            if (richTextToolbar == null) {
                break missingId;
            }

            id = R.id.toolbarGroup;
            LinearLayout toolbarGroup = ViewBindings.findChildViewById(rootView, id);
            if (toolbarGroup == null) {
                break missingId;
            }

            // The id is txtCharatersLeft, which differs from the field name txtCharactersLeft.
            id = R.id.txtCharatersLeft;
            TextView txtCharactersLeft = ViewBindings.findChildViewById(rootView, id);
            if (txtCharactersLeft == null) {
                break missingId;
            }

            // The id is view_voice_talk_record, which differs from the field name
            // voiceTalkRecordView.
            id = R.id.view_voice_talk_record;
            VoiceTalkRecordView voiceTalkRecordView = ViewBindings.findChildViewById(rootView, id);
            if (voiceTalkRecordView == null) {
                break missingId;
            }

            // rootView goes in twice, first as the private root and again as rootLayout, so both
            // fields point at one LinearLayout.
            return new ZmChatInputBinding((LinearLayout) rootView, btnEditMsgCancel, btnEditMsgDone,
                    btnEmoji, btnMoreOpts, btnSend, btnSetModeKeyboard, btnSetModeVoice,
                    btnVoiceTalk, edtMessage, inputBox, rootLayout, panelEmojis, panelSend,
                    panelSendText, panelSendButtons, photoRecycler, previewContainer,
                    recyclerViewOpts, richTextToolbar, toolbarGroup, txtCharactersLeft,
                    voiceTalkRecordView);
        }
        // getResourceName turns the numeric id back into its package:type/name form for the
        // message. For example, a layout without btnSend fails naming btnSend after the four
        // earlier buttons were found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
