/*
 * getType() on an instance yields List<ExamResultDTOs> for Gson. The adapter argument is accepted
 * but never stored or read.
 */
package unnamed;

import com.lorvirio.android.muminun.Common.ExamActivity;
import com.lorvirio.android.muminun.DTO.ExamResultDTOs;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Subclassing keeps List<ExamResultDTOs> as the generic type visible to Gson at runtime.
 */
public class ExamResultListType extends TypeToken<List<ExamResultDTOs>> {
    public ExamResultListType(ExamActivity.ExamAdapter adapter) {

    }
}
