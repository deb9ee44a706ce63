package Model;

/**
 * Base of the models read from Firestore: withId keeps the id of the document a model was read
 * from, which is not one of the document's fields.
 */
public class Document_Id {
    public String Id;

    @SuppressWarnings("unchecked")
    public <T extends Document_Id> T withId(String id) {
        this.Id = id;
        return (T) this;
    }
}
