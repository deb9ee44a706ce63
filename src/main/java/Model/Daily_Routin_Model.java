/*
 * Holds one routine entry as six public String fields plus whatever it inherits from Document_Id.
 * Instances come either from the empty constructor followed by setters or from the six-argument
 * constructor. The getters and setters only read and store, so times, weeks and dates stay as
 * unchecked text.
 */
package Model;

public class Daily_Routin_Model extends Document_Id {
    public String planned_date;
    public String routin_name;
    public String reason_for_Routin;
    public String routin_Time ;
    public String routin_Week ;
    public String user_email ;

    /**
     * All six fields start null here and stay null until set.
     */
    public Daily_Routin_Model() {
    }

    public String getPlanned_date() {
        return planned_date;
    }

    public String getReason_for_Routin() {
        return reason_for_Routin;
    }

    public String getRoutin_Time() {
        return routin_Time;
    }

    public String getRoutin_Week() {
        return routin_Week;
    }

    public String getRoutin_name() {
        return routin_name;
    }

    public String getUser_email() {
        return user_email;
    }

    public void setPlanned_date(String planned_date) {
        this.planned_date = planned_date;
    }

    public void setReason_for_Routin(String reason_for_Routin) {
        this.reason_for_Routin = reason_for_Routin;
    }

    public void setRoutin_Time(String routin_Time) {
        this.routin_Time = routin_Time;
    }

    public void setRoutin_Week(String routin_Week) {
        this.routin_Week = routin_Week;
    }

    public void setRoutin_name(String routin_name) {
        this.routin_name = routin_name;
    }

    public void setUser_email(String user_email) {
        this.user_email = user_email;
    }

    /**
     * Order is planned date, name, reason, time, week, user email; all are Strings, so the
     * compiler cannot catch a misordered call.
     */
    public Daily_Routin_Model(String planned_date, String routin_name, String reason_for_Routin, String routin_Time, String routin_Week, String user_email) {
        this.planned_date = planned_date;
        this.routin_name = routin_name;
        this.reason_for_Routin = reason_for_Routin;
        this.routin_Time = routin_Time;
        this.routin_Week = routin_Week;
        this.user_email = user_email;
    }
}
