/*
 * Gson model of one lead: title, name, contact and feedback fields, each mapped from the JSON key
 * in its annotation. Every field is a reference type, so any missing key or JSON null leaves that
 * field null rather than an empty string.
 */
package com.calralix.professional.model.feedbacklead;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Lead {

    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("contact")
    @Expose
    private String contact;
    @SerializedName("feedback_status")
    @Expose
    private String feedbackStatus;
    /**
     * Here this key holds one string; the Data class in this package maps the same key name to a
     * list.
     */
    @SerializedName("feedback_meeting_status")
    @Expose
    private String feedbackMeetingStatus;
    /**
     * Two separate keys, each read into its own string field.
     */
    @SerializedName("feedback_meeting_dd_1")
    @Expose
    private String feedbackMeetingDd1;
    @SerializedName("feedback_meeting_dd_2")
    @Expose
    private String feedbackMeetingDd2;
    /**
     * Declared as Object, so Gson picks the runtime type from the JSON: a string gives String, a
     * number Double, an object a map, an array a list, and null stays null. Callers must check the
     * type with instanceof before casting.
     */
    @SerializedName("feedback")
    @Expose
    private Object feedback;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getFeedbackStatus() {
        return feedbackStatus;
    }

    public void setFeedbackStatus(String feedbackStatus) {
        this.feedbackStatus = feedbackStatus;
    }

    public String getFeedbackMeetingStatus() {
        return feedbackMeetingStatus;
    }

    public void setFeedbackMeetingStatus(String feedbackMeetingStatus) {
        this.feedbackMeetingStatus = feedbackMeetingStatus;
    }

    public String getFeedbackMeetingDd1() {
        return feedbackMeetingDd1;
    }

    public void setFeedbackMeetingDd1(String feedbackMeetingDd1) {
        this.feedbackMeetingDd1 = feedbackMeetingDd1;
    }

    public String getFeedbackMeetingDd2() {
        return feedbackMeetingDd2;
    }

    public void setFeedbackMeetingDd2(String feedbackMeetingDd2) {
        this.feedbackMeetingDd2 = feedbackMeetingDd2;
    }

    /**
     * Returns whatever type Gson produced, as described on the field.
     */
    public Object getFeedback() {
        return feedback;
    }

    public void setFeedback(Object feedback) {
        this.feedback = feedback;
    }

}
