package media;

/**
 * One video card of Legends_Adapter; video_url is what Video_Display plays.
 */
public class VideoItem {
    public String image;
    public String title;
    public String sub_description;
    public String video_url;
}
