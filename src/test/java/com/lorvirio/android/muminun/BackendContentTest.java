/*
 * Runs the app's Retrofit calls through APIClient against a BackendServer built from
 * stubs/server/data, then parses each reply the way the screens do. Before each test,
 * Constance.BASE_URL is pointed at that server, and afterwards the saved URL is put back and the
 * server stopped, because BASE_URL is a static field every test shares. The helpers work together:
 * login gets a bearer token through an enqueued call, auth turns it into headers, body runs a call
 * synchronously and demands status 200, and list maps the text to a typed list through JSONArray
 * and then Gson. The tests cover content listings, ad serving and click recording, and refusal of
 * missing tokens or wrong credentials.
 */
package com.lorvirio.android.muminun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorvirio.android.muminun.DTO.AD_Request;
import com.lorvirio.android.muminun.DTO.ExamDTOs;
import com.lorvirio.android.muminun.DTO.HadithDTOs;
import com.lorvirio.android.muminun.DTO.LibraryDTOs;
import com.lorvirio.android.muminun.DTO.LiveDTOs;
import com.lorvirio.android.muminun.DTO.OtherBody;
import com.lorvirio.android.muminun.DTO.QuesAnswerDTOs;
import com.lorvirio.android.muminun.DTO.QuraaDTOs;
import com.lorvirio.android.muminun.DTO.ReadDTOs;
import com.lorvirio.android.muminun.DTO.VideoDTOs;
import com.lorvirio.android.muminun.DTO.VideoSerDTOs;
import com.lorvirio.android.muminun.Utility.APIClient;
import com.lorvirio.android.muminun.Utility.Constance;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Type;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import backend.BackendServer;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The app's backend calls (APIClient/All_API) against the stand-in server, with each reply parsed
 * the way its screen parses it (JSONArray, then Gson into the screen's DTO list).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BackendContentTest {

    /**
     * Created anew before each test, so the recorded ad actions counted in the ad test come only
     * from that test.
     */
    private BackendServer server;
    private String savedBaseUrl;

    @Before
    public void startServer() throws Exception {
        // start(0) takes a port chosen at run time, which baseUrl() and port() then report. ParamA
        // and ParamB are the credentials this server accepts, and login sends the same pair.
        server = new BackendServer(Paths.get("stubs/server/data"), Constance.ParamA, Constance.ParamB).start(0);
        // Kept so that stopServer can restore the static URL for later tests.
        savedBaseUrl = Constance.BASE_URL;
        Constance.BASE_URL = server.baseUrl();
    }

    @After
    public void stopServer() {
        // Restored before the server stops, so BASE_URL never outlives the test pointing at a dead
        // port.
        Constance.BASE_URL = savedBaseUrl;
        server.stop();
    }

    @Test
    public void afterLoginEachScreenFamilyListsWhatTheBackendServes() throws Exception {
        // One token serves every call below; h carries both the JSON Content-Type and the Bearer
        // header.
        HashMap<String, String> h = auth(login());

        // Hadith: books, then one book's hadiths with the screen's search key (empty = all).
        List<HadithDTOs> books = list(body(APIClient.GetApi().GetMainHadith(h)), new TypeToken<List<HadithDTOs>>() {}.getType());
        assertEquals("bukhari", books.get(0).getBook());
        assertEquals("Sahih Muslim", books.get(1).getName_en());
        List<HadithDTOs> hadiths = list(body(APIClient.GetApi().GetHadith(h, "bukhari", "")), new TypeToken<List<HadithDTOs>>() {}.getType());
        assertEquals(2, hadiths.size());
        // The Arabic search key narrows bukhari's two hadiths to a single one, numbered 1.
        hadiths = list(body(APIClient.GetApi().GetHadith(h, "bukhari", "بالنيات")), new TypeToken<List<HadithDTOs>>() {}.getType());
        assertEquals(1, hadiths.get(0).getNumber());
        assertEquals(1, hadiths.size());

        // Read, by language.
        List<ReadDTOs> reads = list(body(APIClient.GetApi().GetRead(h, "", "en")), new TypeToken<List<ReadDTOs>>() {}.getType());
        assertEquals(2, reads.size());
        assertEquals("The virtue of Friday", reads.get(0).getTitleEn());
        // Only the first ten characters are compared, so whatever time part follows the date is
        // ignored.
        assertEquals("2024-03-01", reads.get(0).getCreationDateSt().substring(0, 10));
        // The same empty key returns three items in Arabic against two in English, so the language
        // argument changes what the server lists.
        assertEquals(3, list(body(APIClient.GetApi().GetRead(h, "", "ar")), new TypeToken<List<ReadDTOs>>() {}.getType()).size());

        // Video: folders, a folder's sub-folders, a folder's videos with a playable link.
        List<VideoDTOs> folders = list(body(APIClient.GetApi().GetMainVideo(h)), new TypeToken<List<VideoDTOs>>() {}.getType());
        assertEquals(2, folders.size());
        assertTrue(folders.get(1).getHasSubFolder());
        // The id of the folder flagged with sub-folders is passed on, chaining one reply into the
        // next call as the screens do.
        List<VideoDTOs> subFolders = list(body(APIClient.GetApi().GetSubVideo(h, folders.get(1).getId())), new TypeToken<List<VideoDTOs>>() {}.getType());
        assertEquals("Prayer fatawa", subFolders.get(0).getNameEn());
        List<VideoSerDTOs> videos = list(body(APIClient.GetApi().GetVideoItem(h, subFolders.get(0).getId())), new TypeToken<List<VideoSerDTOs>>() {}.getType());
        assertEquals("حكم صلاة الجماعة", videos.get(0).getNameAr());
        // The link is fetched with a plain OkHttpClient and no auth headers, so the media must be
        // served without a token; try-with-resources closes the response.
        try (okhttp3.Response media = new OkHttpClient().newCall(new Request.Builder().url(videos.get(0).getLink()).build()).execute()) {
            assertEquals(200, media.code());
            assertEquals("audio/ogg", media.header("Content-Type"));
        }
        // The random-video call is expected to return exactly one item.
        assertEquals(1, list(body(APIClient.GetApi().GetRandomVideoItem(h)), new TypeToken<List<VideoSerDTOs>>() {}.getType()).size());

        // Exam: the exams of a language, then an exam's questions with their answers.
        List<ExamDTOs> exams = list(body(APIClient.GetApi().GetExam(h, "en")), new TypeToken<List<ExamDTOs>>() {}.getType());
        assertEquals(2, exams.size());
        assertEquals("Prayer quiz", exams.get(0).getDescEn());
        List<QuesAnswerDTOs> questions = list(body(APIClient.GetApi().GetQuestion(h, exams.get(0).getId(), "en")), new TypeToken<List<QuesAnswerDTOs>>() {}.getType());
        assertEquals(2, questions.size());
        QuesAnswerDTOs.LstAnswerBean first = questions.get(0).getLstAnswer().get(0);
        assertEquals("Five", first.getAnswerEn());
        // The first answer is the right one: its id equals the correct-answer id carried on the
        // answer, the same comparison the screen test uses to pick answers.
        assertEquals(first.getId(), first.getCorrectAnswerId());

        // Quraa: reciters, a reciter's suras and the audio library (both as LibraryDTOs).
        List<QuraaDTOs> quraa = list(body(APIClient.GetApi().GetQuraa(h)), new TypeToken<List<QuraaDTOs>>() {}.getType());
        assertEquals("First reciter", quraa.get(0).getNameEn());
        List<LibraryDTOs> suras = list(body(APIClient.GetApi().GetQuraaItems(h, quraa.get(0).getId())), new TypeToken<List<LibraryDTOs>>() {}.getType());
        assertEquals(2, suras.size());
        assertEquals("التوبة", suras.get(1).getSuraNameAr());
        List<LibraryDTOs> library = list(body(APIClient.GetApi().GetLibrary(h)), new TypeToken<List<LibraryDTOs>>() {}.getType());
        // Voice URLs are absolute and point at this server's own port, so a player can fetch them
        // as they are.
        assertTrue(library.get(0).getUrlVoice().startsWith("http://127.0.0.1:" + server.port() + "/media/"));

        // Live.
        List<LiveDTOs> live = list(body(APIClient.GetApi().GetLive(h)), new TypeToken<List<LiveDTOs>>() {}.getType());
        assertEquals("First live stream", live.get(0).getNameEn());
    }

    @Test
    public void customAdIsServedForItsPositionAndItsActionIsRecorded() throws Exception {
        HashMap<String, String> h = auth(login());

        // The body AdManager.requestCustomAd sends for the full-screen ad of the exam screen.
        JSONObject request = new JSONObject();
        request.put("DeviceId", "device-1");
        request.put("Platform", Constance.Platform);
        request.put("Language", "en");
        // The position goes out as a string, made by concatenating with an empty string; the key
        // spelling PagePsition is what both the request and the click report use.
        request.put("PagePsition", "" + Constance.FullscreenPosition.HomeExam);
        request.put("AdTypeId", "1");
        request.put("BannerTypeId", "-1");
        // Parsing as a JSONObject first throws if the reply is not an object; the re-serialised
        // text is then mapped to AD_Request by Gson.
        AD_Request ad = new Gson().fromJson(new JSONObject(body(APIClient.GetApi().GetMumCustomAd(h, json(request)))).toString(), AD_Request.class);
        assertEquals(1, ad.getId());
        assertNotNull(ad.getAdImage());

        // No full-screen ad for the Qibla position: the reply has no id, so nothing is shown.
        request.put("PagePsition", "" + Constance.FullscreenPosition.HomeQibla);
        // Here the body goes straight to Gson; a reply with no id leaves getId() at 0, the value
        // checked below.
        AD_Request none = new Gson().fromJson(body(APIClient.GetApi().GetMumCustomAd(h, json(request))), AD_Request.class);
        assertEquals(0, none.getId());

        // The click report of AdManager.reportAdClick.
        JSONObject action = new JSONObject();
        action.put("AdId", ad.getId());
        action.put("DeviceId", "device-1");
        action.put("Platform", Constance.Platform);
        action.put("PagePsition", "" + Constance.FullscreenPosition.HomeExam);
        action.put("AdTypeId", "2");
        JSONObject reply = new JSONObject(body(APIClient.GetApi().SetMumActionAd(h, json(action))));
        // toString then parseBoolean accepts either a JSON boolean or the string "true" for
        // isSuccess.
        assertTrue(Boolean.parseBoolean(reply.get("isSuccess").toString()));
        // adActions() returns the bodies the server recorded, so this checks that exactly one
        // report arrived and that it carries the ad's id.
        assertEquals(1, server.adActions().size());
        assertEquals(1, server.adActions().get(0).get("AdId").getAsInt());
    }

    @Test
    public void callsWithoutAValidTokenAndLoginsWithWrongCredentialsAreRefused() throws Exception {
        // Two refusal cases: no headers at all, and a Bearer header with a token the server never
        // issued.
        for (HashMap<String, String> headers : List.of(new HashMap<String, String>(), auth("not-a-token"))) {
            Response<ResponseBody> response = APIClient.GetApi().GetLive(headers).execute();
            assertEquals(401, response.code());
            // The screens' error path: the error body parses as a JSON object and an OtherBody,
            // then they show the no-connection message.
            assertNotNull(new Gson().fromJson(new JSONObject(response.errorBody().string()).toString(), OtherBody.class));
        }

        JSONObject credentials = new JSONObject();
        credentials.put("UserName", Constance.ParamA);
        // Appending "x" keeps the user name valid but makes the password wrong.
        credentials.put("Password", Constance.ParamB + "x");
        Response<ResponseBody> refused = APIClient.GetApi().login(contentType(), json(credentials)).execute();
        assertEquals(401, refused.code());
        assertFalse(refused.isSuccessful());
    }

    /** Logs in as the screens do (enqueue, reply on the main thread) and returns the token. */
    private String login() throws Exception {
        JSONObject credentials = new JSONObject();
        credentials.put("UserName", Constance.ParamA);
        credentials.put("Password", Constance.ParamB);
        // Holds either the token String or a Throwable from either callback; null means no reply
        // has come yet.
        AtomicReference<Object> result = new AtomicReference<>();
        APIClient.GetApi().login(contentType(), json(credentials)).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // Assertions run inside the callback, and any Throwable, including a failed
                    // assertion, is stored so the caller can rethrow it instead of losing it on
                    // the callback thread.
                    assertEquals(Looper.getMainLooper().getThread(), Thread.currentThread());
                    assertEquals(200, response.code());
                    result.set(new JSONObject(response.body().string()).get("token").toString());
                } catch (Throwable e) {
                    result.set(e);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                result.set(t);
            }
        });
        // Up to 2000 passes of 10 ms, about 20 seconds. Each pass idles Robolectric's main looper,
        // which is what lets Retrofit's callback, posted to the main thread, actually run.
        for (int i = 0; i < 2000 && result.get() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // A stored failure is rethrown wrapped in an AssertionError, so the test fails with the
        // original cause attached.
        if (result.get() instanceof Throwable) throw new AssertionError((Throwable) result.get());
        assertNotNull("no login reply", result.get());
        // The cast holds because only a String or a Throwable is ever stored, and the Throwable
        // case has already thrown.
        return (String) result.get();
    }

    /**
     * A new map on each call, so auth can add to it without touching the headers given to login.
     */
    private static HashMap<String, String> contentType() {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json");
        return headers;
    }

    private static HashMap<String, String> auth(String token) {
        HashMap<String, String> headers = contentType();
        // For example, auth("not-a-token") yields "Bearer not-a-token".
        headers.put("Authorization", "Bearer " + token);
        return headers;
    }

    private static RequestBody json(JSONObject o) {
        // This uses OkHttp's create(MediaType, String) form, with the media type first.
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), o.toString());
    }

    private static String body(Call<ResponseBody> call) throws Exception {
        Response<ResponseBody> response = call.execute();
        // The request URL is the failure message, so a failed check names the endpoint that did
        // not return 200.
        assertEquals(call.request().url().toString(), 200, response.code());
        return response.body().string();
    }

    private static <T> List<T> list(String body, Type type) throws Exception {
        // JSONArray throws if the reply is not an array, as it would on the screens. Gson then
        // maps the re-serialised text to the list type captured by a TypeToken, since generic
        // types are erased at run time.
        return new Gson().fromJson(new JSONArray(body).toString(), type);
    }
}
