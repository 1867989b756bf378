/*
 * Background job that reads the bundled azkar JSON resource into the service's groups list, counts
 * every entry, and rebuilds the service's database table from that list when the stored row count
 * differs. The parse and the database writes run on whatever thread executes run(), while
 * completion is reported by posting AzkarLoadCompleteTask to the main looper. That completion task
 * is posted even when JSON parsing fails, because the catch block only prints the stack trace and
 * falls through.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.lorvirio.android.muminun.Alarms.SyncDataService;
import com.lorvirio.android.muminun.DTO.AzkarDTOs;
import com.lorvirio.android.muminun.DTO.AzkarSqlliteDTOs;
import com.lorvirio.android.muminun.R;
import com.lorvirio.android.muminun.Utility.DBUtili;
import com.lorvirio.android.muminun.Utility.LoadingRequest;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public final class AzkarLoadTask implements Runnable {
    public final SyncDataService service;

    public AzkarLoadTask(SyncDataService service) {
        this.service = service;
    }

    @Override
    public void run() {
        // Bound to the main looper, so the completion task posted at the end runs on the UI
        // thread.
        Handler handler = new Handler(Looper.getMainLooper());
        try {
            int countAllZekr = 0;
            String readTextFile = LoadingRequest.readTextFile(service.getResources().openRawResource(R.raw.azkar));
            JSONArray jSONArray = new JSONArray(readTextFile);
            // The token supplies the full generic type Gson needs to build the nested group lists
            // that are read as lists of AzkarDTOs below.
            Type type = new AzkarListTypeToken(service).getType();
            service.azkarGroups = (List) new Gson().fromJson(jSONArray.toString(), type);
            int i = 0;
            while (true) {
                if (i >= service.azkarGroups.size()) {
                    break;
                }
                // Sums entries across all groups, e.g. groups of 3, 5 and 2 give 10, which is then
                // compared with the stored row count.
                countAllZekr += ((List) service.azkarGroups.get(i)).size();
                i++;
            }
            // Rebuild the table when it is empty or its size no longer matches the bundled data
            if (service.dbUtili.getCountAllItem() <= 0 || service.dbUtili.getCountAllItem() != countAllZekr) {
                service.dbUtili.DeleteAllAzkar();
                // Re-checked after the delete so rows are inserted only when the table really is
                // empty.
                if (service.dbUtili.getCountAllItem() <= 0) {
                    for (int i2 = 0; i2 < service.azkarGroups.size(); i2++) {
                        for (int i3 = 0; i3 < ((List) service.azkarGroups.get(i2)).size(); i3++) {
                            AzkarDTOs azkarDTOs = (AzkarDTOs) ((List) service.azkarGroups.get(i2)).get(i3);
                            DBUtili dBUtili = service.dbUtili;
                            // Group index i2 + 1 becomes a 1-based category number, and a blank
                            // count is stored as "0".
                            AzkarSqlliteDTOs  azkarSqlliteDTOs = new AzkarSqlliteDTOs(0, i2 + 1, 0, azkarDTOs.getLink(), azkarDTOs.getCount().trim().length() > 0 ? azkarDTOs.getCount() : "0", azkarDTOs.getZekres(), azkarDTOs.getZekrtr(), azkarDTOs.getZekrde(), azkarDTOs.getZekrid(), azkarDTOs.getZekrfr(), azkarDTOs.getZekren(), azkarDTOs.getZekrar(), azkarDTOs.getZekrzh(), azkarDTOs.getZekrid(), azkarDTOs.getZekrbn(), azkarDTOs.getZekrhi(), azkarDTOs.getZekrur(), azkarDTOs.getDescriptiones(), azkarDTOs.getDescriptiontr(), azkarDTOs.getDescriptionde(), azkarDTOs.getDescriptionid(), azkarDTOs.getDescriptionfr(), azkarDTOs.getDescriptionen(), azkarDTOs.getDescriptionar(), azkarDTOs.getDescriptionzh(), azkarDTOs.getDescriptionid(), azkarDTOs.getDescriptionbn(), azkarDTOs.getDescriptionhi(), azkarDTOs.getDescriptionur(), azkarDTOs.getCategoryes(), azkarDTOs.getCategorytr(), azkarDTOs.getCategoryde(), azkarDTOs.getCategoryid(), azkarDTOs.getCategoryfr(), azkarDTOs.getCategoryen(), azkarDTOs.getCategoryar(), azkarDTOs.getCategoryzh(), azkarDTOs.getCategoryid(), azkarDTOs.getCategorybn(), azkarDTOs.getCategoryhi(), azkarDTOs.getCategoryur());
                            dBUtili.AddZekr(azkarSqlliteDTOs);
                        }
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        handler.post(new AzkarLoadCompleteTask(service));
    }
}
