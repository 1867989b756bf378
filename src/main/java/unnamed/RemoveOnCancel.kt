/*
 * Cancellation handler that unlinks the given node from its lock-free list when invoked, whatever
 * the cause, null included.
 */
package unnamed

import kotlinx.coroutines.BeforeResumeCancelHandler
import kotlinx.coroutines.internal.LockFreeLinkedListNode

class RemoveOnCancel(val node: LockFreeLinkedListNode) : BeforeResumeCancelHandler() {
    override fun invoke(cause: Throwable?) { node.remove() }
    override fun toString(): String = StringUtils.newBuilderFrom("RemoveOnCancel[").append(node).append(']').toString()
}
