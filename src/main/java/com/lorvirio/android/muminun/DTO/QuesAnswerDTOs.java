/*
 * Holds one question record and its answer records as decoded by Gson. QuesAnswerDTOs carries the
 * question's int ids, a date string, twelve suffixed description texts and twelve suffixed
 * question URLs, and its lstAnswer list holds LstAnswerBean elements. Each answer element has
 * twelve suffixed answer texts, twelve suffixed voice URLs and three int ids. Gson fills the
 * fields by matching each JSON key to a @SerializedName value, so the getters only return what was
 * decoded or later set, and no method converts, validates or picks among the suffixed copies. The
 * question and its answers share only the list reference, so a caller reads the question fields
 * and then walks getLstAnswer() for the answers.
 */
package com.lorvirio.android.muminun.DTO;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class QuesAnswerDTOs {

    /**
     * Kept as the raw string from the payload and never parsed here, so its format is whatever the
     * sender used; it is null when the key is absent.
     */
    @SerializedName("creationDate")
    @Expose
    private String creationDate;
    /**
     * First of twelve description fields, one per suffix from Ar to Zh, each bound to its own JSON
     * key. A key the payload omits leaves its field null rather than falling back to another
     * suffix.
     */
    @SerializedName("descAr")
    @Expose
    private String descAr;
    @SerializedName("descBn")
    @Expose
    private String descBn;
    @SerializedName("descDe")
    @Expose
    private String descDe;
    @SerializedName("descEn")
    @Expose
    private String descEn;
    @SerializedName("descEs")
    @Expose
    private String descEs;
    @SerializedName("descFr")
    @Expose
    private String descFr;
    @SerializedName("descHi")
    @Expose
    private String descHi;
    @SerializedName("descIn")
    @Expose
    private String descIn;
    @SerializedName("descMs")
    @Expose
    private String descMs;
    @SerializedName("descTr")
    @Expose
    private String descTr;
    @SerializedName("descUr")
    @Expose
    private String descUr;
    @SerializedName("descZh")
    @Expose
    private String descZh;
    /**
     * Primitive int, so a missing or null examId key leaves 0 instead of null, and a caller cannot
     * tell an absent value from a real 0. A non-integer JSON number under this key makes Gson
     * throw while decoding.
     */
    @SerializedName("examId")
    @Expose
    private int examId;
    /**
     * Follows the same int rules as examId and is 0 when absent. Each answer stores its own
     * questionId independently of this value.
     */
    @SerializedName("id")
    @Expose
    private int id;
    /**
     * This JSON key ends in uppercase AR, unlike descAr. Gson matches keys case-sensitively, so a
     * payload sending urlQuestionAr would leave this field null. The twelve question URL fields
     * otherwise follow the same per-suffix pattern as the descriptions.
     */
    @SerializedName("urlQuestionAR")
    @Expose
    private String urlQuestionAR;
    @SerializedName("urlQuestionBn")
    @Expose
    private String urlQuestionBn;
    @SerializedName("urlQuestionDe")
    @Expose
    private String urlQuestionDe;
    @SerializedName("urlQuestionEn")
    @Expose
    private String urlQuestionEn;
    @SerializedName("urlQuestionEs")
    @Expose
    private String urlQuestionEs;
    @SerializedName("urlQuestionFr")
    @Expose
    private String urlQuestionFr;
    @SerializedName("urlQuestionHi")
    @Expose
    private String urlQuestionHi;
    @SerializedName("urlQuestionIn")
    @Expose
    private String urlQuestionIn;
    @SerializedName("urlQuestionMs")
    @Expose
    private String urlQuestionMs;
    @SerializedName("urlQuestionTr")
    @Expose
    private String urlQuestionTr;
    @SerializedName("urlQuestionUr")
    @Expose
    private String urlQuestionUr;
    @SerializedName("urlQuestionZh")
    @Expose
    private String urlQuestionZh;
    /**
     * Decoded from a JSON array into LstAnswerBean elements in array order. It is null when the
     * key is absent and empty when the array is empty, so callers must handle both cases.
     */
    @SerializedName("lstAnswer")
    @Expose
    private List<LstAnswerBean> lstAnswer;

    /**
     * Getters return the fields as stored, with no defaulting between suffixes, so any String
     * getter can return null for a key the payload omitted.
     */
    public String getCreationDate() {
        return creationDate;
    }

    public String getDescAr() {
        return descAr;
    }

    public String getDescBn() {
        return descBn;
    }

    public String getDescDe() {
        return descDe;
    }

    public String getDescEn() {
        return descEn;
    }

    public String getDescEs() {
        return descEs;
    }

    public String getDescFr() {
        return descFr;
    }

    public String getDescHi() {
        return descHi;
    }

    public String getDescIn() {
        return descIn;
    }

    public String getDescMs() {
        return descMs;
    }

    public String getDescTr() {
        return descTr;
    }

    public String getDescUr() {
        return descUr;
    }

    public String getDescZh() {
        return descZh;
    }

    public int getExamId() {
        return examId;
    }

    public int getId() {
        return id;
    }

    public String getUrlQuestionAR() {
        return urlQuestionAR;
    }

    public String getUrlQuestionBn() {
        return urlQuestionBn;
    }

    public String getUrlQuestionDe() {
        return urlQuestionDe;
    }

    public String getUrlQuestionEn() {
        return urlQuestionEn;
    }

    public String getUrlQuestionEs() {
        return urlQuestionEs;
    }

    public String getUrlQuestionFr() {
        return urlQuestionFr;
    }

    public String getUrlQuestionHi() {
        return urlQuestionHi;
    }

    public String getUrlQuestionIn() {
        return urlQuestionIn;
    }

    public String getUrlQuestionMs() {
        return urlQuestionMs;
    }

    public String getUrlQuestionTr() {
        return urlQuestionTr;
    }

    public String getUrlQuestionUr() {
        return urlQuestionUr;
    }

    public String getUrlQuestionZh() {
        return urlQuestionZh;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing elements through the
     * result changes this record's answers.
     */
    public List<LstAnswerBean> getLstAnswer() {
        return lstAnswer;
    }

    /**
     * Setters store the argument unchanged, with no null or range checks. Gson does not call them
     * while decoding, so they matter only for code that builds or edits a record by hand.
     */
    public void setCreationDate(String creationDate) {
        this.creationDate = creationDate;
    }

    public void setDescAr(String descAr) {
        this.descAr = descAr;
    }

    public void setDescBn(String descBn) {
        this.descBn = descBn;
    }

    public void setDescDe(String descDe) {
        this.descDe = descDe;
    }

    public void setDescEn(String descEn) {
        this.descEn = descEn;
    }

    public void setDescEs(String descEs) {
        this.descEs = descEs;
    }

    public void setDescFr(String descFr) {
        this.descFr = descFr;
    }

    public void setDescHi(String descHi) {
        this.descHi = descHi;
    }

    public void setDescIn(String descIn) {
        this.descIn = descIn;
    }

    public void setDescMs(String descMs) {
        this.descMs = descMs;
    }

    public void setDescTr(String descTr) {
        this.descTr = descTr;
    }

    public void setDescUr(String descUr) {
        this.descUr = descUr;
    }

    public void setDescZh(String descZh) {
        this.descZh = descZh;
    }

    public void setExamId(int examId) {
        this.examId = examId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setUrlQuestionAR(String urlQuestionAR) {
        this.urlQuestionAR = urlQuestionAR;
    }

    public void setUrlQuestionBn(String urlQuestionBn) {
        this.urlQuestionBn = urlQuestionBn;
    }

    public void setUrlQuestionDe(String urlQuestionDe) {
        this.urlQuestionDe = urlQuestionDe;
    }

    public void setUrlQuestionEn(String urlQuestionEn) {
        this.urlQuestionEn = urlQuestionEn;
    }

    public void setUrlQuestionEs(String urlQuestionEs) {
        this.urlQuestionEs = urlQuestionEs;
    }

    public void setUrlQuestionFr(String urlQuestionFr) {
        this.urlQuestionFr = urlQuestionFr;
    }

    public void setUrlQuestionHi(String urlQuestionHi) {
        this.urlQuestionHi = urlQuestionHi;
    }

    public void setUrlQuestionIn(String urlQuestionIn) {
        this.urlQuestionIn = urlQuestionIn;
    }

    public void setUrlQuestionMs(String urlQuestionMs) {
        this.urlQuestionMs = urlQuestionMs;
    }

    public void setUrlQuestionTr(String urlQuestionTr) {
        this.urlQuestionTr = urlQuestionTr;
    }

    public void setUrlQuestionUr(String urlQuestionUr) {
        this.urlQuestionUr = urlQuestionUr;
    }

    public void setUrlQuestionZh(String urlQuestionZh) {
        this.urlQuestionZh = urlQuestionZh;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show up in
     * this record too.
     */
    public void setLstAnswer(List<LstAnswerBean> lstAnswer) {
        this.lstAnswer = lstAnswer;
    }

    /**
     * Being static, each element can be created without an enclosing QuesAnswerDTOs instance,
     * which lets Gson build the list elements directly through the implicit no-argument
     * constructor.
     */
    public static class LstAnswerBean {

        /**
         * As with urlQuestionAR, the keys for this answer text and for urlVoiceAR end in uppercase
         * AR, and Gson requires that exact case. The other eleven answer texts use mixed-case
         * suffixes, and an omitted one stays null.
         */
        @SerializedName("answerAR")
        @Expose
        private String answerAR;
        @SerializedName("answerBn")
        @Expose
        private String answerBn;
        @SerializedName("answerDe")
        @Expose
        private String answerDe;
        @SerializedName("answerEn")
        @Expose
        private String answerEn;
        @SerializedName("answerEs")
        @Expose
        private String answerEs;
        @SerializedName("answerFr")
        @Expose
        private String answerFr;
        @SerializedName("answerHi")
        @Expose
        private String answerHi;
        @SerializedName("answerIn")
        @Expose
        private String answerIn;
        @SerializedName("answerMs")
        @Expose
        private String answerMs;
        @SerializedName("answerTr")
        @Expose
        private String answerTr;
        @SerializedName("answerUr")
        @Expose
        private String answerUr;
        @SerializedName("answerZh")
        @Expose
        private String answerZh;
        /**
         * An int held as sent, and 0 when absent. No method here compares it with id or with any
         * other answer's id, so any relation between them is left to the code that reads the
         * record.
         */
        @SerializedName("correctAnswerId")
        @Expose
        private int correctAnswerId;
        @SerializedName("creationDate")
        @Expose
        private String creationDate;
        @SerializedName("id")
        @Expose
        private int id;
        /**
         * Stored separately from the enclosing question's id, and decoding does not check that the
         * two match. An answer whose questionId differs still sits in the same lstAnswer list.
         */
        @SerializedName("questionId")
        @Expose
        private int questionId;
        /**
         * Twelve voice URL strings, one per suffix, each independent of the answer text with the
         * same suffix, so either can be null while the other is set.
         */
        @SerializedName("urlVoiceAR")
        @Expose
        private String urlVoiceAR;
        @SerializedName("urlVoiceBn")
        @Expose
        private String urlVoiceBn;
        @SerializedName("urlVoiceDe")
        @Expose
        private String urlVoiceDe;
        @SerializedName("urlVoiceEn")
        @Expose
        private String urlVoiceEn;
        @SerializedName("urlVoiceEs")
        @Expose
        private String urlVoiceEs;
        @SerializedName("urlVoiceFr")
        @Expose
        private String urlVoiceFr;
        @SerializedName("urlVoiceHi")
        @Expose
        private String urlVoiceHi;
        @SerializedName("urlVoiceIn")
        @Expose
        private String urlVoiceIn;
        @SerializedName("urlVoiceMs")
        @Expose
        private String urlVoiceMs;
        @SerializedName("urlVoiceTr")
        @Expose
        private String urlVoiceTr;
        @SerializedName("urlVoiceUr")
        @Expose
        private String urlVoiceUr;
        @SerializedName("urlVoiceZh")
        @Expose
        private String urlVoiceZh;

        public String getAnswerAR() {
            return answerAR;
        }

        public String getAnswerBn() {
            return answerBn;
        }

        public String getAnswerDe() {
            return answerDe;
        }

        public String getAnswerEn() {
            return answerEn;
        }

        public String getAnswerEs() {
            return answerEs;
        }

        public String getAnswerFr() {
            return answerFr;
        }

        public String getAnswerHi() {
            return answerHi;
        }

        public String getAnswerIn() {
            return answerIn;
        }

        public String getAnswerMs() {
            return answerMs;
        }

        public String getAnswerTr() {
            return answerTr;
        }

        public String getAnswerUr() {
            return answerUr;
        }

        public String getAnswerZh() {
            return answerZh;
        }

        public int getCorrectAnswerId() {
            return correctAnswerId;
        }

        public String getCreationDate() {
            return creationDate;
        }

        public int getId() {
            return id;
        }

        public int getQuestionId() {
            return questionId;
        }

        public String getUrlVoiceAR() {
            return urlVoiceAR;
        }

        public String getUrlVoiceBn() {
            return urlVoiceBn;
        }

        public String getUrlVoiceDe() {
            return urlVoiceDe;
        }

        public String getUrlVoiceEn() {
            return urlVoiceEn;
        }

        public String getUrlVoiceEs() {
            return urlVoiceEs;
        }

        public String getUrlVoiceFr() {
            return urlVoiceFr;
        }

        public String getUrlVoiceHi() {
            return urlVoiceHi;
        }

        public String getUrlVoiceIn() {
            return urlVoiceIn;
        }

        public String getUrlVoiceMs() {
            return urlVoiceMs;
        }

        public String getUrlVoiceTr() {
            return urlVoiceTr;
        }

        public String getUrlVoiceUr() {
            return urlVoiceUr;
        }

        public String getUrlVoiceZh() {
            return urlVoiceZh;
        }

        /**
         * Like the outer setters, these store values unchanged. Setting id or questionId here does
         * not update the enclosing question or its list.
         */
        public void setAnswerAR(String answerAR) {
            this.answerAR = answerAR;
        }

        public void setAnswerBn(String answerBn) {
            this.answerBn = answerBn;
        }

        public void setAnswerDe(String answerDe) {
            this.answerDe = answerDe;
        }

        public void setAnswerEn(String answerEn) {
            this.answerEn = answerEn;
        }

        public void setAnswerEs(String answerEs) {
            this.answerEs = answerEs;
        }

        public void setAnswerFr(String answerFr) {
            this.answerFr = answerFr;
        }

        public void setAnswerHi(String answerHi) {
            this.answerHi = answerHi;
        }

        public void setAnswerIn(String answerIn) {
            this.answerIn = answerIn;
        }

        public void setAnswerMs(String answerMs) {
            this.answerMs = answerMs;
        }

        public void setAnswerTr(String answerTr) {
            this.answerTr = answerTr;
        }

        public void setAnswerUr(String answerUr) {
            this.answerUr = answerUr;
        }

        public void setAnswerZh(String answerZh) {
            this.answerZh = answerZh;
        }

        public void setCorrectAnswerId(int correctAnswerId) {
            this.correctAnswerId = correctAnswerId;
        }

        public void setCreationDate(String creationDate) {
            this.creationDate = creationDate;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setQuestionId(int questionId) {
            this.questionId = questionId;
        }

        public void setUrlVoiceAR(String urlVoiceAR) {
            this.urlVoiceAR = urlVoiceAR;
        }

        public void setUrlVoiceBn(String urlVoiceBn) {
            this.urlVoiceBn = urlVoiceBn;
        }

        public void setUrlVoiceDe(String urlVoiceDe) {
            this.urlVoiceDe = urlVoiceDe;
        }

        public void setUrlVoiceEn(String urlVoiceEn) {
            this.urlVoiceEn = urlVoiceEn;
        }

        public void setUrlVoiceEs(String urlVoiceEs) {
            this.urlVoiceEs = urlVoiceEs;
        }

        public void setUrlVoiceFr(String urlVoiceFr) {
            this.urlVoiceFr = urlVoiceFr;
        }

        public void setUrlVoiceHi(String urlVoiceHi) {
            this.urlVoiceHi = urlVoiceHi;
        }

        public void setUrlVoiceIn(String urlVoiceIn) {
            this.urlVoiceIn = urlVoiceIn;
        }

        public void setUrlVoiceMs(String urlVoiceMs) {
            this.urlVoiceMs = urlVoiceMs;
        }

        public void setUrlVoiceTr(String urlVoiceTr) {
            this.urlVoiceTr = urlVoiceTr;
        }

        public void setUrlVoiceUr(String urlVoiceUr) {
            this.urlVoiceUr = urlVoiceUr;
        }

        public void setUrlVoiceZh(String urlVoiceZh) {
            this.urlVoiceZh = urlVoiceZh;
        }
    }
}
