package Model;

/**
 * One comment on a daily tip, as stored in Daily_Tip_Comments. Fields are public and named as the
 * document's fields, so Firestore fills them directly.
 */
public class DailyTip_User_Comment_Model {
    public String topic_id;
    public String topic_name;
    public String user_comment;
    public String user_email;
    public String user_img;
    public String user_name;
    public String created_at;

    public DailyTip_User_Comment_Model() {
    }

    public String getUser_comment() {
        return user_comment;
    }

    public String getUser_img() {
        return user_img;
    }

    public String getUser_name() {
        return user_name;
    }
}
