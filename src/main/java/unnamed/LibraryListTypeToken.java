/*
 * Gson type token that keeps the full generic type List<LibraryDTOs>, so deserialised library
 * lists keep their element type.
 */
package unnamed;

import android.os.AsyncTask;

import com.lorvirio.android.muminun.DTO.LibraryDTOs;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class LibraryListTypeToken extends TypeToken<List<LibraryDTOs>> {
    public LibraryListTypeToken(AsyncTask<?, ?, ?> task) {

    }
}
