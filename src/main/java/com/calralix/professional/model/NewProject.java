/*
 * Holds status-coded option lists for a new project: categories of type ProjectCategories, and
 * project cost choices given as a val with a string id.
 */
package com.calralix.professional.model;

import java.util.ArrayList;

public class NewProject {
    public int Code;
    public boolean IsSuccess;
    public String Message;
    public Data data;

    public class Data{
        public ArrayList<ProjectCategories> categories;
        public ArrayList<ProjectCost> project_cost;
    }

    public class ProjectCost {
        public String val;
        public String id;
    }
}
