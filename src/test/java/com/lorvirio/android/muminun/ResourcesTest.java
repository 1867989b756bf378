/*
 * Checks two resource rules under Robolectric. The numeric ids the answer dialog plays must still
 * resolve to the two raw answer sounds. No layout may carry hand-typed text or hint labels, apart
 * from fragment_lang.xml with its language names.
 */
package com.lorvirio.android.muminun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.res.Resources;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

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
        // Type and entry name are joined as "type/entry", so one assertion checks both. An id that
        // names nothing makes getResourceTypeName throw Resources.NotFoundException, which fails
        // the test. Fixed ids can shift when resources are added or removed, and this is what
        // catches it.
        assertEquals("raw/correct_answer", res.getResourceTypeName(2131820567) + "/" + res.getResourceEntryName(2131820567));
        assertEquals("raw/wrong_answer", res.getResourceTypeName(2131820592) + "/" + res.getResourceEntryName(2131820592));
    }

    /** Labels follow the app's language: no layout holds a literal word but the language names. */
    @Test
    public void layoutsHoldNoLiteralLabels() throws IOException {
        // Matches a text or hint value that does not start with '@' and holds a letter before its
        // closing quote. So android:text="Save" or "12 min" is caught, while "@string/save" and
        // "12" are not.
        Pattern literal = Pattern.compile("android:(text|hint)=\"[^@\"]*[A-Za-z]");
        List<String> found = new ArrayList<>();
        try (Stream<Path> layouts = Files.list(Paths.get("src/main/res/layout"))) {
            for (Path layout : (Iterable<Path>) layouts::iterator) {
                Matcher m = literal.matcher(new String(Files.readAllBytes(layout), StandardCharsets.UTF_8));
                // fragment_lang.xml is skipped by the loop condition, not by a filter, so its
                // matcher is built but never searched. Every literal in another file is collected,
                // not just the first.
                while (!layout.endsWith("fragment_lang.xml") && m.find()) {
                    found.add(layout.getFileName() + ": " + m.group());
                }
            }
        }
        // The failure message lists every offending file with its match, so one run shows all of
        // them.
        assertTrue(found.toString(), found.isEmpty());
    }
}
