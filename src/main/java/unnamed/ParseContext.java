package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.threeten.bp.Period;
import org.threeten.bp.ZoneId;
import org.threeten.bp.chrono.Chronology;
import org.threeten.bp.chrono.IsoChronology;
import org.threeten.bp.format.DateTimeFormatter;
import org.threeten.bp.format.DecimalStyle;
import org.threeten.bp.jdk8.DefaultInterfaceTemporalAccessor;
import org.threeten.bp.jdk8.Jdk8Methods;
import org.threeten.bp.temporal.TemporalField;
import org.threeten.bp.temporal.TemporalQueries;
import org.threeten.bp.temporal.TemporalQuery;
import org.threeten.bp.temporal.UnsupportedTemporalTypeException;

/**
 * Context object used during date/time parsing.
 * <p>
 * It holds the formatter settings and a stack of {@code Parsed} objects
 * that store the parsed field values.
 */
public final class ParseContext {

    public boolean caseSensitive = true;
    public boolean strict = true;

    public final ArrayList<Parsed> parsedStack = new ArrayList<Parsed>();
    public Locale locale;
    public DecimalStyle decimalStyle;
    public Chronology chronology;
    public ZoneId zone;

    //-----------------------------------------------------------------------

    public ParseContext(DateTimeFormatter inputBuilder) {
        locale = inputBuilder.getLocale();
        decimalStyle = inputBuilder.getDecimalStyle();
        chronology = inputBuilder.getChronology();
        zone = inputBuilder.getZone();
        // The stack always starts with one entry, so currentParsed() has a top from the first
        // call.
        parsedStack.add(new ParseContext.Parsed());
    }

    /**
     * Creates a new instance of {@code ParseContext}, inheriting the settings of the specified context.
     *
     * @param other the context to copy from, not null
     */
    public ParseContext(ParseContext other) {
        locale = other.locale;
        decimalStyle = other.decimalStyle;
        chronology = other.chronology;
        zone = other.zone;
        caseSensitive = other.caseSensitive;
        strict = other.strict;
        // Only the settings are inherited. The new context starts with an empty Parsed and none of
        // the other context's values.
        parsedStack.add(new ParseContext.Parsed());
    }

    //-----------------------------------------------------------------------

    /**
     * Gets the effective chronology during parsing.
     * <p>
     * Any chronology from the date-time being parsed takes priority over the chronology of this context.
     * If neither are set, ISO will be returned.
     *
     * @return the active chronology, not null
     */
    public Chronology getEffectiveChronology() {
        Chronology chrono = currentParsed().chronology;
        if (chrono == null) {
            chrono = chronology;
            if (chrono == null) {
                chrono = IsoChronology.INSTANCE;
            }
        }
        return chrono;
    }

    /**
     * Case-insensitive matching compares both the upper- and lower-case forms, because some
     * characters match in only one of the two mappings.
     */
    public boolean charsMatch(char ch1, char ch2) {
        if (caseSensitive) {
            return ch1 == ch2;
        }
        return ch1 == ch2
                || Character.toUpperCase(ch1) == Character.toUpperCase(ch2)
                || Character.toLowerCase(ch1) == Character.toLowerCase(ch2);
    }

    public boolean regionMatches(CharSequence cs, int offset, CharSequence other, int otherOffset, int length) {
        // A region running past either sequence's end gives false instead of throwing. Only these
        // upper bounds are checked.
        if (offset + length > cs.length() || otherOffset + length > other.length()) {
            return false;
        }
        if (caseSensitive) {
            for (int i = 0; i < length; i++) {
                char ch1 = cs.charAt(offset + i);
                char ch2 = other.charAt(otherOffset + i);
                if (ch1 != ch2) {
                    return false;
                }
            }
        } else {
            for (int i = 0; i < length; i++) {
                char ch1 = cs.charAt(offset + i);
                char ch2 = other.charAt(otherOffset + i);
                if (ch1 != ch2
                        && Character.toUpperCase(ch1) != Character.toUpperCase(ch2)
                        && Character.toLowerCase(ch1) != Character.toLowerCase(ch2)) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Removes an entry from the stack of parsed values: the one below the top
     * if {@code successful}, otherwise the top one.
     */
    public void endOptional(boolean successful) {
        // On success the entry below the top is dropped, so the optional section's values become
        // current. On failure its values are discarded. Both cases need at least two entries.
        if (successful) {
            parsedStack.remove(parsedStack.size() - 2);
        } else {
            parsedStack.remove(parsedStack.size() - 1);
        }
    }

    //-----------------------------------------------------------------------
    /**
     * Gets the currently active {@code Parsed} object,
     * which will be the top of the {@link #parsedStack}.
     *
     * @return the currently active {@code Parsed} object
     */
    public final Parsed currentParsed() {
        return (Parsed) StringUtils.getListItemOffset((ArrayList) parsedStack, -1);
    }

    /**
     * Stores the parsed zone in the currently active {@code Parsed} object.
     *
     * @param zone the zone, not null
     */
    public void setParsedZone(ZoneId zone) {
        Jdk8Methods.requireNonNull(zone, "zone");
        currentParsed().zone = zone;
    }

    /**
     * The new value is stored even on conflict. A different earlier value for the field returns
     * ~inputIndex, for example ~5 = -6, and otherwise behavior is returned. The Long is unboxed,
     * so values are compared numerically.
     */
    public int storeField(TemporalField field, long value, int inputIndex, int behavior) {
        Jdk8Methods.requireNonNull(field, "field");
        Long old = currentParsed().fieldValues.put(field, value);
        return (old != null && old != value ? ~inputIndex : behavior);
    }

    /**
     * Query if the value of the specified field is available within the current
     * {@code Parsed} context.
     *
     * @param field  the field to query
     * @return {@code null} if the value of {@code field} is not available,
     *         otherwise the value of {@code field}.
     */
    public Long getParsedField(TemporalField field) {
        return currentParsed().fieldValues.get(field);
    }

    //-----------------------------------------------------------------------
    /**
     * Returns a {@code String} version of the context for debugging.
     *
     * @return a string representation of the context, not null
     */
    @Override
    public String toString() {
        return currentParsed().toString();
    }

    //-------------------------------------------------------------------------
    /**
     * A store of parsed data.
     * <p>
     * This class is used during parsing to collect the data and can be converted
     * into a {@code ResolvedFields} object with {@link #resolve()}.
     */
    public final class Parsed extends DefaultInterfaceTemporalAccessor {

        public Chronology chronology = null;
        public ZoneId zone = null;

        /**
         * A map of parsed fields.
         */
        public final Map<TemporalField, Long> fieldValues = new HashMap<TemporalField, Long>();

        /**
         * Whether a leap-second is parsed.
         */
        public boolean leapSecond;
        /**
         * The excess days that were parsed.
         */
        public Period excessDays = Period.ZERO;
        /**
         * A list of deferred fields.
         */
        public List<Object[]> deferredFields;

        //-----------------------------------------------------------------------
        @Override
        public boolean isSupported(TemporalField field) {
            // Only fields actually parsed into this entry are reported as supported.
            return fieldValues.containsKey(field);
        }

        @Override
        public long getLong(TemporalField field) {
            if (!fieldValues.containsKey(field)) {
                throw new UnsupportedTemporalTypeException(StringUtils.concatTemporalField("Unsupported field: ", field));
            }
            return fieldValues.get(field).longValue();
        }

        @SuppressWarnings("unchecked")
        @Override
        public <R> R query(TemporalQuery<R> query) {
            // Chronology and zone are answered from this entry alone and may be null. Both zone
            // queries return the same zone.
            if (query == TemporalQueries.chronology()) {
                return (R) chronology;
            } else if (query == TemporalQueries.zoneId() || query == TemporalQueries.zone()) {
                return (R) zone;
            }
            return super.query(query);
        }

        //-----------------------------------------------------------------------
        @Override
        public String toString() {
            return fieldValues.toString() + "," + chronology + "," + zone;
        }

        public ResolvedFields resolve() {
            ResolvedFields gc = new ResolvedFields();
            // The values are copied into the resolved object's own map, so later puts here do not
            // reach it.
            gc.fieldValues.putAll(fieldValues);
            // The chronology is taken from the context's top entry, then from the context, then
            // ISO.
            gc.chrono = getEffectiveChronology();
            // A zone parsed here takes priority over the context's zone.
            if (zone != null) {
                gc.zone = zone;
            } else {
                gc.zone = ParseContext.this.zone;
            }
            gc.leapSecond = leapSecond;
            gc.excessDays = excessDays;
            return gc;
        }

        @Override
        public int get(TemporalField field) {
            if (!fieldValues.containsKey(field)) {
                throw new UnsupportedTemporalTypeException(StringUtils.concatTemporalField("Unsupported field: ", field));
            }
            // safeToInt throws ArithmeticException when the stored long is outside int range.
            return Jdk8Methods.safeToInt(fieldValues.get(field).longValue());
        }
    }
}
