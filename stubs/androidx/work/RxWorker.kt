// Stand-in for androidx.work's RxJava 2 worker (work-rxjava2), which Maven Central does not serve:
// only the members that the project calls. The work is the Single that createWork gives, subscribed
// on the worker's background executor; its result completes the worker's future, and stopping the
// worker disposes the subscription.
package androidx.work

import android.annotation.SuppressLint
import android.content.Context
import androidx.work.impl.utils.futures.SettableFuture
import com.google.common.util.concurrent.ListenableFuture
import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

abstract class RxWorker(
    appContext: Context,
    workerParams: WorkerParameters
) : ListenableWorker(appContext, workerParams) {

    @Volatile
    private var disposable: Disposable? = null

    /** The work to do; it runs when the worker starts, on the worker's background executor. */
    abstract fun createWork(): Single<Result>

    @SuppressLint("RestrictedApi")
    final override fun startWork(): ListenableFuture<Result> {
        val future = SettableFuture.create<Result>()
        createWork()
            .subscribeOn(Schedulers.from(backgroundExecutor))
            .observeOn(Schedulers.from(taskExecutor.serialTaskExecutor))
            .subscribe(object : SingleObserver<Result> {
                override fun onSubscribe(d: Disposable) {
                    disposable = d
                }

                override fun onSuccess(result: Result) {
                    future.set(result)
                }

                override fun onError(e: Throwable) {
                    future.setException(e)
                }
            })
        return future
    }

    override fun onStopped() {
        super.onStopped()
        disposable?.dispose()
        disposable = null
    }
}
