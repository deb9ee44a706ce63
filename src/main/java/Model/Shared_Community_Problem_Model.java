/*
 * Holds one shared question with its owner, creation time and two int counters, plus whatever
 * Document_Id declares. Fields are public and the accessors pass values through unchanged. The
 * counts are only stored numbers here: nothing in this class increments them or keeps them from
 * going negative.
 */
package Model;

public class Shared_Community_Problem_Model extends Document_Id {
  public   String question ;
    public String question_owner;
    public String question_created_at ;
   public int users_same_issues ;
   public  int  comment_count;

    /**
     * Ints default to 0, so an instance made this way reports zero users with the same issue and
     * zero comments until those fields are set.
     */
    public Shared_Community_Problem_Model() {
    }

    public int getComment_count() {
        return comment_count;
    }

    public String getQuestion() {
        return question;
    }

    public String getQuestion_created_at() {
        return question_created_at;
    }

    public String getQuestion_owner() {
        return question_owner;
    }

    public int getUsers_same_issues() {
        return users_same_issues;
    }

    public void setComment_count(int comment_count) {
        this.comment_count = comment_count;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public void setQuestion_created_at(String question_created_at) {
        this.question_created_at = question_created_at;
    }

    public void setQuestion_owner(String question_owner) {
        this.question_owner = question_owner;
    }

    public void setUsers_same_issues(int users_same_issues) {
        this.users_same_issues = users_same_issues;
    }

    public Shared_Community_Problem_Model(String question, String question_owner, String question_created_at, int users_same_issues, int comment_count) {
        this.question = question;
        this.question_owner = question_owner;
        this.question_created_at = question_created_at;
        this.users_same_issues = users_same_issues;
        this.comment_count = comment_count;
    }
}
