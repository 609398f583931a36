/*
 * One project in a list: counts of uploaded and approved photos, with its name, image, approval
 * state and stories link.
 */
package com.calralix.professional.model;

import java.io.Serializable;

public class Projects implements Serializable {
    public int id, uploaded_photo, approved_photo;
    public String name, iamge, is_approved, stories_url;
}
