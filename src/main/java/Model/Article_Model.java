/*
 * Holds one article's data as seven String fields that the all-field constructor fills in one step
 * and the getters and setters read or replace one at a time. Every field is public, so code can
 * also read or write it directly without the accessors. The accessors add no checks or conversion,
 * so whatever string is passed, including null or empty, is stored and returned unchanged.
 */
package Model;

public class Article_Model {
    public String id;
    public String Article_Title;
    public String Article_Description;
    public String Article_Catagories;
    public String Article_Reference;
    public String cover_image;
    /**
     * Kept as plain text like the other fields; nothing here parses or checks it as a date.
     */
    public String created_at;


    /**
     * Seven Strings in a row means swapping two arguments still compiles, so callers must pass id,
     * title, description, categories, reference, cover image and created time in exactly this
     * order.
     */
    public Article_Model(String id,
                         String article_Title,
                         String article_Description,
                         String article_Catagories,
                         String article_Reference,
                         String cover_image,
                         String created_at) {
        this.id = id;
        Article_Title = article_Title;
        Article_Description = article_Description;
        Article_Catagories = article_Catagories;
        Article_Reference = article_Reference;
        this.cover_image = cover_image;
        this.created_at = created_at;
    }

    public String getArticle_Catagories() {
        return Article_Catagories;
    }

    public String getArticle_Description() {
        return Article_Description;
    }

    public String getArticle_Reference() {
        return Article_Reference;
    }

    public String getArticle_Title() {
        return Article_Title;
    }

    public String getCover_image() {
        return cover_image;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getId() {
        return id;
    }

    public void setArticle_Catagories(String article_Catagories) {
        Article_Catagories = article_Catagories;
    }

    public void setArticle_Description(String article_Description) {
        Article_Description = article_Description;
    }

    public void setArticle_Reference(String article_Reference) {
        Article_Reference = article_Reference;
    }

    public void setArticle_Title(String article_Title) {
        Article_Title = article_Title;
    }

    public void setCover_image(String cover_image) {
        this.cover_image = cover_image;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setId(String id) {
        this.id = id;
    }
}
