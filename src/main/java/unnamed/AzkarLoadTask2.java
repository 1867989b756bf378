/*
 * Background job that seeds the activity's database from a bundled JSON resource when the database
 * has no items, then posts a completion task to the main thread. Gson parses the JSON into a list
 * of category lists stored on the activity. The table is then cleared, and each entry becomes one
 * row tagged with its 1-based category number. The completion task is posted in three cases: after
 * seeding, when seeding is skipped, and after a JSONException.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.lorvirio.android.muminun.Common.AthkarActivity;
import com.lorvirio.android.muminun.DTO.AzkarDTOs;
import com.lorvirio.android.muminun.DTO.AzkarSqlliteDTOs;
import com.lorvirio.android.muminun.R;
import com.lorvirio.android.muminun.Utility.LoadingRequest;
import com.google.gson.Gson;

import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;

public final class AzkarLoadTask2  implements java.lang.Runnable {
    public final AthkarActivity athkarActivity;

    public AzkarLoadTask2(AthkarActivity activity) {
        this.athkarActivity = activity;
    }

    @Override
    public final void run() {
        String jsonString;
        Objects.requireNonNull(athkarActivity);
        // Because the handler is bound to the main looper, the completion task runs on the UI
        // thread whatever thread run() is called on.
        Handler handler = new Handler(Looper.getMainLooper());
        new ArrayList<>();
        try {
            // Seeding happens only when the table is empty. Otherwise control goes straight to
            // posting the completion task.
            if (athkarActivity.dbUtil.getCountAllItem() <= 0) {
                InputStream inputStream = athkarActivity.getResources().openRawResource(R.raw.azkar);
                jsonString = LoadingRequest.readTextFile(inputStream);
                JSONArray jarray = new JSONArray(jsonString);
                Gson gson = new Gson();
                // The category names are cleared before parsing, and nothing in this method fills
                // them again.
                athkarActivity.categoryNames.clear();
                // The type token gives Gson the generic list-of-lists type, which a plain class
                // literal cannot express because of type erasure.
                Type type = new AthkarListTypeToken(athkarActivity).getType();
                athkarActivity.categoryAzkar = gson.fromJson(jarray.toString(), type);
                for (int i = 0; i < athkarActivity.categoryAzkar.size(); i++) {
                    List<AzkarDTOs> ADTOList = athkarActivity.categoryAzkar.get(i);
                    ADTOList.size();
                }
                // The table is cleared before inserting, and the count is checked again so that
                // rows are inserted only if the delete left the table empty.
                athkarActivity.dbUtil.DeleteAllAzkar();
                if (athkarActivity.dbUtil.getCountAllItem() <= 0) {
                    for (int i = 0; i < athkarActivity.categoryAzkar.size(); i++) {
                        List<AzkarDTOs> azkarDTOsList1 = athkarActivity.categoryAzkar.get(i);
                        for (int j = 0; j < azkarDTOsList1.size(); j++) {
                            // A blank or whitespace-only count is stored as "0". A non-blank count
                            // is stored without trimming, so " 3" stays " 3".
                            String count = azkarDTOsList1.get(j).getCount().trim().length() > 0 ? azkarDTOsList1.get(j).getCount() : "0";
                            // The second argument is the category's position plus one, so the
                            // first category becomes 1. The first and third arguments are always
                            // 0. The remaining values are read from the same entry in the
                            // constructor's order.
                            AzkarSqlliteDTOs azkarSqlliteDTOs = new AzkarSqlliteDTOs(0, i + 1, 0,
                                    azkarDTOsList1.get(j).getLink(), count, azkarDTOsList1.get(j).getZekres(),
                                    azkarDTOsList1.get(j).getZekrtr(), azkarDTOsList1.get(j).getZekrde(),
                                    azkarDTOsList1.get(j).getZekrid(), azkarDTOsList1.get(j).getZekrfr(),
                                    azkarDTOsList1.get(j).getZekren(), azkarDTOsList1.get(j).getZekrar(),
                                    azkarDTOsList1.get(j).getZekrzh(), azkarDTOsList1.get(j).getZekrid(),
                                    azkarDTOsList1.get(j).getZekrbn(), azkarDTOsList1.get(j).getZekrhi(),
                                    azkarDTOsList1.get(j).getZekrur(), azkarDTOsList1.get(j).getDescriptiones(),
                                    azkarDTOsList1.get(j).getDescriptiontr(), azkarDTOsList1.get(j).getDescriptionde(),
                                    azkarDTOsList1.get(j).getDescriptionid(), azkarDTOsList1.get(j).getDescriptionfr(),
                                    azkarDTOsList1.get(j).getDescriptionen(), azkarDTOsList1.get(j).getDescriptionar(),
                                    azkarDTOsList1.get(j).getDescriptionzh(), azkarDTOsList1.get(j).getDescriptionid(),
                                    azkarDTOsList1.get(j).getDescriptionbn(), azkarDTOsList1.get(j).getDescriptionhi(),
                                    azkarDTOsList1.get(j).getDescriptionur(), azkarDTOsList1.get(j).getCategoryes(),
                                    azkarDTOsList1.get(j).getCategorytr(), azkarDTOsList1.get(j).getCategoryde(),
                                    azkarDTOsList1.get(j).getCategoryid(), azkarDTOsList1.get(j).getCategoryfr(),
                                    azkarDTOsList1.get(j).getCategoryen(), azkarDTOsList1.get(j).getCategoryar(),
                                    azkarDTOsList1.get(j).getCategoryzh(), azkarDTOsList1.get(j).getCategoryid(),
                                    azkarDTOsList1.get(j).getCategorybn(), azkarDTOsList1.get(j).getCategoryhi(),
                                    azkarDTOsList1.get(j).getCategoryur());
                            athkarActivity.dbUtil.AddZekr(azkarSqlliteDTOs);
                        }
                    }
                }
            }
        } catch (JSONException e) {
            // A malformed resource is only logged, and the completion task below is still posted.
            e.printStackTrace();
        }
        handler.post(new AzkarLoadedTask(athkarActivity));
    }
}
