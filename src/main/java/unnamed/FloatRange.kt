/*
 * Closed Float interval start..endInclusive, with bounds and tested values widened to Double
 * before comparing. A range is empty whenever start <= endInclusive is false, NaN bounds included;
 * all empty ranges compare equal and hash to -1.
 */
package unnamed

import kotlin.ranges.ClosedFloatingPointRange

class FloatRange(
    override val start: Float,
    override val endInclusive: Float
) : ClosedFloatingPointRange<Float> {
    override fun contains(value: Float): Boolean =
        start.toDouble() <= value.toDouble() && value <= endInclusive.toDouble()

    override fun equals(other: Any?): Boolean =
        other is FloatRange && (isEmpty() && other.isEmpty() ||
                start == other.start && endInclusive == other.endInclusive)

    override fun hashCode(): Int =
        if (isEmpty()) -1 else 31 * start.hashCode() + endInclusive.hashCode()

    override fun isEmpty(): Boolean = !(start.toDouble() <= endInclusive.toDouble())

    override fun lessThanOrEquals(a: Float, b: Float): Boolean = a.toDouble() <= b.toDouble()

    override fun toString(): String = "$start..$endInclusive"
}
