/*
 * Presents a date and a second temporal accessor as one accessor, with a chronology and a zone
 * attached. When the date is not null, it answers date-based fields; every other field, and every
 * field when the date is null, goes to the accessor. Queries for chronology and zone return the
 * stored values, and a precision query goes to the accessor. Any other query runs against this
 * combined object, so it sees the merged fields.
 */
package unnamed;

import org.threeten.bp.ZoneId;
import org.threeten.bp.chrono.ChronoLocalDate;
import org.threeten.bp.chrono.Chronology;
import org.threeten.bp.jdk8.DefaultInterfaceTemporalAccessor;
import org.threeten.bp.temporal.TemporalAccessor;
import org.threeten.bp.temporal.TemporalField;
import org.threeten.bp.temporal.TemporalQueries;
import org.threeten.bp.temporal.TemporalQuery;
import org.threeten.bp.temporal.ValueRange;

public class CombinedTemporalAccessor extends DefaultInterfaceTemporalAccessor {
    public final ChronoLocalDate date;
    public final TemporalAccessor accessor;
    public final Chronology chronology;
    public final ZoneId zone;

    public CombinedTemporalAccessor(ChronoLocalDate date, TemporalAccessor accessor, Chronology chronology, ZoneId zone) {
        super();
        this.date = date;
        this.accessor = accessor;
        this.chronology = chronology;
        this.zone = zone;
    }

    @Override
    public long getLong(TemporalField field) {
        // For example, DAY_OF_MONTH comes from date and HOUR_OF_DAY from accessor, provided date
        // is not null.
        return this.date != null && field.isDateBased() ? this.date.getLong(field) : this.accessor.getLong(field);
    }

    @Override
    public boolean isSupported(TemporalField field) {
        return this.date != null && field.isDateBased() ? this.date.isSupported(field) : this.accessor.isSupported(field);
    }

    @Override
    public <R> R query(TemporalQuery<R> query) {
        if (query == TemporalQueries.chronology()) {
            return (R) this.chronology;
        } else if (query == TemporalQueries.zoneId()) {
            return (R) this.zone;
        } else {
            return query == TemporalQueries.precision() ? this.accessor.query(query) : query.queryFrom(this);
        }
    }

    @Override
    public ValueRange range(TemporalField field) {
        return this.date != null && field.isDateBased() ? this.date.range(field) : this.accessor.range(field);
    }
}
