/*
 * Holds one azan's notification and sound settings, filled in a single constructor call and
 * changed afterwards through setters or the public fields.
 */
package com.lorvirio.android.muminun.DTO;

public class AzanSettings {

    public int AzanID ;
    public int AzanTypeNotification;
    public int SoundID;
    public String SoundCustom;
    public int TimeAdditional;
    /**
     * An int rather than a boolean; the meaning of its values is left to the code that reads it.
     */
    public int SilentEnable;
    public int SilentCount;
    public int SoundCustomId;

    /**
     * All but one argument are ints, so the order matters: soundCustomId comes last, after
     * silentCount, not next to soundCustom, and the compiler will not catch a swap.
     */
    public AzanSettings(int azanID, int azanTypeNotification, int soundID, String soundCustom, int timeAdditional, int silentEnable, int silentCount, int soundCustomId) {
        AzanID = azanID;
        AzanTypeNotification = azanTypeNotification;
        SoundID = soundID;
        SoundCustom = soundCustom;
        TimeAdditional = timeAdditional;
        SilentEnable = silentEnable;
        SilentCount = silentCount;
        SoundCustomId = soundCustomId;
    }

    public int getAzanID() {
        return AzanID;
    }

    public int getAzanTypeNotification() {
        return AzanTypeNotification;
    }

    public int getSilentCount() {
        return SilentCount;
    }

    public int getSilentEnable() {
        return SilentEnable;
    }

    public String getSoundCustom() {
        return SoundCustom;
    }

    public int getSoundCustomId() {
        return SoundCustomId;
    }

    public int getSoundID() {
        return SoundID;
    }

    public int getTimeAdditional() {
        return TimeAdditional;
    }

    public void setAzanID(int azanID) {
        AzanID = azanID;
    }

    public void setAzanTypeNotification(int azanTypeNotification) {
        AzanTypeNotification = azanTypeNotification;
    }

    public void setSilentCount(int silentCount) {
        SilentCount = silentCount;
    }

    public void setSilentEnable(int silentEnable) {
        SilentEnable = silentEnable;
    }

    public void setSoundCustom(String soundCustom) {
        SoundCustom = soundCustom;
    }

    public void setSoundCustomId(int soundCustomId) {
        SoundCustomId = soundCustomId;
    }

    public void setSoundID(int soundID) {
        SoundID = soundID;
    }

    public void setTimeAdditional(int timeAdditional) {
        TimeAdditional = timeAdditional;
    }
}
