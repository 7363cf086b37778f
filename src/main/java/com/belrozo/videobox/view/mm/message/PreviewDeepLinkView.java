/*
 * Renders a collapsible preview card for a chat deep link. showDeepLink asks the messenger's deep
 * link manager to decode the link and registers a decode listener on a shared UI singleton. The
 * matching callback passes session id, message id and time to loadDeepLinkPreview, which picks a
 * 1:1, group chat, public channel or private channel layout. Messages come from the thread data
 * provider at once, or later through a second shared listener, and their attachments then go
 * through showMessagePreview and the image loaders. A static map of session ids, updated by
 * onGroupActionUpdate, stops loads for those sessions, and detaching drops pending listeners so
 * the chain reruns on the next attach.
 */
package com.belrozo.videobox.view.mm.message;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.belrozo.videobox.ptapp.DeepLinkV2ManagerUI;
import com.belrozo.videobox.ptapp.IMProtos;
import com.belrozo.videobox.ptapp.ThreadDataProvider;
import com.belrozo.videobox.ptapp.ThreadDataUI;
import com.belrozo.videobox.ptapp.mm.DeepLinkV2Manager;
import com.belrozo.videobox.ptapp.mm.GroupAction;
import com.belrozo.videobox.ptapp.mm.ZoomBuddy;
import com.belrozo.videobox.ptapp.mm.ZoomChatSession;
import com.belrozo.videobox.ptapp.mm.ZoomGroup;
import com.belrozo.videobox.ptapp.mm.ZoomMessage;
import com.belrozo.videobox.ptapp.mm.ZoomMessenger;
import com.belrozo.videobox.view.ZMGifView;
import com.belrozo.videobox.view.mm.MMZoomFile;

import java.lang.ref.WeakReference;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import org.greenrobot.eventbus.EventBus;

import us.zoom.proguard.ChannelIdUtils;
import us.zoom.proguard.ImageLoadHelper;
import us.zoom.proguard.ImageLoader;
import us.zoom.proguard.FileUtils;
import us.zoom.proguard.MessengerAccess;
import us.zoom.proguard.CollectionUtils;
import us.zoom.proguard.IconScaler;
import us.zoom.proguard.DeepLinkPreviewEvent;
import us.zoom.uicommon.widget.view.ZMImageButton;
import us.zoom.videomeetings.R;

/**
 * Create it through inflate so the child views get bound. The constructors alone leave every child
 * field null, and isViewsReady then makes showDeepLink return without doing anything.
 */
public class PreviewDeepLinkView extends LinearLayout {

    /**
     * Card container. It stays hidden until a load path fills it, and clicking it follows the
     * link.
     */
    @Nullable
    private ConstraintLayout rootLayout;
    /**
     * Besides the type icon, this view carries the screen reader description for the whole card,
     * built by setAccessibility.
     */
    @Nullable
    private ImageView previewTypeIcon;
    @Nullable
    private TextView previewTypeText;
    /**
     * Holds channel names. The 1:1 and group chat layouts put their name line in previewSender
     * instead.
     */
    @Nullable
    private TextView previewTitle;
    @Nullable
    private TextView previewSender;
    @Nullable
    private TextView description;
    /**
     * Shows either a giphy or the one image attachment of a message.
     */
    @Nullable
    private ZMGifView imagePreview;
    /**
     * Shows the first non-image attachment name, or a count when several attachments are present.
     */
    @Nullable
    private TextView fileName;
    /**
     * Collapsible part of the card, shown or hidden by collapseButton through toggleCollapse.
     */
    @Nullable
    private ConstraintLayout collapseLayout;
    @Nullable
    private ZMImageButton collapseButton;

    /**
     * Session passed to showDeepLink. It is kept so reloads can call showDeepLink again, and it
     * keys every DeepLinkPreviewEvent this view posts.
     */
    @Nullable
    private String sessionId;

    /**
     * Session and message decoded from the link
     */
    @Nullable
    private String currentSessionId = null;
    /**
     * Taken from the categoryId argument of the decode callback, which loadDeepLinkPreview uses as
     * the message id. onGroupActionUpdate compares events against this pair.
     */
    @Nullable
    private String currentMessageId = null;
    /**
     * Raw link string passed to showDeepLink as messageId. followLink hands it to the manager, and
     * while it is empty, clicks and group updates are ignored.
     */
    @Nullable
    private String linkUrl;

    /**
     * Listeners registered on the shared UI singletons while a decode or thread data request is
     * pending. They are removed when the view is detached and the preview reloads on attach.
     */
    @Nullable
    private DeepLinkV2ManagerUI.IDeepLinkV2ManagerUIDecodeListener decodeListener;
    @Nullable
    private ThreadDataUI.SimpleThreadDataUIListener threadDataListener;
    /**
     * Set only when detach removes a listener that was still waiting. onAttachedToWindow then
     * reruns showDeepLink once and clears it.
     */
    private boolean reloadOnAttach = false;

    /**
     * Ids of sessions with a pending join group action.
     * Message previews in these sessions are not loaded.
     */
    private static final ConcurrentHashMap<String, String> sPendingIds = new ConcurrentHashMap<>(); // value is just a placeholder

    /**
     * Used by layout inflation. None of the constructors binds children; inflate does that through
     * initViews.
     */
    public PreviewDeepLinkView(Context context) {
        super(context);
    }

    public PreviewDeepLinkView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PreviewDeepLinkView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Inflates the card with no parent and binds its children. The cast requires the layout's root
     * element to be this class, otherwise a ClassCastException is thrown.
     */
    public static PreviewDeepLinkView inflate(@NonNull Context context) {
        PreviewDeepLinkView previewView = (PreviewDeepLinkView) View.inflate(
            context,
            R.layout.zm_mm_message_preview_deeplink_item,
            null
        );

        previewView.initViews();

        return previewView;
    }

    /**
     * Looks up every child. Only if all of them exist does it hide the card and its optional parts
     * and wire the two click handlers; with any id missing the view stays inert.
     */
    private void initViews() {
        rootLayout = findViewById(R.id.layout);
        previewTypeIcon = findViewById(R.id.preview_type);
        previewTypeText = findViewById(R.id.preview_type_text);
        previewTitle = findViewById(R.id.preview_title);
        previewSender = findViewById(R.id.preview_sender);
        description = findViewById(R.id.description);
        imagePreview = findViewById(R.id.image_preview);
        fileName = findViewById(R.id.file_name);
        collapseLayout = findViewById(R.id.collapse_layout);
        collapseButton = findViewById(R.id.collapse_button);

        if (!isViewsReady()) {
            return;
        }

        // Each optional part starts hidden, and only the load path that needs it makes it visible.
        rootLayout.setVisibility(GONE);
        previewTypeIcon.setVisibility(GONE);
        previewTypeText.setVisibility(GONE);
        previewTitle.setVisibility(GONE);
        previewSender.setVisibility(GONE);
        description.setVisibility(GONE);
        imagePreview.setVisibility(GONE);
        fileName.setVisibility(GONE);

        rootLayout.setOnClickListener(this::followLink);
        collapseButton.setOnClickListener(this::toggleCollapse);
    }

    /**
     * When user clicks the deep link
     */
    private void followLink(View view) {
        // Nothing can be followed before showDeepLink has stored a link.
        if (ChannelIdUtils.isEmptyOrNull(linkUrl)) {
            return;
        }

        // If the messenger or its deep link manager is absent, the click is ignored.
        ZoomMessenger zoomMessenger = MessengerAccess.getZoomMessenger();
        DeepLinkV2Manager deepLinkV2Manager = zoomMessenger != null ? zoomMessenger.getDeepLinkManager() : null;
        if (deepLinkV2Manager != null) {
            deepLinkV2Manager.followLink(linkUrl);
        }
    }

    /**
     * Shows the message if available, or shows generic
     * message when the message body is not available
     */
    private void showChatPreview(ZoomMessage message) {
        // Layout callback for 1:1 chats. It gets null when the message is missing, deleted or in a
        // pending session, and the null branch shows a no-message line instead.
        previewTypeIcon.setImageDrawable(getResources().getDrawable(R.drawable.zm_deeplink_preview_type_chat));
        description.setVisibility(VISIBLE);
        previewSender.setVisibility(VISIBLE);

        // A message whose thread is deleted is handled the same as a missing one.
        if (message != null && !message.IsDeletedThread()) {
            Calendar calendar = Calendar.getInstance();
            // The server time in milliseconds becomes a Date. Its default toString text follows
            // the sender name in parentheses.
            calendar.setTimeInMillis(message.getServerSideTime());
            previewTypeText.setText(getResources().getString(R.string.zm_deeplink_preview_message_type_chat_380105));
            previewSender.setText(String.format("%s (%s)", message.getSenderName(), calendar.getTime()));
            description.setText(message.getBody());

            setAccessibility(
                    previewTypeText.getText().toString(),
                    previewSender.getText().toString(),
                    description.getText().toString()
            );
        } else {
            previewTypeText.setText(R.string.zm_deeplink_preview_message_type_chat_380105);
            previewSender.setText(R.string.zm_deeplink_preview_no_message_380105);
            // The attachment views are hidden as well, so an image or file name from an earlier
            // load does not stay next to the no-message text.
            description.setVisibility(GONE);
            imagePreview.setVisibility(GONE);
            fileName.setVisibility(GONE);

            setAccessibility(
                    previewTypeText.getText().toString(),
                    previewSender.getText().toString()
            );
        }
        previewTypeIcon.setVisibility(VISIBLE);
        previewTypeText.setVisibility(VISIBLE);
        rootLayout.setVisibility(VISIBLE);
    }


    /**
     * Shows the giphy, the picture or the file names
     * attached to the message
     */
    private void showMessagePreview(@NonNull ZoomMessage message, @NonNull String sID) {
        // Runs after the layout callback in loadMessageWithCallback. It can therefore hide the
        // description line that the callback just made visible.
        if (!isViewsReady()) {
            return;
        }

        // Posts a DeepLinkPreviewEvent on the default EventBus whenever content is filled in. The
        // same event is posted again once an image finishes loading.
        if (!ChannelIdUtils.isEmptyOrNull(sessionId)) {
            EventBus.getDefault().post(new DeepLinkPreviewEvent(sessionId));
        }

        // Both attachment views are reset before deciding which one, if any, applies to this
        // message.
        imagePreview.setVisibility(GONE);
        fileName.setVisibility(GONE);


        CharSequence body = message.getBody();

        // For the listed message types, or when the body is empty, the text line is hidden.
        if (message.getMessageType() == 10 ||
                message.getMessageType() == 1 ||
                message.getMessageType() == 5 ||
                message.getMessageType() == 6 ||
                message.getMessageType() == 1 ||
                message.getMessageType() == 15 ||
                ChannelIdUtils.isEmptyText(body)) {
            description.setVisibility(GONE);
        }

        // giphy message
        if (message.getMessageType() == 12) {
            ZoomMessenger zoomMessenger = MessengerAccess.getZoomMessenger();
            IMProtos.GiphyMsgInfo giphyMsgInfo = zoomMessenger != null
                    ? zoomMessenger.getGiphyInfo(message.getGiphyID())
                    : null;
            // With no giphy info the method returns early, so the description keeps whatever
            // visibility the callback gave it.
            if (giphyMsgInfo == null) {
                return;
            }
            String bigPicPath = giphyMsgInfo.getBigPicPath();
            String localPath = giphyMsgInfo.getLocalPath();
            // Tries the big picture file first, then the local file. When neither exists it starts
            // an auto-download and leaves the image hidden for now.
            if (FileUtils.exists(bigPicPath)) {
                imagePreview.loadGif(bigPicPath, null, null);
                imagePreview.setVisibility(VISIBLE);
            } else if (!FileUtils.exists(localPath)) {
                // zoomMessenger cannot be null here, because giphyMsgInfo could only have been
                // obtained through it.
                zoomMessenger.checkGiphyAutoDownload(getContext(), sID, message.getGiphyID(), false);
            } else {
                imagePreview.loadGif(localPath, null, null);
                imagePreview.setVisibility(VISIBLE);
            }
            description.setVisibility(GONE);
        } else {
            // Other messages have their attachments scanned. File types 5, 1 and 4 count as images
            // and all others as files; the index of the first image and the name of the first file
            // are kept.
            List<MMZoomFile> zoomFiles = message.getAllMMZoomFiles();
            if (zoomFiles == null || CollectionUtils.isEmpty(zoomFiles)) {
                return;
            }
            int fileCount = 0;
            int imageCount = 0;
            String fileNameText = "";
            int imageIndex = 0;

            for (MMZoomFile file : zoomFiles) {
                int fileType = file.getFileType();
                if (fileType == 5 || fileType == 1 || fileType == 4) {
                    imageCount++;
                    if (imageCount == 1) {
                        // The file index is narrowed to int. loadPicturePreview uses it both as a
                        // picture index and as a list position.
                        imageIndex = (int) file.getFileIndex();
                    }
                    continue;
                }

                if (fileName != null) {
                    fileCount++;
                    if (fileCount == 1) {
                        fileNameText = file.getFileName();
                    }
                }
            }

            // Exactly one image gets a picture preview plus an auto-download check. With several
            // images they are added to the file count instead, so two images and one file give
            // fileCount 3 and the text "(3 Files)".
            if (imageCount == 1) {
                ZoomMessenger zoomMessenger = MessengerAccess.getZoomMessenger();
                ZoomChatSession zoomChatSession = zoomMessenger != null ? zoomMessenger.getSessionById(sID) : null;
                if (zoomChatSession != null) {
                    zoomChatSession.checkAutoDownloadForMessage(message.getMessageID());
                }

                if (imagePreview != null) {
                    loadPicturePreview(imagePreview, message, imageIndex);
                }
            } else if (imageCount > 1) {
                fileCount += imageCount;
            }

            // The file line appears only when there is at least one counted attachment. A single
            // file shows its name, and one image with no files leaves the line hidden.
            if (fileCount > 0 && fileName != null) {
                fileName.setVisibility(VISIBLE);
                if (fileCount == 1) {
                    fileName.setText(fileNameText);
                } else {
                    fileName.setText(String.format("(%d Files)", fileCount));
                }
            }
        }
    }

    /**
     * Resolves the preview path from the message's picture preview for the index, falling back to
     * the attachment preview path of the file at that list position. It loads the path at 200dp
     * with a placeholder, and the result goes to onPicturePreviewLoaded.
     */
    private void loadPicturePreview(@NonNull ZMGifView imagePreview, @NonNull ZoomMessage message, int fileIndex) {
        String groupID = message.getGroupID();
        String messageID = message.getMessageID();
        if (IconScaler.isViewInvalid(imagePreview) || ChannelIdUtils.isEmptyOrNull(messageID)) {
            return;
        }
        // A delayed retry reaches the image view through this weak reference and stops if the view
        // has been collected.
        WeakReference<ZMGifView> weakRefImageView = new WeakReference<>(imagePreview);
        String previewPath = message.getPicturePreviewPath(fileIndex);
        if (ChannelIdUtils.isEmptyOrNull(previewPath)) {
            List<MMZoomFile> mmZoomFileList = message.getAllMMZoomFiles();
            // Bounds check, so an index past the end of the attachment list leaves the path empty
            // rather than throwing.
            if (mmZoomFileList != null && mmZoomFileList.size() > fileIndex) {
                previewPath = mmZoomFileList.get(fileIndex).getAttachmentPreviewPath();
            }
        }
        // With no path the image stays hidden. Only the auto-download started by the caller can
        // later supply one.
        if (ChannelIdUtils.isEmptyOrNull(previewPath)) {
            return;
        }
        ImageLoadHelper.loadImage(
                getContext(),
                imagePreview,
                previewPath,
                IconScaler.dpToPx(getContext(), 200.0F),
                R.drawable.zm_image_placeholder,
                (imageView, loadedURL) -> {
                    onPicturePreviewLoaded(groupID, messageID, weakRefImageView, fileIndex, imageView, loadedURL);
                }
        );
    }

    /**
     * Fetches the message again by group and message id so the retry sees current paths. It
     * reloads only while the image view is alive and not yet visible, so retries end once an image
     * is shown.
     */
    private void retryPicturePreview(String groupID, String messageID, WeakReference<ZMGifView> weakRefImageView, int fileIndex) {
        ZoomMessenger zoomMessenger = MessengerAccess.getZoomMessenger();
        ThreadDataProvider threadDataProvider = zoomMessenger != null ? zoomMessenger.getThreadDataProvider() : null;
        ZoomMessage message = threadDataProvider != null ? threadDataProvider.getMessagePtr(groupID, messageID) : null;
        ZMGifView imageView = weakRefImageView.get();
        if (message != null && imageView != null && imageView.getVisibility() != VISIBLE) {
            loadPicturePreview(imageView, message, fileIndex);
        }
    }

    /**
     * Handles the loader's result. An empty URL schedules a retry on the main looper one second
     * later, and each empty result schedules another, until the image shows, the view is collected
     * or the message is gone.
     */
    private void onPicturePreviewLoaded(String groupID, String messageID, WeakReference<ZMGifView> weakRefImageView,
                                        int fileIndex, ImageView imageView, String loadedURL) {
        if (ChannelIdUtils.isEmptyOrNull(loadedURL)) {
            // not loaded yet, try again later
            new Handler(Looper.getMainLooper()).postDelayed(
                    () -> retryPicturePreview(groupID, messageID, weakRefImageView, fileIndex), 1000L);
            return;
        }
        if (!ChannelIdUtils.isEmptyOrNull(sessionId)) {
            EventBus.getDefault().post(new DeepLinkPreviewEvent(sessionId));
        }
        // Puts the final URL into the view returned by the helper callback and reveals it.
        ImageLoader.getInstance().load(imageView, loadedURL, 0);
        imageView.setVisibility(VISIBLE);
    }

    /**
     * Layout callback for group chat messages. Unlike showChatPreview, it keeps the group name
     * already in previewSender and puts the no-message text in the description.
     */
    private void updateMessagePreview(ZoomMessage message) {
        if (message != null && !message.IsDeletedThread()) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(message.getServerSideTime());
            previewTypeText.setText(getResources().getString(R.string.zm_deeplink_preview_message_type_chat_380105));
            previewSender.setText(String.format("%s (%s)", message.getSenderName(), calendar.getTime()));
            description.setText(message.getBody());

            setAccessibility(
                    previewTypeText.getText().toString(),
                    previewSender.getText().toString(),
                    description.getText().toString()
            );
        } else {
            previewTypeText.setText(R.string.zm_deeplink_preview_message_type_chat_380105);
            description.setText(R.string.zm_deeplink_preview_no_message_380105);
            imagePreview.setVisibility(GONE);
            fileName.setVisibility(GONE);

            setAccessibility(
                    previewTypeText.getText().toString(),
                    previewSender.getText().toString(),
                    description.getText().toString()
            );
        }

        previewTypeIcon.setVisibility(VISIBLE);
        previewTypeText.setVisibility(VISIBLE);
        // The description is always made visible here. showMessagePreview, which runs next, may
        // hide it again for certain message types.
        description.setVisibility(VISIBLE);
        rootLayout.setVisibility(VISIBLE);
    }

    /**
     * Guard used before any child is touched. A view built without inflate, or from a layout
     * missing one of these ids, then does nothing instead of throwing.
     */
    private boolean isViewsReady() {
        return rootLayout != null
                && previewTypeIcon != null
                && previewTypeText != null
                && previewTitle != null
                && previewSender != null
                && description != null
                && imagePreview != null
                && fileName != null
                && collapseButton != null
                && collapseLayout != null;

    }

    /**
     * Layout callback for public channel messages. Type text and title were already set by
     * loadDeepLinkPreview, so only the body or the no-message text is filled in here.
     */
    private void showPublicRoomMessage(ZoomMessage message) {
        if (message != null && !message.IsDeletedThread()) {
            description.setText(message.getBody());
        } else {
            description.setText(R.string.zm_deeplink_preview_no_message_380105);
            imagePreview.setVisibility(GONE);
            fileName.setVisibility(GONE);
        }

        previewTypeIcon.setVisibility(VISIBLE);
        previewTypeText.setVisibility(VISIBLE);
        description.setVisibility(VISIBLE);
        rootLayout.setVisibility(VISIBLE);

        // The spoken text reads type, channel name and body, in that order.
        setAccessibility(
                previewTypeText.getText().toString(),
                previewTitle.getText().toString(),
                description.getText().toString()
        );
    }

    /**
     * Follows the same steps as the public variant. The icon and type string set earlier in
     * loadDeepLinkPreview are what mark the card as private.
     */
    private void showPrivateRoomMessage(ZoomMessage message) {
        if (message != null && !message.IsDeletedThread()) {
            description.setText(message.getBody());
        } else {
            description.setText(R.string.zm_deeplink_preview_no_message_380105);
            imagePreview.setVisibility(GONE);
            fileName.setVisibility(GONE);
        }

        previewTypeIcon.setVisibility(VISIBLE);
        previewTypeText.setVisibility(VISIBLE);
        description.setVisibility(VISIBLE);
        rootLayout.setVisibility(VISIBLE);

        setAccessibility(
                previewTypeText.getText().toString(),
                previewTitle.getText().toString(),
                description.getText().toString()
        );
    }

    /**
     * Setting contentDescription for screen reader
     * accessibility
     */
    private void setAccessibility(@Nullable String... elements) {
        if (!isViewsReady()) {
            return;
        }
        // Builds a heading line followed by one line per element. For example, type text, title
        // and description produce four newline-terminated lines.
        StringBuilder content = new StringBuilder();
        content.append(getResources().getString(R.string.zm_deeplink_preview_accessibility_head_380105)).append("\n");
        if (elements != null) {
            for (String element : elements) {
                content.append(element).append("\n");
            }
        }

        // The text is set on the type icon, so a screen reader announces the whole card from
        // there.
        previewTypeIcon.setContentDescription(content.toString());
    }

    /**
     * Hides or shows the collapsible part and rotates the button over 200 ms: to 270 degrees when
     * collapsed and back to 0 when expanded.
     */
    private void toggleCollapse(View view) {
        if (collapseLayout.getVisibility() == VISIBLE) {
            collapseLayout.setVisibility(GONE);
            collapseButton.animate().setDuration(200).rotation(270);
        } else {
            collapseLayout.setVisibility(VISIBLE);
            collapseButton.animate().setDuration(200).rotation(0);
        }
    }

    /**
     * Used for pending sessions and for targets that match no known chat kind. The whole card is
     * hidden.
     */
    private void setUnknownPreview(@Nullable String message) {
        if (!isViewsReady()) {
            return;
        }

        rootLayout.setVisibility(GONE);
    }

    /**
     * Stores the link and session, then starts decoding. Any earlier decode listener is replaced,
     * so each view has at most one registered.
     */
    public void showDeepLink(@Nullable String sessionId, @NonNull String messageId) {
        if (!isViewsReady()) {
            return;
        }

        this.linkUrl = messageId;
        this.sessionId = sessionId;
        // The callback reaches the view through this reference and stops if the view has been
        // collected.
        WeakReference<PreviewDeepLinkView> viewWeakReference = new WeakReference<>(this);

        ZoomMessenger zoomMessenger = MessengerAccess.getZoomMessenger();
        DeepLinkV2Manager deepLinkV2Manager = zoomMessenger != null ? zoomMessenger.getDeepLinkManager() : null;
        // Without a deep link manager nothing is decoded and the card keeps its current state.
        if (deepLinkV2Manager == null) {
            return;
        }

        // This local, not the field of the same name, is the value a decode callback's msgId must
        // equal.
        String linkUrl = deepLinkV2Manager.decodeLink(messageId);
        // Removing the old listener keeps a repeated call from handling two decode results.
        if (decodeListener != null) {
            DeepLinkV2ManagerUI.getInstance().removeDecodeListener(decodeListener);
        }
        decodeListener = new DeepLinkV2ManagerUI.IDeepLinkV2ManagerUIDecodeListener() {
            @Override
            public void onDecodeCallback(String msgId, String status, String sessionId, String categoryId, long msgTime, int errType) {
                // Every registered decode listener receives every decode result, so only the
                // callback whose msgId equals this view's decoded value is handled. The listener
                // is removed on a match, on detach or on reload; otherwise it stays registered.
                if (!ChannelIdUtils.isSameString(msgId, linkUrl)) {
                    return;
                }

                // The callback parameters shadow the fields here. They are stored as the current
                // target that onGroupActionUpdate compares against.
                currentSessionId = sessionId;
                currentMessageId = categoryId;
                DeepLinkV2ManagerUI.getInstance().removeDecodeListener(this);
                decodeListener = null;

                PreviewDeepLinkView self = viewWeakReference.get();
                if (self == null) {
                    return;
                }

                self.loadDeepLinkPreview(sessionId, categoryId, msgTime);
            }
        };
        DeepLinkV2ManagerUI.getInstance().addDecodeListener(decodeListener);
    }

    /**
     * Chooses the layout from the decoded session. The own jid, a friend or a same-organisation id
     * means a 1:1 chat; otherwise the group decides between group chat, public channel and private
     * channel, and anything else hides the card. An empty message id shows the group itself;
     * otherwise the message is loaded with a layout callback.
     */
    private void loadDeepLinkPreview(@Nullable String sessionId, @Nullable String messageId, long timestamp) {
        if (!isViewsReady()) {
            return;
        }

        ZoomMessenger zoomMessenger = MessengerAccess.getZoomMessenger();
        ZoomGroup zoomGroup = zoomMessenger != null ? zoomMessenger.getGroupById(sessionId) : null;
        ZoomBuddy zoomBuddy = zoomMessenger != null ? zoomMessenger.getMyself() : null;
        ThreadDataProvider threadDataProvider = zoomMessenger != null ? zoomMessenger.getThreadDataProvider() : null;
        String myJid = zoomBuddy != null ? zoomBuddy.getJid() : null;

        // Without the user's own jid or a thread data provider, nothing is shown.
        if (ChannelIdUtils.isEmptyOrNull(myJid) || threadDataProvider == null) {
            return;
        }

        if (sessionId != null && sPendingIds.containsKey(sessionId)) {
            // joining this session is still pending
            setUnknownPreview(messageId);
            return;
        }

        // 1:1 chat
        if (ChannelIdUtils.isSameString(myJid, sessionId)
                || zoomMessenger.isMyFriend(sessionId)
                || zoomMessenger.isRealSameOrg(sessionId)) {

            // If the session or message id is null, loadMessageWithCallback returns without
            // calling back, and the card stays as it was.
            loadMessageWithCallback(
                    sessionId,
                    messageId,
                    timestamp,
                    this::showChatPreview
            );

            return;
        }


        // Text used in the accessibility string. The field of the same name is reached through
        // this.
        String description;
        if (zoomGroup != null && !zoomGroup.isRoom()) {
            // group chat
            previewTypeIcon.setImageDrawable(getResources().getDrawable(R.drawable.zm_deeplink_preview_type_muc));
            // The type text depends on whether the link targets the whole group or one message
            // inside it.
            previewTypeText.setText(getResources().getString(ChannelIdUtils.isEmptyOrNull(messageId)
                    ? R.string.zm_deeplink_preview_channel_type_chat_380105
                    : R.string.zm_deeplink_preview_message_type_chat_380105));
            previewSender.setText(zoomGroup.getGroupName());
            previewSender.setVisibility(VISIBLE);
            if (ChannelIdUtils.isEmptyOrNull(messageId)) {
                description = zoomGroup.getGroupDesc();
                if (!ChannelIdUtils.isEmptyOrNull(description)) {
                    this.description.setText(description);
                    this.description.setVisibility(VISIBLE);
                } else {
                    // A missing description becomes an empty string, so the accessibility text
                    // gets an empty line.
                    description = "";
                }
                this.previewTypeIcon.setVisibility(View.VISIBLE);
                this.previewTypeText.setVisibility(View.VISIBLE);
                this.rootLayout.setVisibility(View.VISIBLE);

                setAccessibility(
                        previewTypeText.getText().toString(),
                        previewSender.getText().toString(),
                        description
                );

                return;
            }

            loadMessageWithCallback(
                    sessionId,
                    messageId,
                    timestamp,
                    this::updateMessagePreview
            );

            return;
        }

        if (zoomGroup != null && zoomGroup.isRoom() && zoomGroup.isPublicRoom()) {
            // public channel
            previewTypeIcon.setImageDrawable(getResources().getDrawable(R.drawable.zm_deeplink_preview_type_public));
            previewTypeText.setText(getResources().getString(ChannelIdUtils.isEmptyOrNull(messageId)
                    ? R.string.zm_deeplink_preview_channel_type_public_380105
                    : R.string.zm_deeplink_preview_message_type_public_380105));
            // Channels show their name in previewTitle, whereas group chats used previewSender.
            previewTitle.setText(zoomGroup.getGroupName());
            previewTitle.setVisibility(VISIBLE);

            if (ChannelIdUtils.isEmptyOrNull(messageId)) {
                description = zoomGroup.getGroupDesc();
                if (!ChannelIdUtils.isEmptyOrNull(description)) {
                    this.description.setText(description);
                    this.description.setVisibility(VISIBLE);
                } else {
                    description = "";
                }
                this.previewTypeIcon.setVisibility(View.VISIBLE);
                this.previewTypeText.setVisibility(View.VISIBLE);
                this.rootLayout.setVisibility(View.VISIBLE);

                setAccessibility(
                        previewTypeText.getText().toString(),
                        previewTitle.getText().toString(),
                        description
                );
                return;
            }

            loadMessageWithCallback(
                    sessionId,
                    messageId,
                    timestamp,
                    this::showPublicRoomMessage
            );
            return;
        }

        // A null group, or a session id that fails every check above, reaches the unknown preview
        // below.
        if (zoomGroup != null && zoomGroup.isRoom() && !zoomGroup.isPublicRoom()) {
            // private channel
            previewTypeIcon.setImageDrawable(getResources().getDrawable(R.drawable.zm_deeplink_preview_type_private));
            previewTypeText.setText(getResources().getString(ChannelIdUtils.isEmptyOrNull(messageId)
                    ? R.string.zm_deeplink_preview_channel_type_private_380105
                    : R.string.zm_deeplink_preview_message_type_private_380105));
            previewTitle.setText(zoomGroup.getGroupName());
            previewTitle.setVisibility(VISIBLE);

            if (ChannelIdUtils.isEmptyOrNull(messageId)) {
                description = zoomGroup.getGroupDesc();
                if (!ChannelIdUtils.isEmptyOrNull(description)) {
                    this.description.setText(description);
                    this.description.setVisibility(VISIBLE);
                } else {
                    description = "";
                }
                this.previewTypeIcon.setVisibility(View.VISIBLE);
                this.previewTypeText.setVisibility(View.VISIBLE);
                this.rootLayout.setVisibility(View.VISIBLE);

                setAccessibility(
                        previewTypeText.getText().toString(),
                        previewTitle.getText().toString(),
                        description
                );
                return;
            }

            loadMessageWithCallback(
                    sessionId,
                    messageId,
                    timestamp,
                    this::showPrivateRoomMessage
            );
            return;
        }

        // invalid!
        setUnknownPreview(messageId);
    }

    /**
     * Receives the loaded message, or null when its session is pending or the message is still
     * missing after the thread data response.
     */
    public interface MessageCallback {
        void onMessageLoaded(@Nullable ZoomMessage msg);
    }

    /**
     * Serves the message from the local provider when it is present. Otherwise it requests thread
     * data for it around the timestamp and waits for the matching response. In both cases the
     * layout callback runs before showMessagePreview.
     */
    private void loadMessageWithCallback(
            @Nullable String sessionId,
            @Nullable String messageId,
            long timestamp,
            @NonNull MessageCallback cb
    ) {

        // Null ids end the load without any callback, so the card keeps its earlier state.
        if (sessionId == null || messageId == null) {
            return;
        }

        // A pending session gets the layout's no-message state and no attachment handling.
        if (sPendingIds.containsKey(sessionId)) {
            // is pending
            cb.onMessageLoaded(null);
            return;
        }

        ZoomMessenger zoomMessenger = MessengerAccess.getZoomMessenger();
        ThreadDataProvider threadDataProvider = zoomMessenger != null ? zoomMessenger.getThreadDataProvider() : null;
        if (threadDataProvider == null) {
            return;
        }

        ZoomMessage msg = threadDataProvider.getMessagePtr(sessionId, messageId);
        if (msg != null) {
            cb.onMessageLoaded(msg);
            showMessagePreview(msg, sessionId);
            return;
        }

        // A null result means no request was issued. Otherwise its request id identifies the
        // asynchronous answer.
        IMProtos.ThreadDataResult res = threadDataProvider.getThreadData(sessionId, 1, messageId, timestamp, 1);
        if (res == null) {
            return;
        }

        ThreadDataProvider finalThreadDataProvider = threadDataProvider;
        // Replacing the previous listener keeps at most one thread data listener per view.
        if (threadDataListener != null) {
            ThreadDataUI.getInstance().removeListener(threadDataListener);
        }
        threadDataListener = new ThreadDataUI.SimpleThreadDataUIListener() {
            @Override
            public void OnGetThreadData(IMProtos.ThreadDataResult response) {
                super.OnGetThreadData(response);

                // Responses for other requests reach this listener too, so it ignores them and
                // removes itself only when the request ids match. A request that is never answered
                // leaves the listener registered until detach or the next load.
                if (!ChannelIdUtils.isSameString(res.getXmsReqId(), response.getXmsReqId())) {
                    return;
                }

                // Only listen for the right response.
                ThreadDataUI.getInstance().removeListener(this);
                threadDataListener = null;
                // The message is read again after the response. If it is still missing, the
                // callback gets null and attachments are skipped.
                ZoomMessage msg = finalThreadDataProvider.getMessagePtr(sessionId, messageId);
                cb.onMessageLoaded(msg);

                if (msg == null) {
                    return;
                }

                showMessagePreview(msg, sessionId);
            }
        };
        ThreadDataUI.getInstance().addListener(threadDataListener);
    }

    /**
     * Tracks pending group joins and reloads the preview
     * when the linked session or message was updated
     */
    public void onGroupActionUpdate(
            @NonNull String sessionId,
            @NonNull String messageId,
            boolean isDeleteLocalMsg,
            boolean isHandleUserAdd,
            @Nullable GroupAction groupAction
    ) {
        // Views that never showed a link ignore group updates, so they also leave the static
        // pending map unchanged.
        if (ChannelIdUtils.isEmptyOrNull(linkUrl)) {
            return;
        }

        // A view that IconScaler reports as invalid skips the map update as well.
        if (IconScaler.isViewInvalid(this)) {
            return;
        }

        // Any non-null action of another type clears the pending mark for the session, so the map
        // follows only the latest action.
        if (groupAction != null) {
            // Blocks preview loading in the session while joining it is pending
            if (groupAction.getActionType() == 4) {
                sPendingIds.put(sessionId, ""); // placeholder value
            } else {
                sPendingIds.remove(sessionId);
            }
        }

        // When a user-add event concerns the linked session, the group info is refreshed.
        if (isHandleUserAdd && groupAction != null && ChannelIdUtils.isSameString(currentSessionId, sessionId)) {
            ZoomMessenger zoomMessenger = MessengerAccess.getZoomMessenger();
            if (zoomMessenger != null) {
                zoomMessenger.refreshGroupInfo(groupAction.getGroupId());
            }
        }

        // The local copy is deleted only when both the session and the message match the linked
        // target.
        if (isDeleteLocalMsg && ChannelIdUtils.isSameString(currentSessionId, sessionId) && ChannelIdUtils.isSameString(this.currentMessageId, messageId)) {
            ZoomMessenger zoomMessenger = MessengerAccess.getZoomMessenger();
            ZoomChatSession session = zoomMessenger != null ? zoomMessenger.getSessionById(sessionId) : null;
            if (session != null) {
                session.deleteLocalMessage(messageId);
            }
        }

        // Reloads when both ids match, or when the session matches and the event's message id is
        // empty. For a target (s1, m1): events (s1, m1) and (s1, "") reload, while (s1, m2) and
        // (s2, m1) return.
        if (!ChannelIdUtils.isSameString(currentSessionId, sessionId) || !ChannelIdUtils.isSameString(currentMessageId, messageId)) {
            if (!ChannelIdUtils.isSameString(currentSessionId, sessionId) || !ChannelIdUtils.isEmptyOrNull(messageId)) {
                return;
            }
        }

        // Reruns the whole decode and load chain with the stored session and link.
        showDeepLink(this.sessionId, this.linkUrl);
    }

    /**
     * Restarts a load that was interrupted by detach, and does so only once.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (reloadOnAttach) {
            reloadOnAttach = false;
            showDeepLink(this.sessionId, this.linkUrl);
        }
    }

    /**
     * Removes pending listeners from the singletons so they stop calling into a detached view.
     * reloadOnAttach is set only when a request was still waiting, so a finished preview is not
     * reloaded.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (decodeListener != null) {
            DeepLinkV2ManagerUI.getInstance().removeDecodeListener(decodeListener);
            decodeListener = null;
            reloadOnAttach = true;
        }
        if (threadDataListener != null) {
            ThreadDataUI.getInstance().removeListener(threadDataListener);
            threadDataListener = null;
            reloadOnAttach = true;
        }
    }
}
