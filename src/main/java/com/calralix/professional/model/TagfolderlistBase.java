/*
 * Gson model of one page of lead-shortlist folders: Code and Message, then a Data object with the
 * folder list and an ajaxMore flag. Each folder carries its id, the owning expert's id, its name
 * and its slug text.
 */
package com.calralix.professional.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of the expert's lead-shortlist folders (lead/shortlist-list-detail).
 */
public class TagfolderlistBase {

    @SerializedName("Code")
    @Expose
    private Integer code;
    @SerializedName("Message")
    @Expose
    private String message;
    @SerializedName("data")
    @Expose
    private Data data;

    public Integer getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public Data getData() {
        return data;
    }

    public static class Data {

        /**
         * Holds the folders of this page only; null if the reply has no "list" key.
         */
        @SerializedName("list")
        @Expose
        private List<ListdATA> list;
        /**
         * Boxed Boolean, so it is null, not false, when the key is missing; callers that unbox it
         * must check first.
         */
        @SerializedName("ajaxMore")
        @Expose
        private Boolean ajaxMore;

        public List<ListdATA> getList() {
            return list;
        }

        public Boolean getAjaxMore() {
            return ajaxMore;
        }

        /**
         * One folder. id is the folder id (expert_shortlist_id); slug is the lead-count text shown
         * under the name.
         */
        public static class ListdATA {

            /**
             * Integer, so a folder without "id" yields null.
             */
            @SerializedName("id")
            @Expose
            private Integer id;
            @SerializedName("expert_id")
            @Expose
            private Integer expertId;
            @SerializedName("name")
            @Expose
            private String name;
            @SerializedName("slug")
            @Expose
            private String slug;

            public Integer getId() {
                return id;
            }

            public Integer getExpertId() {
                return expertId;
            }

            public String getName() {
                return name;
            }

            public String getSlug() {
                return slug;
            }
        }
    }
}
