package com.evtetec.datg.groot.telemetry

import com.evtetec.datg.groot.Event
import com.evtetec.datg.groot.Groot
import com.evtetec.datg.groot.LogLevel
import com.evtetec.datg.groot.telemetry.api.TelemetryRequest
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit

/**
 * Telemetry tracking.
 */
object Telemetry {

    private const val TAG = "Telemetry"
    private const val DEFAULT_TIMEOUT_SECONDS = 10L

    private val eventConsumer = PublishSubject.create<TelemetryEvent>()
    private val timeoutObserver = BehaviorSubject.createDefault(DEFAULT_TIMEOUT_SECONDS)
    private val idleObserver = BehaviorSubject.createDefault(true)
    /**
     * Has no initial value, so the combineLatest in sendEvents() emits nothing until load() sets
     * this flag.
     */
    private val itemsAvailableObserver = BehaviorSubject.create<Boolean>()
    private var compositeDisposable: CompositeDisposable? = null
    private var exceptionHandler: TelemetryExceptionHandler? = null

    var storage: TelemetryInternalStorage? = null
        private set
    var config: TelemetryConfiguration? = null
        private set

    var timeout: Long
        get() = timeoutObserver.value ?: 0
        private set(value) = timeoutObserver.onNext(value)

    var idle: Boolean
        get() = idleObserver.value ?: false
        internal set(value) = idleObserver.onNext(value)

    var itemsAvailable: Boolean
        get() = itemsAvailableObserver.value ?: false
        internal set(value) = itemsAvailableObserver.onNext(value)

    /**
     * Loads the configuration from the provided [TelemetryConfiguration] for the events queue and
     * network communication.
     *
     * @param [configuration] the configuration to set up the queue.
     */
    fun load(configuration: TelemetryConfiguration) {
        Groot.debug(TAG, "Loading Telemetry Configuration $configuration")

        config = configuration
        storage = TelemetryInternalStorage(configuration.context, configuration.messageLimit)
        // Files left over from an earlier run count as pending, so they are sent once the pipeline
        // starts.
        itemsAvailable = storage?.hasPendingFiles() ?: false
        // Must be set before initialize(): sendEvents() reads timeout once, when the pipeline is
        // built.
        timeout = configuration.messageTimeout ?: DEFAULT_TIMEOUT_SECONDS
        initialize()
        setupExceptionHandler()
    }

    /**
     * Adds events to the telemetry events queue for storage and network communication.
     *
     * @param [event] the event to enqueue for storage and than network communication.
     * @throws [IllegalArgumentException] if not a TelemetryEvent is provided.
     */
    @Throws(IllegalArgumentException::class)
    fun enqueue(event: Event) {
        if (event is TelemetryEvent) {
            eventConsumer.onNext(event)
        } else {
            throw IllegalArgumentException("Telemetry can only process TelemetryEvents.")
        }
    }

    /**
     * Log message to telemetry queue.
     *
     * @param message [String] raw message to be sent
     * @param logLevel [LogLevel] the level of the message
     */
    fun log(message: String, logLevel: LogLevel) {
        enqueue(LogEvent(message, logLevel).createEvent())
    }

    /**
     * Shuts down active jobs and resets the telemetry state.
     */
    fun destroy() {
        timeout = DEFAULT_TIMEOUT_SECONDS
        compositeDisposable?.clear()
        idle = true
        storage = null
        config = null

        exceptionHandler?.let { Thread.setDefaultUncaughtExceptionHandler(it.originalHandler) }
    }

    /**
     * Initializes the telemetry queue.
     */
    private fun initialize() {
        // Drops subscriptions from any earlier load() so events are not stored or sent twice.
        compositeDisposable?.clear()
        compositeDisposable = CompositeDisposable().apply {
            add(eventConsumer
                    .subscribeOn(Schedulers.io())
                    .subscribe({ event ->
                        storage?.let {
                            synchronized(Telemetry) {
                                it.add(event)
                                // Setting true again while already true does not start a second
                                // dispatch, because distinctUntilChanged suppresses the repeat.
                                itemsAvailable = true
                            }
                        }
                    }, { e -> Groot.error(TAG, "Error locally persisting Telemetry events: ${e.message}") }))

            add(sendEvents()
                    .map { it.map(TelemetryFileData::fullPath) }
                    .subscribeOn(Schedulers.io())
                    .subscribe { removeFiles(it) })
        }
    }

    private fun setupExceptionHandler() {
        Groot.debug(TAG, "Setting up telemetry exception handler")
        // Keeps the current default handler so crashes still reach it after being recorded.
        val previous = exceptionHandler
        val current = Thread.getDefaultUncaughtExceptionHandler()
        exceptionHandler = TelemetryExceptionHandler(
                if (previous != null && previous === current) previous.originalHandler else current)
        Thread.setDefaultUncaughtExceptionHandler(exceptionHandler)
    }

    /**
     * Sends collected events once items are available and the idle flag is set, after the
     * timeout has elapsed.
     */
    private fun sendEvents(): Observable<List<TelemetryFileData>> {
        return Observable
                .combineLatest(itemsAvailableObserver, idleObserver, BiFunction { a: Boolean, b: Boolean -> a && b })
                .distinctUntilChanged()
                .filter { it }
                .delay(timeout, TimeUnit.SECONDS)
                .map { idle = false; it }
                .flatMapSingle {
                    // A failure becomes an empty list so the stream stays alive. removeFiles()
                    // then deletes nothing and re-arms idle, which can retry after the delay.
                    dispatchPendingEvents().onErrorReturn { e ->
                        Groot.error(TAG, "Error fetching pending Telemetry events: $e")
                        emptyList()
                    }
                }
    }

    /**
     * Gets pending events from local storage and sends them to Telemetry.
     */
    internal fun dispatchPendingEvents(): Single<List<TelemetryFileData>> =
            Single.defer {
                // Copied to locals so the null check and the use see the same values even if
                // destroy() clears the fields meanwhile.
                val config = this.config
                val storage = this.storage

                if (config != null && storage != null) {
                    val pendingEvents = storage.retrievePendingEvents()
                    // Returns the same list only after a successful send, so only delivered files
                    // are removed.
                    writeToTelemetry(pendingEvents, config.url).toSingle<List<TelemetryFileData>> { pendingEvents }
                } else {
                    Single.error<List<TelemetryFileData>>(
                            IllegalStateException("Config or storage was null."))
                }
            }

    /**
     * Sends telemetry events to the Telemetry service.
     *
     * @param [data] list of [TelemetryFileData] to be sent to Telemetry.
     */
    internal fun writeToTelemetry(data: List<TelemetryFileData>, url: String): Completable = Completable.defer {
        // With no events, completes without a request, and the empty list removes nothing.
        if (data.isEmpty()) {
            Groot.info(TAG, "No Telemetry events to write.")
            Completable.complete()
        } else {
            TelemetryRequest.sendEvents(data, url).toCompletable()
        }
    }

    /**
     * Remove files from storage when successfully sent to Telemetry.
     *
     * @param [paths] list of file paths to be removed.
     */
    internal fun removeFiles(paths: List<String>) {
        storage?.let {
            try {
                it.remove(paths)
                // Recomputed rather than set to false, because events may have been stored while
                // sending.
                synchronized(Telemetry) { itemsAvailable = it.hasPendingFiles() }
                Groot.debug(TAG, "Telemetry local files removed. Dispatching completed.")
            } catch (e: Throwable) {
                Groot.error(TAG, "Error removing Telemetry files: ${e.message}")
            } finally {
                // Always restores idle, even if removal throws. Otherwise no further dispatch
                // would ever trigger.
                idle = true
            }
        }
    }
}
