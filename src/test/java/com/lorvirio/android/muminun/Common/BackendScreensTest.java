/*
 * Runs the app's backend-driven screens under Robolectric against a local BackendServer on a free
 * port, with the static Constance.BASE_URL pointed at it for each test and put back afterwards.
 * Each test opens an activity and waits through SelectLocationTest.waitFor until a list has its
 * adapter. It then lays the RecyclerView out so its rows exist, clicks rows, and follows either
 * the intent the click recorded or the dialog shown under the "Dialog" tag. Some tests recreate
 * the activity to check that an open dialog keeps its content. Others restart the server with
 * another password, or answer with a hand-built HTTP server, to drive the paths that show a
 * "DialogMessage".
 */
package com.lorvirio.android.muminun.Common;

import static com.lorvirio.android.muminun.Common.SelectLocationTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvirio.android.muminun.DTO.QuesAnswerDTOs;
import com.lorvirio.android.muminun.Dialog.DialogAnswerResult;
import com.lorvirio.android.muminun.Dialog.DialogAudioList;
import com.lorvirio.android.muminun.Dialog.DialogMessage;
import com.lorvirio.android.muminun.Dialog.DialogPlayer;
import com.lorvirio.android.muminun.Dialog.DialogReadDetails;
import com.lorvirio.android.muminun.Dialog.DialogSubHadithDetails;
import com.lorvirio.android.muminun.R;
import com.lorvirio.android.muminun.Utility.Constance;
import com.lorvirio.android.muminun.Utility.PendingCalls;
import com.lorvirio.android.muminun.Utility.SavedSession;
import com.lorvirio.android.muminun.Utility.SessionApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;

import backend.BackendServer;

/**
 * The backend screens against the backend stand-in: each logs in, lists what
 * the stand-in serves and opens an item; a refused login shows the no-connection message.
 */
@RunWith(RobolectricTestRunner.class)
public class BackendScreensTest {

    /**
     * The Robolectric application; its shadow keeps the queue of started activities that
     * nextStarted reads.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Replaced by every call to start, so stopServer stops whichever server was started last.
     */
    private BackendServer server;
    /**
     * BASE_URL is a static field shared by all tests, so its value is kept here and restored in
     * teardown.
     */
    private String savedBaseUrl;

    @Before
    public void startServer() throws Exception {
        // Robolectric's media player plays any sound the screens give it as one second of silence.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // Read before start overwrites it.
        savedBaseUrl = Constance.BASE_URL;
        // The server accepts Constance.ParamA with this password; the refused-login tests restart
        // it with a different one.
        start(Constance.ParamB);
    }

    private void start(String password) throws Exception {
        // Port 0 lets the system pick a free port, and baseUrl() then reports the real address;
        // the answers come from the stubs/server/data folder, relative to the working directory.
        server = new BackendServer(Paths.get("stubs/server/data"), Constance.ParamA, password).start(0);
        Constance.BASE_URL = server.baseUrl();
    }

    @After
    public void stopServer() throws Exception {
        // Lets calls the screens still have pending finish while the server is still running and
        // BASE_URL still points at it; the next two steps take both away.
        PendingCalls.finish();
        Constance.BASE_URL = savedBaseUrl;
        server.stop();
    }

    /**
     * RecyclerView creates view holders only during layout, so an exact 1080 by 4000 frame is
     * measured and laid out before any row is looked up.
     */
    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    private static View row(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition gives null for a row that was not laid out, so a
        // position past the visible rows throws NullPointerException here.
        return laidOut(list).findViewHolderForAdapterPosition(position).itemView;
    }

    private static String title(RecyclerView list, int position, int id) {
        // The cast fails if the id names a view that is not a TextView.
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }

    private <T extends Activity> T open(Class<T> screen, Intent intent) throws Exception {
        // setup() runs the lifecycle through resume, so the screen's onCreate work has already
        // started; a null intent lets Robolectric build a default one.
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        return activity;
    }

    /**
     * Consumes the application's queue of started activities until it reaches an intent for the
     * given screen, so skipped intents are lost; it returns null when the queue runs out.
     */
    private Intent nextStarted(Class<?> screen) {
        Intent intent;
        do {
            intent = shadowOf(app).getNextStartedActivity();
        } while (intent != null && (intent.getComponent() == null || !intent.getComponent().getClassName().equals(screen.getName())));
        return intent;
    }

    @Test
    public void eachScreenListsWhatTheBackendServes() throws Exception {
        HadithActivity hadith = open(HadithActivity.class, null);
        waitFor(() -> hadith.recyclerView.getAdapter() != null);
        // The counts and titles asserted in these tests come from the server's data folder, so
        // editing those files changes what these tests expect.
        assertEquals(2, hadith.recyclerView.getAdapter().getItemCount());

        LiveActivity live = open(LiveActivity.class, null);
        waitFor(() -> live.recyclerView.getAdapter() != null);
        assertEquals("First live stream", title(live.recyclerView, 0, R.id.title));

        ReadActivity read = open(ReadActivity.class, null);
        waitFor(() -> read.recyclerView.getAdapter() != null);
        assertEquals(2, read.recyclerView.getAdapter().getItemCount());
        row(read.recyclerView, 0).findViewById(R.id.master).performClick();
        // Idling the main looper runs the dialog's fragment transaction, so findFragmentByTag can
        // find it.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(read.getFragmentManager().findFragmentByTag("Dialog") != null);
    }

    @Test
    public void videoFolderOpensItsSubFoldersAndTheirVideos() throws Exception {
        VideoActivity videos = open(VideoActivity.class, null);
        waitFor(() -> videos.recyclerView.getAdapter() != null);
        // The click only records a start of VideoSubFolderActivity; Robolectric does not launch
        // it, so the next line opens it by hand with the recorded intent and its extras.
        row(videos.recyclerView, 1).findViewById(R.id.master).performClick();   // Fatawa
        VideoSubFolderActivity folder = open(VideoSubFolderActivity.class, nextStarted(VideoSubFolderActivity.class));
        waitFor(() -> folder.recyclerView.getAdapter() != null);
        assertEquals("Prayer fatawa", title(folder.recyclerView, 0, R.id.title));
        row(folder.recyclerView, 0).findViewById(R.id.master).performClick();
        SubVideoActivity items = open(SubVideoActivity.class, nextStarted(SubVideoActivity.class));
        waitFor(() -> items.recyclerView.getAdapter() != null);
        assertEquals("On praying in congregation", title(items.recyclerView, 0, R.id.title));
    }

    @Test
    public void pickedReciterAndSurahPlayInThePlayer() throws Exception {
        QuranlistenActivity listen = open(QuranlistenActivity.class, null);
        // recycler_view is a static field of QuranlistenActivity, so it is read through the class
        // rather than the instance.
        waitFor(() -> QuranlistenActivity.recycler_view.getAdapter() != null);
        assertEquals("First reciter", title(QuranlistenActivity.recycler_view, 0, R.id.Title));
        row(QuranlistenActivity.recycler_view, 0).findViewById(R.id.master).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // DialogAudioList.recycler_view is static as well; the null check covers the time before
        // the dialog has built its view.
        waitFor(() -> DialogAudioList.recycler_view != null && DialogAudioList.recycler_view.getAdapter() != null);
        assertEquals("Al-Fatihah", title(DialogAudioList.recycler_view, 0, R.id.Title));
        row(DialogAudioList.recycler_view, 0).findViewById(R.id.PLay).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogPlayer player = (DialogPlayer) listen.getFragmentManager().findFragmentByTag("Dialog");
        assertEquals(server.baseUrl().replace("/Integration/api/", "") + "/media/tone-a.ogg", player.audioName);
        // The header joins the reciter name and the surah name with " - ".
        assertEquals("First reciter - Al-Fatihah", player.headerText.getText().toString());
    }

    @Test
    public void homeVoiceLibraryListsTheLibraryAndPlaysAnItem() throws Exception {
        HomeActivity home = open(HomeActivity.class, null);
        home.findViewById(R.id.HomeVoiceLibrary).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        waitFor(() -> DialogAudioList.recycler_view != null && DialogAudioList.recycler_view.getAdapter() != null);
        assertEquals("The virtue of remembrance", title(DialogAudioList.recycler_view, 0, R.id.Title));
        row(DialogAudioList.recycler_view, 0).findViewById(R.id.PLay).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogPlayer player = (DialogPlayer) home.getFragmentManager().findFragmentByTag("Dialog");
        assertEquals(server.baseUrl().replace("/Integration/api/", "") + "/media/tone-a.ogg", player.audioName);
    }

    @Test
    public void voiceLibraryKeepsItsListWhenResumedAndWhenRecreated() throws Exception {
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        home.get().findViewById(R.id.HomeVoiceLibrary).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        waitFor(() -> DialogAudioList.recycler_view != null && DialogAudioList.recycler_view.getAdapter() != null);
        // Counts the dialogs that are still showing, so a pause and resume that showed an extra
        // dialog, or hid one, would change the count.
        long showing = ShadowDialog.getShownDialogs().stream().filter(Dialog::isShowing).count();
        home.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(showing, ShadowDialog.getShownDialogs().stream().filter(Dialog::isShowing).count());

        // recreate() destroys and rebuilds the activity; the fragment manager restores
        // DialogAudioList, which must set its title and refill its list without another click.
        home.recreate();
        // The dialog is found by type; get() throws if recreate lost it.
        DialogAudioList list = (DialogAudioList) home.get().getFragmentManager().getFragments().stream()
                .filter(fragment -> fragment instanceof DialogAudioList).findFirst().get();
        assertEquals(app.getString(R.string.audio_library), list.titleView.getText().toString());
        waitFor(() -> DialogAudioList.recycler_view.getAdapter() != null);
        assertEquals("The virtue of remembrance", title(DialogAudioList.recycler_view, 0, R.id.Title));
    }

    @Test
    public void voiceLibraryClosedBeforeTheBackendAnswersIgnoresTheAnswer() throws Exception {
        // With a password the server refuses, the screen's login fails.
        server.stop();
        start("another password");
        HomeActivity home = open(HomeActivity.class, null);
        home.findViewById(R.id.HomeVoiceLibrary).performClick();
        // Runs the show transaction at once, so the dialog can be found and dismissed before the
        // refused answer is handled.
        home.getFragmentManager().executePendingTransactions();
        ((DialogAudioList) home.getFragmentManager().findFragmentByTag("Dialog")).dismiss();
        home.getFragmentManager().executePendingTransactions();
        // Delivers the refused answer after the dialog is gone; no DialogMessage may appear for
        // it.
        PendingCalls.finish();
        assertNull(home.getFragmentManager().findFragmentByTag("DialogMessage"));
    }

    @Test
    public void errorPageThatIsNotJsonShowsTheNoConnectionMessage() throws Exception {
        // An array lets the handler, which runs on the server's thread, read a flag that the test
        // changes later.
        boolean[] loginWorks = {true};
        // A JDK HttpServer on the loopback address, port 0 and backlog 0, which means the system
        // defaults.
        HttpServer gateway = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        gateway.createContext("/", exchange -> {
            // Only a login request answers, and only while the flag is set; every other request
            // gets a 502 status with an HTML body that is not JSON.
            boolean login = loginWorks[0] && exchange.getRequestURI().getPath().endsWith("Authentication/login");
            byte[] body = (login ? "{\"token\":\"t\"}" : "<html>502 Bad Gateway</html>").getBytes(StandardCharsets.UTF_8);
            // The length sent is the body length, so the client reads exactly this body.
            exchange.sendResponseHeaders(login ? 200 : 502, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        gateway.start();
        // Same path suffix as the server's baseUrl, with the port taken from the address the
        // gateway is bound to.
        Constance.BASE_URL = "http://127.0.0.1:" + gateway.getAddress().getPort() + "/Integration/api/";
        try {
            HomeActivity home = open(HomeActivity.class, null);
            home.findViewById(R.id.HomeVoiceLibrary).performClick();
            // Login worked here, but the library request got the HTML page, and the screen must
            // answer with a DialogMessage.
            waitFor(() -> home.getFragmentManager().findFragmentByTag("DialogMessage") != null);

            // A login that answers with such a page shows it too, and takes the spinner away.
            loginWorks[0] = false;
            QuranlistenActivity listen = open(QuranlistenActivity.class, null);
            waitFor(() -> listen.getFragmentManager().findFragmentByTag("DialogMessage") != null);
            // Pending calls finish before the check, so a spinner those calls might still hide is
            // not counted.
            PendingCalls.finish();
            // A progress dialog is recognised as a showing dialog whose content view starts with a
            // ProgressBar.
            assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(dialog -> dialog.isShowing()
                    && ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0) instanceof ProgressBar));
        } finally {
            // stop(0) does not wait for open exchanges; it sits in finally so the gateway is
            // stopped even when an assertion fails.
            gateway.stop(0);
        }
    }

    @Test
    public void hadithOpensWithItsBookAsTitleInArabicAndEnglish() throws Exception {
        for (String lang : new String[]{"ar", "en"}) {
            // The saved language is changed before each open, and the same book is read in each
            // language.
            SavedSession.open(app).setLang(lang);
            // The "Type" extra picks the book whose hadith list is loaded.
            SubHadithActivity book = open(SubHadithActivity.class, new Intent(app, SubHadithActivity.class).putExtra("Type", "bukhari"));
            waitFor(() -> book.recyclerView.getAdapter() != null);
            row(book.recyclerView, 0).findViewById(R.id.master).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            DialogSubHadithDetails details = (DialogSubHadithDetails) book.getFragmentManager().findFragmentByTag("Dialog");
            assertEquals(lang.equals("ar") ? "صحيح البخاري" : "Sahih al-Bukhari", details.titleView.getText().toString());
        }
    }

    @Test
    public void hadithAndReadingStayOpenWhenTheScreenIsRecreated() throws Exception {
        ActivityController<SubHadithActivity> book = Robolectric.buildActivity(SubHadithActivity.class,
                new Intent(app, SubHadithActivity.class).putExtra("Type", "bukhari")).setup();
        waitFor(() -> book.get().recyclerView.getAdapter() != null);
        row(book.get().recyclerView, 0).findViewById(R.id.master).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The text read before recreate is compared with the restored dialog's text after it.
        String text = ((DialogSubHadithDetails) book.get().getFragmentManager().findFragmentByTag("Dialog")).textView.getText().toString();
        book.recreate();
        DialogSubHadithDetails details = (DialogSubHadithDetails) book.get().getFragmentManager().findFragmentByTag("Dialog");
        assertEquals(text, details.textView.getText().toString());

        ActivityController<ReadActivity> read = Robolectric.buildActivity(ReadActivity.class).setup();
        waitFor(() -> read.get().recyclerView.getAdapter() != null);
        row(read.get().recyclerView, 0).findViewById(R.id.master).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        String title = ((DialogReadDetails) read.get().getFragmentManager().findFragmentByTag("Dialog")).titleView.getText().toString();
        read.recreate();
        assertEquals(title, ((DialogReadDetails) read.get().getFragmentManager().findFragmentByTag("Dialog")).titleView.getText().toString());
    }

    @Test
    public void answerResultKeepsItsVerdictWhenTheScreenIsRecreated() throws Exception {
        ExamActivity exams = open(ExamActivity.class, null);
        waitFor(() -> exams.recyclerView.getAdapter() != null);
        row(exams.recyclerView, 0).findViewById(R.id.master).performClick();
        // Built through a controller so that it can be recreated later; the recorded intent
        // carries the chosen exam.
        ActivityController<QuestionActivity> questions = Robolectric.buildActivity(QuestionActivity.class, nextStarted(QuestionActivity.class)).setup();
        waitFor(() -> questions.get().recyclerView.getAdapter() != null);
        QuestionActivity.AnswerAdapter answers = (QuestionActivity.AnswerAdapter) questions.get().recyclerView.getAdapter();
        // Finds the first answer whose id equals its correct answer id; the loop runs off the list
        // and throws if no answer is correct.
        int right = 0;
        while (answers.answers.get(right).getId() != answers.answers.get(right).getCorrectAnswerId()) {
            right++;
        }
        row(questions.get().recyclerView, right).findViewById(R.id.master).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        questions.recreate();
        waitFor(() -> questions.get().recyclerView.getAdapter() != null);
        DialogAnswerResult result = (DialogAnswerResult) questions.get().getFragmentManager().findFragmentByTag("Dialog");
        assertTrue(result.correct);
        // The score is right answers over the exam's questions: after one right answer in the
        // two-question exam it reads "1/2".
        assertEquals("1/2", result.resultScore);
        result.doneButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void examAnsweredRightThenWrongScoresOneOfTwoAndTheListShowsIt() throws Exception {
        ExamActivity exams = open(ExamActivity.class, null);
        waitFor(() -> exams.recyclerView.getAdapter() != null);
        row(exams.recyclerView, 0).findViewById(R.id.master).performClick();   // Prayer quiz, 2 questions
        QuestionActivity questions = open(QuestionActivity.class, nextStarted(QuestionActivity.class));
        waitFor(() -> questions.recyclerView.getAdapter() != null);
        // The first question is answered right and the second wrong.
        for (boolean right : new boolean[]{true, false}) {
            QuestionActivity.AnswerAdapter answers = (QuestionActivity.AnswerAdapter) questions.recyclerView.getAdapter();
            int pick = 0;
            // Stops at the first answer whose correctness matches the wanted one.
            while ((answers.answers.get(pick).getId() == answers.answers.get(pick).getCorrectAnswerId()) != right) {
                pick++;
            }
            row(questions.recyclerView, pick).findViewById(R.id.master).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            DialogAnswerResult result = (DialogAnswerResult) questions.getFragmentManager().findFragmentByTag("Dialog");
            assertEquals(right, result.correct);
            // Each result reads "1/2": one right of two after the first answer, and still one
            // right of two after the wrong one.
            assertEquals("1/2", result.resultScore);
            // isExam is false after the first answer and true after the second.
            assertEquals(!right, result.isExam);   // the second answer ends the exam
            result.doneButton.performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The finished exam is stored in SessionApp's exam result list as JSON text holding
        // "Result":"1/2".
        assertTrue(new SessionApp(app).getExamResultLst().contains("\"Result\":\"1/2\""));
        // Closing the last result starts ExamActivity again, which is opened here from that
        // intent.
        ExamActivity again = open(ExamActivity.class, nextStarted(ExamActivity.class));
        waitFor(() -> again.recyclerView.getAdapter() != null);
        assertEquals("1/", title(again.recyclerView, 0, R.id.Result));
    }

    @Test
    public void refusedLoginShowsTheNoConnectionMessage() throws Exception {
        server.stop();
        // The restarted server refuses this password.
        start("another password");
        HadithActivity hadith = open(HadithActivity.class, null);
        waitFor(() -> hadith.getFragmentManager().findFragmentByTag("DialogMessage") != null);
        DialogMessage message = (DialogMessage) hadith.getFragmentManager().findFragmentByTag("DialogMessage");
        // The message body must be the app's no_connection string.
        assertEquals(app.getString(R.string.no_connection), message.bodyText.getText().toString());
    }
}
