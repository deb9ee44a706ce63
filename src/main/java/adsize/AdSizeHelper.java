package adsize;

/**
 * A banner size in density-independent pixels. A width of -1 (FULL_WIDTH) matches the screen's
 * width and a height of -2 (AUTO_HEIGHT) scales with the screen's height.
 */
public final class AdSizeHelper {

    public static final AdSizeHelper BANNER = new AdSizeHelper(320, 50);
    public static final AdSizeHelper LARGE_BANNER = new AdSizeHelper(320, 100);
    public static final AdSizeHelper FULL_BANNER = new AdSizeHelper(468, 60);
    public static final AdSizeHelper LEADERBOARD = new AdSizeHelper(728, 90);
    public static final AdSizeHelper MEDIUM_RECTANGLE = new AdSizeHelper(300, 250);
    public static final AdSizeHelper SMART_BANNER = new AdSizeHelper(-1, -2);
    public static final AdSizeHelper WIDE_SKYSCRAPER = new AdSizeHelper(160, 600);
    // Sized by its content: marked by values of its own, apart from FULL_WIDTH and AUTO_HEIGHT.
    public static final AdSizeHelper FLUID = new AdSizeHelper(-3, -4);
    public static final AdSizeHelper ICON = new AdSizeHelper(50, 50);

    public final int width;
    public final int height;

    public AdSizeHelper(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
