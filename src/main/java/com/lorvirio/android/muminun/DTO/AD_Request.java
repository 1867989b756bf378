/*
 * Gson model of one ad configuration record, binding each field to the JSON key named in its
 * SerializedName annotation, with plain getters and setters over the fields. Every field carries
 * Expose, so all of them take part even when Gson is set to skip fields without that annotation.
 */
package com.lorvirio.android.muminun.DTO;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AD_Request
{

    /**
     * A key missing from the JSON leaves its field at the Java default: 0 for int, false for
     * boolean and null for String.
     */
    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("typeAdId")
    @Expose
    private int typeAdId;
    @SerializedName("position")
    @Expose
    private String position;
    /**
     * The JSON keys "intervalDispaly", "timerDispaly" and "full_FirstDispaly" are matched exactly
     * as written; renaming a Java field is harmless, but changing the annotation string stops the
     * value from arriving and leaves 0.
     */
    @SerializedName("intervalDispaly")
    @Expose
    private int intervalDispaly;
    @SerializedName("timerDispaly")
    @Expose
    private int timerDispaly;
    /**
     * The full_ and bannar_ groups are plain ints read back through their own getters; nothing
     * here checks their ranges or how they relate.
     */
    @SerializedName("full_TimeToClose")
    @Expose
    private int full_TimeToClose;
    @SerializedName("full_FirstDispaly")
    @Expose
    private int full_FirstDispaly;

    /**
     * Also bound by its exact key spelling "bannarPosistionType", and null when the server omits
     * it.
     */
    @SerializedName("bannarPosistionType")
    @Expose
    private String bannarPosistionType;

    @SerializedName("bannarHeight")
    @Expose
    private int bannarHeight;

    @SerializedName("bannarWidth")
    @Expose
    private int bannarWidth;

    @SerializedName("bannar_TimeAdSession")
    @Expose
    private int bannar_TimeAdSession;

    /**
     * A missing key reads as false, so absence cannot be told apart from an explicit false.
     */
    @SerializedName("autoCancel")
    @Expose
    private boolean autoCancel;

    /**
     * The three platform strings are kept side by side as received, each null when absent.
     */
    @SerializedName("platformIOS")
    @Expose
    private String platformIOS;
    @SerializedName("platformWeb")
    @Expose
    private String platformWeb;
    @SerializedName("platformAndroid")
    @Expose
    private String platformAndroid;
    @SerializedName("adImage")
    @Expose
    private String adImage;

    public String getAdImage() {
        return adImage;
    }

    /**
     * Named with a get prefix rather than is, so code calling isAutoCancel will not find it.
     */
    public boolean getAutoCancel() {
        return autoCancel;
    }

    public int getBannarHeight() {
        return bannarHeight;
    }

    public String getBannarPosistionType() {
        return bannarPosistionType;
    }

    public int getBannarWidth() {
        return bannarWidth;
    }

    public int getBannar_TimeAdSession() {
        return bannar_TimeAdSession;
    }

    public int getFull_FirstDispaly() {
        return full_FirstDispaly;
    }

    public int getFull_TimeToClose() {
        return full_TimeToClose;
    }

    public int getId() {
        return id;
    }

    public int getIntervalDispaly() {
        return intervalDispaly;
    }

    public String getName() {
        return name;
    }

    public String getPlatformAndroid() {
        return platformAndroid;
    }

    public String getPlatformIOS() {
        return platformIOS;
    }

    public String getPlatformWeb() {
        return platformWeb;
    }

    public String getPosition() {
        return position;
    }

    public int getTimerDispaly() {
        return timerDispaly;
    }

    public int getTypeAdId() {
        return typeAdId;
    }

    public void setAdImage(String adImage) {
        this.adImage = adImage;
    }

    public void setAutoCancel(boolean autoCancel) {
        this.autoCancel = autoCancel;
    }

    public void setBannarHeight(int bannarHeight) {
        this.bannarHeight = bannarHeight;
    }

    public void setBannarPosistionType(String bannarPosistionType) {
        this.bannarPosistionType = bannarPosistionType;
    }

    public void setBannarWidth(int bannarWidth) {
        this.bannarWidth = bannarWidth;
    }

    public void setBannar_TimeAdSession(int bannar_TimeAdSession) {
        this.bannar_TimeAdSession = bannar_TimeAdSession;
    }

    public void setFull_FirstDispaly(int full_FirstDispaly) {
        this.full_FirstDispaly = full_FirstDispaly;
    }

    public void setFull_TimeToClose(int full_TimeToClose) {
        this.full_TimeToClose = full_TimeToClose;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIntervalDispaly(int intervalDispaly) {
        this.intervalDispaly = intervalDispaly;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPlatformAndroid(String platformAndroid) {
        this.platformAndroid = platformAndroid;
    }

    public void setPlatformIOS(String platformIOS) {
        this.platformIOS = platformIOS;
    }

    public void setPlatformWeb(String platformWeb) {
        this.platformWeb = platformWeb;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public void setTimerDispaly(int timerDispaly) {
        this.timerDispaly = timerDispaly;
    }

    public void setTypeAdId(int typeAdId) {
        this.typeAdId = typeAdId;
    }
}
