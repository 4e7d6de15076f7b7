/*
 * Binds a list of text tracks to rows inflated from item_track. Each row shows the track's
 * language name from the mapping, or the track's display name when no name is found. The click
 * listener must be set before the RecyclerView creates its first holder, because
 * onCreateViewHolder reads the lateinit field. Both the row's button and the row itself report the
 * holder's adapter position to that listener.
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

class TextTrackAdapter(
    private val tracks: List<BaseTrack.TextTrack>,
    private val languageMappings: HashMap<String, String>
) : RecyclerView.Adapter<TextTrackAdapter.TextTrackViewHolder>() {

    /**
     * Holders copy this listener when they are created, so setting a new listener later does not
     * reach holders that already exist.
     */
    private lateinit var mListener: OnTextTrackClickListener

    interface OnTextTrackClickListener {
        fun onTextTrackClick(position: Int)
    }

    fun setOnTextTrackClickListener(listener: OnTextTrackClickListener) {
        mListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TextTrackViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_track, parent, false)
        return TextTrackViewHolder(view, mListener)
    }

    override fun onBindViewHolder(holder: TextTrackViewHolder, position: Int) {
        holder.render(tracks[position], languageMappings)
    }

    override fun getItemCount(): Int {
        return tracks.size
    }

    class TextTrackViewHolder(view: View, listener: OnTextTrackClickListener) :
        RecyclerView.ViewHolder(view) {

        private val trackControlText: TextView = view.findViewById(R.id.trackControlText)

        /**
         * Tries the full code first, then the part before the first hyphen, so "pt-br" with no
         * entry falls back to "pt". An empty mapping value counts as missing, and the method
         * returns "" when neither key gives a name.
         */
        private fun getLanguageName(
            languageCode: String,
            languageMappings: HashMap<String, String>
        ): String {
            languageMappings[languageCode].also {
                if (!it.isNullOrEmpty())
                    return it
            }

            // Fall back to the base language code, e.g. "en" for "en-us"
            languageMappings[languageCode.substringBefore("-")].also {
                if (!it.isNullOrEmpty())
                    return it
            }
            return ""
        }

        init {
            view.findViewById<Button>(R.id.trackControlButton).setOnClickListener {
                // adapterPosition can be RecyclerView.NO_POSITION (-1) if the row is clicked while
                // its item is being removed, and that value is passed on unchanged.
                listener.onTextTrackClick(adapterPosition)
            }

            itemView.setOnClickListener {
                listener.onTextTrackClick(adapterPosition)
            }
        }

        fun render(track: BaseTrack.TextTrack, languageMappings: HashMap<String, String>) {
            // Lowercasing with Locale.ROOT means the mapping keys must be lowercase, so "EN-US" is
            // looked up as "en-us". A null language skips the lookup and falls through to
            // displayName.
            val languageCode = track.language?.lowercase(Locale.ROOT)
            val language = languageCode?.let { getLanguageName(it, languageMappings) }
            if (!language.isNullOrEmpty()) {
                trackControlText.text = language
            } else {
                trackControlText.text = track.displayName
            }
        }
    }
}
