/*
 * Holds one comment on a shared question: the comment text, the commenter's image, id and name,
 * and the creation time, all as public Strings, plus whatever Document_Id declares. It is either
 * built empty and filled by setters, or filled completely by the five-argument constructor; the
 * accessors add no checks.
 */
package Model;

public class Shared_Community_Question_Comment_Model extends Document_Id {

    public String user_Comment;
   public String user_Img;
   public String user_Id ;
    public String user_name;
   public String user_Comment_created_at ;

    public Shared_Community_Question_Comment_Model() {
    }

    public String getUser_Comment() {
        return user_Comment;
    }

    public String getUser_Comment_created_at() {
        return user_Comment_created_at;
    }

    public String getUser_Id() {
        return user_Id;
    }

    public String getUser_Img() {
        return user_Img;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_Comment(String user_Comment) {
        this.user_Comment = user_Comment;
    }

    public void setUser_Comment_created_at(String user_Comment_created_at) {
        this.user_Comment_created_at = user_Comment_created_at;
    }

    public void setUser_Id(String user_Id) {
        this.user_Id = user_Id;
    }

    public void setUser_Img(String user_Img) {
        this.user_Img = user_Img;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    /**
     * Order is comment, image, user id, user name, created time. user_Img comes before user_Id, so
     * these two are easy to swap, and the compiler will not object.
     */
    public Shared_Community_Question_Comment_Model(String user_Comment, String user_Img, String user_Id, String user_name, String user_Comment_created_at) {
        this.user_Comment = user_Comment;
        this.user_Img = user_Img;
        this.user_Id = user_Id;
        this.user_name = user_name;
        this.user_Comment_created_at = user_Comment_created_at;
    }
}
