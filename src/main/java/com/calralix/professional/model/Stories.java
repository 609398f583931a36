/*
 * Holds a stories reply: blog entries, each with title, link, image source, alt text and date,
 * plus a story_feature flag.
 */
package com.calralix.professional.model;

import java.util.ArrayList;

public class Stories {
    public int Code;
    public boolean IsSuccess;
    public String Message;
    public Data data;

    public class Data {
        public ArrayList<Blog> blog;
        public boolean story_feature;
    }

    public class Blog {
        public String title, url, src, blog_date, img_alt;
    }
}
