/*
 * Pairs a sound id with a custom sound string, both set in the constructor.
 */
package com.lorvirio.android.muminun.DTO;

public class AzanSoundCustomDTOs {

    public int SoundID ;
    public String SoundCustom ;


    public AzanSoundCustomDTOs(int soundID, String soundCustom) {
        SoundID = soundID;
        SoundCustom = soundCustom;
    }

    public String getSoundCustom() {
        return SoundCustom;
    }

    public int getSoundID() {
        return SoundID;
    }

    public void setSoundCustom(String soundCustom) {
        SoundCustom = soundCustom;
    }

    public void setSoundID(int soundID) {
        SoundID = soundID;
    }

}
