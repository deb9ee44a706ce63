/*
 * Holds one topic's id, title, description, video link and publish date as five public Strings,
 * set together by the only constructor and then read or replaced through plain getters and
 * setters.
 */
package Model;

public class Topics_Models {
    public String id;
    public String Topics_Title;
    public String Topics_Description;
    public String video_link;
    public String Pubshied_Date;

    /**
     * As the only constructor, it makes callers supply all five values at creation, though any of
     * them may be null. The order is id, title, description, video link, date.
     */
    public Topics_Models(String id,
                         String topics_Title,
                         String topics_Description,
                         String video_link,
                         String pubshied_Date) {
        this.id = id;
        Topics_Title = topics_Title;
        Topics_Description = topics_Description;
        this.video_link = video_link;
        Pubshied_Date = pubshied_Date;
    }

    public String getId() {
        return id;
    }

    public String getPubshied_Date() {
        return Pubshied_Date;
    }

    public String getTopics_Description() {
        return Topics_Description;
    }

    public String getTopics_Title() {
        return Topics_Title;
    }

    public String getVideo_link() {
        return video_link;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPubshied_Date(String pubshied_Date) {
        Pubshied_Date = pubshied_Date;
    }

    public void setTopics_Description(String topics_Description) {
        Topics_Description = topics_Description;
    }

    public void setTopics_Title(String topics_Title) {
        Topics_Title = topics_Title;
    }

    public void setVideo_link(String video_link) {
        this.video_link = video_link;
    }
}
