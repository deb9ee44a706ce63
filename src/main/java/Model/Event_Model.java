/*
 * Holds one event's details as six public String fields, set by a single all-field constructor and
 * then read or replaced through getters and setters. Because this is the only constructor
 * declared, Java supplies no no-argument one. Every instance must therefore be created with all
 * six values supplied, though null is accepted for any of them.
 */
package Model;

public class Event_Model {
   public String Event_Title;
public    String Event_Description;
public     String Event_Time ;
public     String Event_Notice ;
public     String Event_org ;
public    String cover_image ;

    /**
     * Expects title, description, time, notice, Event_org and cover image in that order.
     * Event_Time is plain text, so no time format is enforced.
     */
    public Event_Model( String event_Title,
                        String event_Description,
                        String event_Time,
                        String event_Notice,
                        String event_org,
                        String cover_image) {
        Event_Title = event_Title;
        Event_Description = event_Description;
        Event_Time = event_Time;
        Event_Notice = event_Notice;
        Event_org = event_org;
        this.cover_image = cover_image;
    }

    public String getCover_image() {
        return cover_image;
    }

    public String getEvent_Description() {
        return Event_Description;
    }

    public String getEvent_Notice() {
        return Event_Notice;
    }

    public String getEvent_Time() {
        return Event_Time;
    }

    public String getEvent_Title() {
        return Event_Title;
    }

    public String getEvent_org() {
        return Event_org;
    }

    public void setCover_image(String cover_image) {
        this.cover_image = cover_image;
    }

    public void setEvent_Description(String event_Description) {
        Event_Description = event_Description;
    }

    public void setEvent_Notice(String event_Notice) {
        Event_Notice = event_Notice;
    }

    public void setEvent_Time(String event_Time) {
        Event_Time = event_Time;
    }

    public void setEvent_Title(String event_Title) {
        Event_Title = event_Title;
    }

    public void setEvent_org(String event_org) {
        Event_org = event_org;
    }
}
