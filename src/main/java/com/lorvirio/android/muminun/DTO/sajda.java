/*
 * Plain holder of an int id and three independent boolean flags, all public and defaulting to 0
 * and false.
 */
package com.lorvirio.android.muminun.DTO;

public class sajda {
    public int id;
    public boolean recommended;
    public boolean obligatory;
    public boolean Enabled;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean isRecommended() {
        return recommended;
    }

    public void setRecommended(boolean recommended) {
        this.recommended = recommended;
    }

    public boolean isObligatory() {
        return obligatory;
    }

    public void setObligatory(boolean obligatory) {
        this.obligatory = obligatory;
    }

    /**
     * Reads the capitalised field Enabled. The setter can assign it without this because its
     * parameter is spelled in lowercase.
     */
    public boolean isEnabled() {
        return Enabled;
    }

    public void setEnabled(boolean enabled) {
        Enabled = enabled;
    }
}
