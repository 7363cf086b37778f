package player;

/**
 * The playback speed that the video players share: the labels of the speed dialogs, the speeds
 * they stand for, and the index of the one chosen. Index 3 is 1.0x; the course lists reset the
 * index to it before a curriculum opens.
 */
public final class AppState {

    public static final String[] speedLabels = {"0.25x", "0.5x", "0.75x", "1x", "1.25x", "1.5x", "1.75x", "2x"};

    public static final float[] speeds = {0.25f, 0.5f, 0.75f, 1f, 1.25f, 1.5f, 1.75f, 2f};

    public static int selectedIndex = 3;

    private AppState() {
    }
}
