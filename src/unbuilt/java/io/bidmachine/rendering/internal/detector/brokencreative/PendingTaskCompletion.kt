/*
 * Runs as each job ends: keeps a non-null result, removes the job, and once none remain and the
 * detector is not cancelled, passes all results to onResult. With two jobs, only the second call
 * reports.
 */
package io.bidmachine.rendering.internal.detector.brokencreative

import io.bidmachine.rendering.model.DetectionResult

internal class PendingTaskCompletion(private val detector: BrokenCreativeDetector): Function2<DetectorJob, DetectionResult?, Unit> {

    override fun invoke(task: DetectorJob, taskResult: DetectionResult?) {
        val results = detector.completedResults
        taskResult?.let { results.add(it) }
        val pendingTasks = detector.pendingTasks
        pendingTasks.remove(task)
        if (pendingTasks.isEmpty() && !detector.isCancelled.get()) {
            detector.onResult.invoke(results)
        }
    }
}
