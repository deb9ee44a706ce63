/*
 * Carries one book's data as eight public String fields. It can be made as an empty object and
 * filled through setters, or built with a constructor that sets every field at once. Getters and
 * setters only read and store the field, with no checks, and the public fields can be used
 * directly as well.
 */
package Model;

public class Book_Model {
  public   String id;
  public   String Book_Title ;
public    String Book_Description ;
 public   String Book_Reference ;
public    String pdf_file ;
public    String cover_image ;
 public   String Pulto_link ;
   public String created_date ;


    /**
     * Leaves every field null; a caller using this constructor must set each needed field
     * afterwards, or the getters return null.
     */
    public Book_Model() {
    }

    public String getBook_Description() {
        return Book_Description;
    }

    public String getBook_Reference() {
        return Book_Reference;
    }

    public String getBook_Title() {
        return Book_Title;
    }

    public String getCover_image() {
        return cover_image;
    }

    public String getCreated_date() {
        return created_date;
    }

    public String getId() {
        return id;
    }

    public String getPdf_file() {
        return pdf_file;
    }

    public String getPulto_link() {
        return Pulto_link;
    }

    public void setBook_Description(String book_Description) {
        Book_Description = book_Description;
    }

    public void setBook_Reference(String book_Reference) {
        Book_Reference = book_Reference;
    }

    public void setBook_Title(String book_Title) {
        Book_Title = book_Title;
    }

    public void setCover_image(String cover_image) {
        this.cover_image = cover_image;
    }

    public void setCreated_date(String created_date) {
        this.created_date = created_date;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPdf_file(String pdf_file) {
        this.pdf_file = pdf_file;
    }

    public void setPulto_link(String pulto_link) {
        Pulto_link = pulto_link;
    }

    /**
     * Takes id, title, description, reference, pdf file, cover image, Pulto_link and created date
     * in that order. Because all share one type, a swapped pair compiles without warning and lands
     * in the wrong field.
     */
    public Book_Model(String id, String book_Title, String book_Description, String book_Reference, String pdf_file, String cover_image, String pulto_link, String created_date) {
        this.id = id;
        Book_Title = book_Title;
        Book_Description = book_Description;
        Book_Reference = book_Reference;
        this.pdf_file = pdf_file;
        this.cover_image = cover_image;
        Pulto_link = pulto_link;
        this.created_date = created_date;
    }

}
