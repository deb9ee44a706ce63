/*
 * Holds one question-and-answer pair and its publish date as three public Strings, set together by
 * the constructor and then read or replaced through plain accessors.
 */
package Model;

public class FAQ_Model {
    public String FAQ_Questions;
    public String FAQ_Answers;
    public String Published_Date;

    /**
     * The question comes before the answer in the argument list; both are Strings, so reversing
     * them still compiles.
     */
    public FAQ_Model(String FAQ_Questions, String FAQ_Answers, String published_Date) {
        this.FAQ_Questions = FAQ_Questions;
        this.FAQ_Answers = FAQ_Answers;
        Published_Date = published_Date;
    }
    public String getFAQ_Answers() {
        return FAQ_Answers;
    }

    public String getFAQ_Questions() {
        return FAQ_Questions;
    }

    public String getPublished_Date() {
        return Published_Date;
    }

    public void setFAQ_Answers(String FAQ_Answers) {
        this.FAQ_Answers = FAQ_Answers;
    }

    public void setFAQ_Questions(String FAQ_Questions) {
        this.FAQ_Questions = FAQ_Questions;
    }

    public void setPublished_Date(String published_Date) {
        Published_Date = published_Date;
    }
}
