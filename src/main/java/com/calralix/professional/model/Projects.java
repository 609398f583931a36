package com.calralix.professional.model;

/**
 * Not Serializable, though held in the Serializable ProjectList.Data.
 */
public class Projects {
    public int id, uploaded_photo, approved_photo;
    /**
     * iamge keeps the key spelling it binds to.
     */
    public String name, iamge, is_approved, stories_url;
}
