/*
 * Subclassing TypeToken keeps the generic type List<List<AzkarDTOs>> at runtime, so Gson can
 * rebuild the nested lists.
 */
package unnamed;

import com.lorvirio.android.muminun.Alarms.SyncDataService;
import com.lorvirio.android.muminun.DTO.AzkarDTOs;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class AzkarListTypeToken extends TypeToken<List<List<AzkarDTOs>>> {
  public  AzkarListTypeToken(SyncDataService syncDataService) {}
}
