package model;

/**
 * One audio book or podcast as the lists, the detail screen and the offline list pass it on.
 */
public class AudioItem {
    public String name;
    public String description;
    public String file;
    public String type;
    public String image;
    public String createdAt;

    public AudioItem(String name, String description, String file, String type, String image, String createdAt) {
        this.name = name;
        this.description = description;
        this.file = file;
        this.type = type;
        this.image = image;
        this.createdAt = createdAt;
    }
}
