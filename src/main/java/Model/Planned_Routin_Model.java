/*
 * Holds one planned entry as six private String fields plus whatever Document_Id declares. Because
 * the fields are private, the getters and setters are the only way in. They store and return
 * values as given, without checks.
 */
package Model;

public class Planned_Routin_Model extends Document_Id {
    private String plan_Description ;
    private String plan_Title;
   private String plan_Type ;
    private String plan_created_by;
    private String planned_date ;
    private String user_email ;

    /**
     * Produces an instance whose six fields are all null until set.
     */
    public Planned_Routin_Model() {
    }

    public String getPlan_Description() {
        return plan_Description;
    }

    public String getPlan_Title() {
        return plan_Title;
    }

    public String getPlan_Type() {
        return plan_Type;
    }

    public String getPlan_created_by() {
        return plan_created_by;
    }

    public String getPlanned_date() {
        return planned_date;
    }

    public String getUser_email() {
        return user_email;
    }

    public void setPlan_Description(String plan_Description) {
        this.plan_Description = plan_Description;
    }

    public void setPlan_Title(String plan_Title) {
        this.plan_Title = plan_Title;
    }

    public void setPlan_Type(String plan_Type) {
        this.plan_Type = plan_Type;
    }

    public void setPlan_created_by(String plan_created_by) {
        this.plan_created_by = plan_created_by;
    }

    public void setPlanned_date(String planned_date) {
        this.planned_date = planned_date;
    }

    public void setUser_email(String user_email) {
        this.user_email = user_email;
    }

    /**
     * Order is description, title, type, created-by, planned date, user email; a misordered call
     * with these same-typed arguments compiles and stores values in the wrong fields.
     */
    public Planned_Routin_Model(String plan_Description, String plan_Title, String plan_Type, String plan_created_by, String planned_date, String user_email) {
        this.plan_Description = plan_Description;
        this.plan_Title = plan_Title;
        this.plan_Type = plan_Type;
        this.plan_created_by = plan_created_by;
        this.planned_date = planned_date;
        this.user_email = user_email;
    }
}
