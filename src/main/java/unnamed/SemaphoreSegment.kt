/*
 * Segment of the coroutine segment list holding an atomic array of slots; the array length and
 * maxSlots both read SemaphoreKt.f, so they always agree. toString prints the id and hashCode.
 */
package unnamed

import java.util.concurrent.atomic.AtomicReferenceArray

import kotlinx.coroutines.internal.Segment
import kotlinx.coroutines.sync.SemaphoreKt

class SemaphoreSegment(id: Long, prev: SemaphoreSegment?, pointers: Int) : 
                Segment<SemaphoreSegment>(id, prev, pointers) {
    @JvmField
    var slots = AtomicReferenceArray<Any?>(SemaphoreKt.f)
    override val maxSlots: Int get() = SemaphoreKt.f

    override fun toString(): String = StringUtils.newBuilderFrom("SemaphoreSegment[id=")
        .append(id).append(", hashCode=").append(hashCode()).append(']').toString()
}
