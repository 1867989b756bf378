/*
 * Gson fills the private fields by their JSON keys, also when it is set to read only @Expose
 * fields; the class offers getters only, so callers cannot change a parsed video.
 */
package com.lorvirio.android.muminun.DTO;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One video of a folder (GetVideoItem, GetRandomVideoItem): its link and its Arabic and English
 * names. Keys missing from the JSON leave the Strings null.
 */
public class VideoSerDTOs {

    @Expose
    @SerializedName("link")
    private String link;

    @Expose
    @SerializedName("nameAr")
    private String nameAr;

    @Expose
    @SerializedName("nameEn")
    private String nameEn;

    public String getLink() {
        return link;
    }

    public String getNameAr() {
        return nameAr;
    }

    public String getNameEn() {
        return nameEn;
    }
}
