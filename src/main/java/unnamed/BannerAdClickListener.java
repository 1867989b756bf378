/*
 * Handles a tap on a banner ad in one of two ways. With a cached token it reports the click at
 * once. With no token it starts an asynchronous login, and that login's callback gets the same
 * manager, context and ad request. The three fields are set once at construction, so a given
 * listener always reports the same request.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.lorvirio.android.muminun.AdManager;
import com.lorvirio.android.muminun.DTO.AD_Request;
import com.lorvirio.android.muminun.Utility.APIClient;
import com.lorvirio.android.muminun.Utility.Constance;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A tap on a banner records the ad action, which then opens the ad's link. Without a token the
 * manager logs in first and AdRequestCallback reports the click.
 */
public class BannerAdClickListener implements View.OnClickListener {
    public final AdManager manager;
    public final AD_Request adRequest;
    public final Context context;

    public BannerAdClickListener(AdManager manager, AD_Request adRequest, Context context) {
        this.manager = manager;
        this.adRequest = adRequest;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        // Only a null token leads to a login; any non-null value is passed to reportAdClick as it
        // is.
        if (manager.authToken != null) {
            manager.reportAdClick(context, manager.authToken, adRequest);
        } else {
            JSONObject json = new JSONObject();
            // A JSONException from put is only printed, so the login is still sent with whatever
            // fields were added.
            try {
                json.put("UserName", Constance.ParamA);
                json.put("Password", Constance.ParamB);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString());
            HashMap<String, String> headers = StringUtils.createSingletonMap("Content-Type", "application/json");
            // enqueue returns at once, so onClick ends before the login response arrives.
            APIClient.GetApi().login(headers, body).enqueue(new AdRequestCallback(manager, context, adRequest));
        }
    }
}
