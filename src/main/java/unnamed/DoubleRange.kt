/*
 * Closed Double interval start..endInclusive for Kotlin's range API. A range is empty whenever
 * start <= endInclusive is false, including when either bound is NaN; all empty ranges compare
 * equal and hash to -1, so equals and hashCode stay consistent.
 */
package unnamed

import kotlin.ranges.ClosedFloatingPointRange

class DoubleRange(
    override val start: Double,
    override val endInclusive: Double
) : ClosedFloatingPointRange<Double> {
    override fun contains(value: Double): Boolean =
        start.toDouble() <= value && value <= endInclusive.toDouble()

    override fun equals(other: Any?): Boolean =
        other is DoubleRange && (isEmpty() && other.isEmpty() ||
                start == other.start && endInclusive == other.endInclusive)

    override fun hashCode(): Int =
        if (isEmpty()) (-1) else 31 * start.hashCode() + endInclusive.hashCode()

    override fun isEmpty(): Boolean = !(start.toDouble() <= endInclusive.toDouble())

    override fun lessThanOrEquals(a: Double, b: Double): Boolean = a.toDouble() <= b.toDouble()

    override fun toString(): String = "$start..$endInclusive"
}
