/*
 * Shows an error message with a retry button and reports each tap on that button as a RetryEvent
 * through a reactive stream. Title and body come from optional XML attributes; when either is
 * absent, the inflated layout's own text stays.
 */
package com.evtetec.widget.error

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.evtetec.prism.R
import com.evtetec.prism.databinding.PrismErrorViewBinding
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class ErrorView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    object RetryEvent

    private val retryEvents = PublishSubject.create<RetryEvent>()

    /**
     * hide() exposes the subject only as an Observable, so callers cannot push events; taps made
     * before anyone subscribes are not replayed.
     */
    fun retryEvents(): Observable<RetryEvent> {
        return retryEvents.hide()
    }

    init {
        val binding = PrismErrorViewBinding.inflate(LayoutInflater.from(context), this)
        attrs?.let {
            val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.ErrorView, defStyleAttr, 0)
            typedArray.getString(R.styleable.ErrorView_title)?.let { title ->
                binding.titleTextView.text = title
            }
            typedArray.getString(R.styleable.ErrorView_body)?.let { body ->
                binding.bodyTextView.text = body
            }
            typedArray.recycle()
        }
        binding.retryButton.setOnClickListener {
            retryEvents.onNext(RetryEvent)
        }
    }
}
