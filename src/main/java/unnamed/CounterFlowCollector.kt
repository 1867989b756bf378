/*
 * Flow collector that counts emissions by incrementing the shared counter, ignoring values.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

import kotlin.jvm.internal.Ref

class CounterFlowCollector<T>(val counter: Ref.IntRef) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        counter.element++
    }
}
