/*
 * A plain mutable holder with public fields and no logic; only fieldValues is created up front, so
 * chrono, zone and excessDays stay null and leapSecond false until assigned.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

import org.threeten.bp.Period;
import org.threeten.bp.ZoneId;
import org.threeten.bp.chrono.Chronology;
import org.threeten.bp.temporal.TemporalField;

/**
 * The values that ParseContext.Parsed.resolve() copies out of a parse.
 */
public final class ResolvedFields {
    public final Map<TemporalField, Long> fieldValues = new HashMap<TemporalField, Long>();
    public Chronology chrono;
    public ZoneId zone;
    public boolean leapSecond;
    public Period excessDays;
}
