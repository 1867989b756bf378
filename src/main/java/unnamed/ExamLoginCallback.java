/*
 * Gives LoginTokenCallback the exam screen's loading helper and resources, and receives the token
 * that callback extracts. The language fixed at construction is passed on unchanged, so the exams
 * are requested in the language chosen when the login began.
 */
package unnamed;

import android.content.res.Resources;

import com.lorvirio.android.muminun.Common.ExamActivity;
import com.lorvirio.android.muminun.Utility.LoadingRequest;

/**
 * Retrofit callback for the login of the exam screen. On success it passes the "token" field on to
 * ExamActivity.loadExams(owner, token, lang).
 */
public class ExamLoginCallback extends LoginTokenCallback {
    public final ExamActivity owner;
    public final String lang;

    public ExamLoginCallback(ExamActivity owner, String lang) {
        this.owner = owner;
        this.lang = lang;
    }

    @Override
    protected LoadingRequest loadingRequest() {
        return owner.loading;
    }

    @Override
    protected Resources resources() {
        return owner.getResources();
    }

    @Override
    protected void onToken(String token) {
        ExamActivity.loadExams(owner, token, lang);
    }
}
