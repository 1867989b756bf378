/*
 * Orders Crashlytics custom attributes by the natural order of their keys, through one shared
 * instance. A null key, or an argument that is not an attribute, makes compare throw.
 */
package unnamed;

import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;

import java.util.Comparator;

public final class CustomAttributeKeyComparator implements Comparator {
    public static final CustomAttributeKeyComparator INSTANCE = new CustomAttributeKeyComparator();

    @Override
    public final int compare(Object obj, Object obj2) {
        CrashlyticsReport.CustomAttribute customAttribute = (CrashlyticsReport.CustomAttribute) obj;
        CrashlyticsReport.CustomAttribute customAttribute2 = (CrashlyticsReport.CustomAttribute) obj2;
        return customAttribute.getKey().compareTo(customAttribute2.getKey());
    }
}
