package unnamed

/**
 * Emits [initialValue], then folds each element of [source] into the accumulator
 * with [operation] and emits every intermediate result.
 */
suspend fun FlowCollector2.emitRunningFold(
    initialValue: Any?,
    source: IterableSource,
    operation: (Any?, Any?) -> Any?
) {
    var accumulator: Any? = initialValue
    // Emitting before the loop means an empty source still yields exactly one value, the initial
    // one.
    emit(accumulator)

    val iterator = source.iterator()
    while (iterator.hasNext()) {
        val element = iterator.next()
        accumulator = operation.invoke(accumulator, element)
        emit(accumulator)
    }
}
