package com.lorvirio.android.muminun;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.res.Resources;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResourcesTest {
    /** DialogAnswerResult plays its two sounds by number: both numbers must name raw sounds. */
    @Test
    public void answerSoundsKeepTheNumbersTheDialogPlays() {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        assertEquals("raw/correct_answer", res.getResourceTypeName(2131820567) + "/" + res.getResourceEntryName(2131820567));
        assertEquals("raw/wrong_answer", res.getResourceTypeName(2131820592) + "/" + res.getResourceEntryName(2131820592));
    }
}
