/*
 * Maps one video entry from JSON through Gson, matching each key by its @SerializedName: an int
 * id, Arabic and English names, an image link, a creation date kept as text, and sub-folder
 * information. Callers read and replace values through plain getters and setters.
 */
package com.lorvirio.android.muminun.DTO;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VideoDTOs {

    @Expose
    @SerializedName("id")
    private int id;
    @Expose
    @SerializedName("nameAr")
    private String nameAr;
    @Expose
    @SerializedName("nameEn")
    private String nameEn;
    @Expose
    @SerializedName("imageLink")
    private String imageLink;
    @Expose
    @SerializedName("creationDate")
    private String creationDate;
    /**
     * subFolderId is a string while id is an int, so matching a folder against an entry's id needs
     * a conversion on one side.
     */
    @Expose
    @SerializedName("subFolderId")
    private String subFolderId;
    /**
     * This is a primitive boolean: when the key is missing from the JSON it stays false, so absent
     * and false look the same to callers.
     */
    @Expose
    @SerializedName("hasSubFolder")
    private boolean hasSubFolder;

    /**
     * 
     * @return
     *     The id
     */
    public int getId() {
        return id;
    }

    /**
     * 
     * @param id
     *     The id
     */
    public void setId(int id) {
        this.id = id;
    }

    /**
     * 
     * @return
     *     The nameAr
     */
    public String getNameAr() {
        return nameAr;
    }

    /**
     * 
     * @param nameAr
     *     The nameAr
     */
    public void setNameAr(String nameAr) {
        this.nameAr = nameAr;
    }

    /**
     * 
     * @return
     *     The nameEn
     */
    public String getNameEn() {
        return nameEn;
    }

    /**
     * 
     * @param nameEn
     *     The nameEn
     */
    public void setNameEn(String nameEn) {
        this.nameEn = nameEn;
    }

    /**
     * 
     * @return
     *     The imageLink
     */
    public String getImageLink() {
        return imageLink;
    }

    /**
     * 
     * @param imageLink
     *     The imageLink
     */
    public void setImageLink(String imageLink) {
        this.imageLink = imageLink;
    }

    /**
     * 
     * @return
     *     The creationDate
     */
    public String getCreationDate() {
        return creationDate;
    }

    /**
     * 
     * @param creationDate
     *     The creationDate
     */
    public void setCreationDate(String creationDate) {
        this.creationDate = creationDate;
    }

    /**
     * Returns null when the key was absent. It is not derived from hasSubFolder, so the two can
     * disagree.
     */
    public String getSubFolderId() {
        return subFolderId;
    }

    public void setSubFolderId(String subFolderId) {
        this.subFolderId = subFolderId;
    }

    public boolean getHasSubFolder() {
        return hasSubFolder;
    }

    public void setHasSubFolder(boolean hasSubFolder) {
        this.hasSubFolder = hasSubFolder;
    }

}
