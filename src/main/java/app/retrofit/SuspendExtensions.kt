/*
 * Throws the exception only after a real suspension, resuming the caller with it from a task on
 * Dispatchers.Default.
 */
package app.retrofit

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.Dispatchers

// Always suspends first and resumes with the exception from a dispatched task
suspend fun suspendAndThrow(exception: Exception): Unit = suspendCoroutineUninterceptedOrReturn { continuation ->
    val dispatcher = Dispatchers.Default
    dispatcher.dispatch(continuation.context, Runnable {
        // intercepted() routes the resume back through the caller's own dispatcher rather than the
        // Default thread.
        continuation.intercepted().resumeWithException(exception)
    })
    COROUTINE_SUSPENDED
}
