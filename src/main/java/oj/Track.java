package oj;

/**
 * One entry of the player's playlist: the title shown, the audio file's name and the image
 * resource the notification carries.
 */
public class Track {
    public final String title;
    public final String file;
    public final int image;

    public Track(String title, String file, int image) {
        this.title = title;
        this.file = file;
        this.image = image;
    }
}
