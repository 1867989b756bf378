package unnamed;

import com.lorvirio.android.muminun.DTO.LibraryDTOs;
import com.lorvirio.android.muminun.Dialog.DialogAudioList;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Subclassing keeps List<LibraryDTOs> as the generic type visible to Gson at runtime.
 */
public class LibraryListTypeToken extends TypeToken<List<LibraryDTOs>> {
    public LibraryListTypeToken(DialogAudioList.LibraryTask.Callback callback) {

    }
}
