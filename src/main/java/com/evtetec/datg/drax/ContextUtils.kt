package com.evtetec.datg.drax

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import io.reactivex.Observable
import io.reactivex.disposables.Disposables

/**
 * Registers a [BroadcastReceiver] for the given [intentFilter] and returns an [Observable] for
 * all matched [Intent]s.
 * The [BroadcastReceiver] will be unregistered when the Observable is disposed.
 */
fun Context.createBroadcastReceiver(intentFilter: IntentFilter): Observable<Intent> {
    return Observable.create<Intent> { subscriber ->
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                subscriber.onNext(intent)
            }
        }
        // Each subscription registers its own receiver, so one Observable can back several
        // receivers.
        registerReceiver(receiver, intentFilter)
        // Only disposal ends the stream, because it never completes on its own; disposing also
        // unregisters the receiver.
        subscriber.setDisposable(Disposables.fromAction({ unregisterReceiver(receiver) }))
    }
}
