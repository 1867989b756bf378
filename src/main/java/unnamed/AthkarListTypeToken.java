/*
 * Subclassing TypeToken records the full generic type List<List<AzkarDTOs>>, which Gson needs to
 * read nested lists.
 */
package unnamed;

import com.lorvirio.android.muminun.Common.AthkarActivity;
import com.lorvirio.android.muminun.DTO.AzkarDTOs;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class AthkarListTypeToken extends TypeToken<List<List<AzkarDTOs>>> {
  public AthkarListTypeToken(AthkarActivity athkarActivity) {}
}
