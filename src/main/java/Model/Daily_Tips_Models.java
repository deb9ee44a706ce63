/*
 * Holds one daily tip's id, title, description and creation time as strings. The constructor sets
 * all four, and each getter returns its field as stored; the fields stay public and can be
 * reassigned.
 */
package Model;

public class Daily_Tips_Models {
    public String id;
    public String Tip_Title;
    public String Tip_Description;
    public String created_at;

    public Daily_Tips_Models(String id, String Tip_Title, String Tip_Description, String created_at) {
        this.id = id;
        this.Tip_Title = Tip_Title;
        this.Tip_Description = Tip_Description;
        this.created_at = created_at;
    }

    public String getId() {
        return id;
    }

    public String getTip_Title() {
        return Tip_Title;
    }

    public String getTip_Description() {
        return Tip_Description;
    }

    public String getCreated_at() {
        return created_at;
    }
}
