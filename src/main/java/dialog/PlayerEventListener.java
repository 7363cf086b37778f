package dialog;

/** A button of an ActionSheetDialog was tapped. */
public interface PlayerEventListener {
    void onClick(ActionSheetDialog dialog);
}
