/*
 * Runs push message processing as a WorkManager job. The worker rebuilds a Firebase RemoteMessage
 * from its input data, wraps it in PushMessage and gives it to the injected handlers through
 * MessageHandlerUtil. A wrapper around the injected delegate records each completion or error
 * callback into the worker's Result before forwarding it. The nested Factory gives the same
 * injected handlers and delegate to each worker it creates.
 */
package com.atlassian.android.jira.core.peripheral.push

import android.content.Context
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.atlassian.android.jira.core.peripheral.push.common.MessageHandler
import com.atlassian.android.jira.core.peripheral.push.common.MessageHandlerUtil
import com.atlassian.android.jira.core.peripheral.push.common.PushMessage
import com.atlassian.android.jira.core.workmanager.SingleWorkerFactory
import com.google.firebase.messaging.RemoteMessage
import javax.inject.Inject

private const val UNKNOWN_SENDER = "Unknown"

internal class PushWorker(
    private val handlers: List<MessageHandler<PushMessage>>,
    private val handlerDelegate: MessageHandlerUtil.MessageHandlerDelegate<PushMessage>,
    context: Context,
    private val params: WorkerParameters
) : Worker(context, params) {

    internal class Factory @Inject constructor(
        private val handlers: List<MessageHandler<PushMessage>>,
        private val handlerDelegate: MessageHandlerUtil.MessageHandlerDelegate<PushMessage>
    ) : SingleWorkerFactory {
        override fun create(context: Context, params: WorkerParameters): ListenableWorker {
            return PushWorker(
                handlers,
                handlerDelegate,
                context,
                params
            )
        }
    }

    override fun doWork(): Result {

        val data = params.inputData
        val messageBuilder = RemoteMessage.Builder(UNKNOWN_SENDER)
        // Every input value is turned into a string with toString(), because RemoteMessage data
        // holds only strings. The sender is the fixed constant and is not read from the input.
        data.keyValueMap.forEach {
            messageBuilder.addData(it.key, it.value.toString())
        }

        val message = messageBuilder.build()

        // Stays success unless a callback changes it. Only callbacks made before
        // handleMessageBlocking returns can affect the value doWork returns.
        var result: Result = Result.success()

        // The object forwards every delegate method to handlerDelegate through `by`. The three
        // overrides below also write result before they forward.
        MessageHandlerUtil.handleMessageBlocking(handlers, PushMessage(message), object : MessageHandlerUtil.MessageHandlerDelegate<PushMessage> by handlerDelegate {

            // Resets result to success even if an error callback came earlier. So for the order
            // handler error, then completion, the job reports success.
            override fun onOnProcessingComplete(message: PushMessage, handled: Boolean) {
                result = Result.success()
                handlerDelegate.onOnProcessingComplete(message, handled)
            }

            // Failure output carries the throwable's message under the key "error". The returned
            // Boolean comes unchanged from the injected delegate.
            override fun onHandlerError(handler: MessageHandler<PushMessage>, message: PushMessage, error: Throwable): Boolean {
                result = Result.failure(Data.Builder().putString("error", error.message).build())
                return handlerDelegate.onHandlerError(handler, message, error)
            }

            override fun onProcessingError(message: PushMessage, error: Throwable) {
                result = Result.failure(Data.Builder().putString("error", error.message).build())
                handlerDelegate.onProcessingError(message, error)
            }
        })
        return result
    }
}
