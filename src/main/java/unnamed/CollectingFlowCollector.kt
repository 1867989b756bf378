/*
 * Flow collector that adds each emitted value to the given destination collection.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class CollectingFlowCollector<T>(val destination: MutableCollection<T>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        destination.add(value)
    }
}
