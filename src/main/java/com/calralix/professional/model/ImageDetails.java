/*
 * Holds one image's editable details together with the style, keyword and category option lists
 * that those details refer to.
 */
package com.calralix.professional.model;

import java.util.ArrayList;

public class ImageDetails {
    public boolean IsSuccess;
    public int Code;
    public String Message;
    public Data data;

    public class Data {
        public ArrayList<Styles> styles;
        public ArrayList<Keywords> keywords;
        public ArrayList<Category> categories;
        public ImageData image;
    }

    /**
     * previousImage and nextImage are ints. keywordIds is one string, and style is a string that
     * matches the string ids of Styles.
     */
    public class ImageData{
        public int image_id;
        public int project_id;
        public int category;
        public String keywordIds;
        public String other_category;
        public int previousImage;
        public String image_title;
        public String description;
        public String style;
        public String iamge_src;
        /**
         * Frontend visibility comes both as the string visible_in_frontend and as the separate
         * boolean visible_in_frontend_flag.
         */
        public String visible_in_frontend;
        public String display_in_listing;
        public boolean visible_in_frontend_flag;
        public int nextImage;
    }


    /**
     * The option id types differ: Keywords and Category use int ids, while Styles uses string ids.
     */
    public class Keywords{
        public int id;
        public String text;
    }
    public class Category{
        public int id;
        public String val;
    }
    public class Styles{
        public String id;
        public String val;
    }
}
