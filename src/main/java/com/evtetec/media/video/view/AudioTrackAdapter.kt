/*
 * Lists audio tracks in a RecyclerView and labels each row with a language name from a
 * code-to-name map, or with the track's display name when no name is found. A click on a row's
 * button or root view reports the row's adapter position to a listener. The listener must be set
 * before the first view holder is created.
 */
package com.evtetec.media.video.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evtetec.dtci.media.player.model.BaseTrack
import com.evtetec.media.video.R
import java.util.HashMap
import java.util.Locale

class AudioTrackAdapter(
    private val tracks: List<BaseTrack.AudioTrack>,
    private val languageMappings: HashMap<String, String>
) : RecyclerView.Adapter<AudioTrackAdapter.AudioTrackViewHolder>() {

    interface OnAudioTrackClickListener {
        fun onAudioTrackClick(position: Int)
    }

    /**
     * Reading this before setOnAudioTrackClickListener is called throws
     * UninitializedPropertyAccessException, which happens in onCreateViewHolder.
     */
    private lateinit var mListener: OnAudioTrackClickListener

    fun setOnAudioTrackClickListener(listener: OnAudioTrackClickListener) {
        mListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AudioTrackViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_track, parent, false)
        // Each holder captures the listener current at creation, so replacing the listener later
        // affects only holders created afterwards.
        return AudioTrackViewHolder(view, mListener)
    }

    override fun onBindViewHolder(holder: AudioTrackViewHolder, position: Int) {
        holder.render(tracks[position], languageMappings)
    }

    override fun getItemCount(): Int {
        return tracks.size
    }

    class AudioTrackViewHolder(
        view: View,
        listener: OnAudioTrackClickListener
    ) : RecyclerView.ViewHolder(view) {

        private val trackControlText: TextView = view.findViewById(R.id.trackControlText)

        init {
            view.findViewById<Button>(R.id.trackControlButton).setOnClickListener {
                // The position is read at click time rather than at bind time, so it tracks later
                // rebinds and moves.
                listener.onAudioTrackClick(adapterPosition)
            }
            itemView.rootView.setOnClickListener {
                listener.onAudioTrackClick(adapterPosition)
            }
        }

        /**
         * Tries the full code first, then the part before the first dash, and returns an empty
         * string when neither lookup gives a non-empty name.
         */
        private fun getLanguageName(
            languageCode: String,
            languageMappings: HashMap<String, String>
        ): String {
            var language = languageMappings[languageCode]
            if (!language.isNullOrEmpty()) {
                return language
            }
            // Fall back to the code without its region suffix, e.g. "en" for "en-us"
            language = languageMappings[languageCode.substringBefore("-")]
            if (!language.isNullOrEmpty()) {
                return language
            }
            return ""
        }

        fun render(
            track: BaseTrack.AudioTrack,
            languageMappings: HashMap<String, String>
        ) {
            // The code is lowercased with Locale.ROOT, so map keys must be lowercase; "EN-US"
            // misses on "en-us" and then hits on "en". A null language skips the lookup and falls
            // back to displayName.
            val languageText = track.language?.lowercase(Locale.ROOT)?.let { getLanguageName(it, languageMappings) }
            if (!languageText.isNullOrEmpty()) {
                trackControlText.text = languageText
            } else {
                trackControlText.text = track.displayName
            }
        }
    }
}
