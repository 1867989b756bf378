/*
 * Holds one exam's outcome as Gson maps it from JSON: an int id read from the key "ExamId" and the
 * result kept as a raw String, each with a plain getter and setter.
 */
package com.lorvirio.android.muminun.DTO;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ExamResultDTOs {
    @Expose
    @SerializedName ("ExamId")
    private int ExamId;
    @Expose
    @SerializedName ("Result")
    private String Result;

    public int getExamId() {
        return ExamId;
    }

    public String getResult() {
        return Result;
    }

    public void setExamId(int examId) {
        ExamId = examId;
    }

    public void setResult(String result) {
        Result = result;
    }
}
