/*
 * Holds a status-coded result whose payload returns the int id of a project.
 */
package com.calralix.professional.model;

public class CreateProject {
    public int Code;
    public boolean IsSuccess;
    public String Message;
    public Data data;

    public class Data{
        public int project_id;
    }
}
