/*
 * Holds one gratitude entry (title, description, creation time, user email) as public String
 * fields, on top of whatever the Document_Id superclass declares. It can be built empty and filled
 * by setters, or filled all at once by the four-argument constructor; the accessors only pass
 * values through.
 */
package Model;

public class Daily_Gradtitude_Model extends Document_Id {
    public String gratitude_descr;
    public String gratitude_title;
    public String created_at;
    public String user_email;

    public Daily_Gradtitude_Model() {
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getGratitude_descr() {
        return gratitude_descr;
    }

    public String getGratitude_title() {
        return gratitude_title;
    }

    public String getUser_email() {
        return user_email;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setGratitude_descr(String gratitude_descr) {
        this.gratitude_descr = gratitude_descr;
    }

    public void setGratitude_title(String gratitude_title) {
        this.gratitude_title = gratitude_title;
    }

    public void setUser_email(String user_email) {
        this.user_email = user_email;
    }

    /**
     * Description comes before title here; both are Strings, so passing them the other way round
     * compiles but stores each in the other's field.
     */
    public Daily_Gradtitude_Model(String gratitude_descr, String gratitude_title, String created_at, String user_email) {
        this.gratitude_descr = gratitude_descr;
        this.gratitude_title = gratitude_title;
        this.created_at = created_at;
        this.user_email = user_email;
    }
}
