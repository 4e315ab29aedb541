/*
 * Gson fills these nested classes from the media list response, matching field names to JSON keys.
 * StatusModel is Serializable so one item can travel in an intent extra.
 */
package com.landebex.farmanemaulaali.classes;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/** The answer of media/list: {"data":{"media":{"total":..,"data":[..]}}}. */
public class StatusResponse {
    /**
     * The outer key is also "data", so this field takes another name to stay apart from
     * Media.data.
     */
    @SerializedName("data")
    private RootData rootData;

    public RootData getRootData() {
        return rootData;
    }

    public static class RootData {
        private Media media;

        public Media getMedia() {
            return media;
        }
    }

    public static class Media {
        private int total;
        private ArrayList<StatusModel> data;

        public int getTotal() {
            return total;
        }

        public ArrayList<StatusModel> getData() {
            return data;
        }
    }

    /**
     * Keys absent from the JSON leave the strings null and id 0.
     */
    public static class StatusModel implements Serializable {
        private int id;
        private String media_type;
        private String media_url;
        private String thumbnail;

        public int getId() {
            return id;
        }

        public String getMedia_type() {
            return media_type;
        }

        public String getMedia_url() {
            return media_url;
        }

        public String getThumbnail() {
            return thumbnail;
        }
    }
}
