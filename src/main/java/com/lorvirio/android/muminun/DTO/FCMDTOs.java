/*
 * Gson-mapped holder for six String values read from the keys FeatId, ItemId, MainType, TypeId,
 * UrlImage and VideoUrl. Each value has a plain getter and setter, with no checks and no link
 * between the fields.
 */
package com.lorvirio.android.muminun.DTO;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FCMDTOs {
    /**
     * Even the id and type fields are Strings, so any numeric comparison or parsing is up to the
     * caller; a key missing from the JSON leaves its field null.
     */
    @Expose
    @SerializedName("FeatId")
    private String FeatId;
    @Expose
    @SerializedName("ItemId")
    private String ItemId;
    @Expose
    @SerializedName("MainType")
    private String MainType;
    @Expose
    @SerializedName("TypeId")
    private String TypeId;
    @Expose
    @SerializedName("UrlImage")
    private String UrlImage;
    @Expose
    @SerializedName("VideoUrl")
    private String VideoUrl;

    public String getFeatId() {
        return FeatId;
    }

    public String getItemId() {
        return ItemId;
    }

    public String getMainType() {
        return MainType;
    }

    public String getTypeId() {
        return TypeId;
    }

    public String getUrlImage() {
        return UrlImage;
    }

    public String getVideoUrl() {
        return VideoUrl;
    }

    public void setFeatId(String featId) {
        FeatId = featId;
    }

    public void setItemId(String itemId) {
        ItemId = itemId;
    }

    public void setMainType(String mainType) {
        MainType = mainType;
    }

    public void setTypeId(String typeId) {
        TypeId = typeId;
    }

    public void setUrlImage(String urlImage) {
        UrlImage = urlImage;
    }

    public void setVideoUrl(String videoUrl) {
        VideoUrl = videoUrl;
    }
}
