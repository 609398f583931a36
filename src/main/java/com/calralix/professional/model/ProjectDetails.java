/*
 * Holds the reply for a single project: data has the project itself, its images and videos with
 * their counts, and a hide_button flag.
 */
package com.calralix.professional.model;

import java.io.Serializable;
import java.util.ArrayList;

public class ProjectDetails {
    public int Code;
    public boolean IsSuccess;
    public String Message;
    public Data data;

    public class Data {
        public ProjectData project;
        public ArrayList<Image> iamges;
        public ArrayList<Video> videos;
        /**
         * These counts are separate fields, not derived from the lists, so nothing keeps them
         * equal to iamges.size() and videos.size().
         */
        public int video_count, iamge_count;
        public boolean hide_button;
    }

    /**
     * Static, so serializing it does not also try to write the non-Serializable
     * ProjectDetails.
     */
    public static class ProjectData implements Serializable {
        public String name, date, description, project_pin, categories, areaofwork, approved, approximate_cost, deactivate_reason;
        public int categoriesIds, project_year, project_id;
        public boolean hide_project;
    }

    /**
     * Image is static, so it needs no ProjectDetails instance, unlike Video, which is an inner
     * class and can only be created through an enclosing ProjectDetails.
     */
    public static class Image {
        public String image_name, image_src;
        public int image_id;
    }

    public class Video {
        public String video_thumb, video_url, video_title;
        public int video_id;
    }
}
