/*
 * Holds a project list reply: data carries the projects, the category and sort choices, the
 * selected categories and flags for loading more and hiding a button.
 */
package com.calralix.professional.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Serializable down through Data and its lists.
 */
public class ProjectList implements Serializable {
    public int Code;
    public boolean IsSuccess;
    public String Message;
    public Data data;

    /**
     * Data and SortOption are inner classes, so serializing either one also writes its enclosing
     * ProjectList.
     */
    public class Data implements Serializable {
        public boolean ajaxMore,hide_button;
        public String selectedCategories;
        public ArrayList<SortOption> sortBy;
        public ArrayList<ProjectCategories> categories;
        public ArrayList<Projects> projects;
    }

    public class SortOption implements Serializable {
        public String id, val;
    }
}
