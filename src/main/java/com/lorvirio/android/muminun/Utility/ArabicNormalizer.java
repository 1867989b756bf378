/*
 * Strips combining marks from text by first decomposing it with NFKD and then removing every \p{M}
 * character. A letter carrying diacritics, such as Arabic vowel marks or "é", becomes the bare
 * base letter, for example "é" becomes "e". The result is computed once in the constructor and
 * returned by getOutput.
 */
package com.lorvirio.android.muminun.Utility;

import java.text.Normalizer;

public class ArabicNormalizer {
    public String text;
    public final String output;

    public ArabicNormalizer(String text) {
        this.text = text;
        this.text = Normalizer.normalize(this.text, Normalizer.Form.NFKD);
        // removing all the p{M} symbols
        this.text = this.text.replaceAll("(\\p{M})*", "");
        this.output = this.text;
    }

    public String getOutput() {
        return output;
    }

}
