/*
 * Holds a reply with the award text, case study and media release links, professional membership
 * text and a float rating.
 */
package com.calralix.professional.model;

public class ReviewsAchievements {
    public int Code;
    public boolean IsSuccess;
    public String Message;
    public ReviewsAchievementsData data;

    public class ReviewsAchievementsData {
        public String award,link_case_study,link_media_release,professional_membership;
        public float rating;
    }
}
