/*
 * Holds the reply after saving a page: data gives the stored page with its ids, content, publish
 * state and timestamps as strings.
 */
package com.calralix.professional.model;

public class UpdatePages {
    public int Code;
    public boolean IsSuccess;
    public String Message;
    public Data data;

    public class Data {
        public int user_page_id, id, user_id;
        public String content, publisher_id, is_published, created_at, updated_at;
    }
}
