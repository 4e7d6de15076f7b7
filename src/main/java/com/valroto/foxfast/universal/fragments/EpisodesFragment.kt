/*
 * Shows a row of seasons and a row of episodes for the Title passed in its arguments, and reports
 * the episode the user picks back to the hosting activity. onCreate reads the title, then
 * onCreateView builds both horizontal lists and observes the view model's title detail. Once that
 * detail has a parent titleId, it starts observers for the seasons and for the current title's
 * episodes. Tapping a season fetches that season's episodes through WebService into newEpisodes
 * and sets seasonChanged, which tells the episode callback which list a tapped index refers to.
 * Picking an episode sends an "Episode Changed" local broadcast carrying that Title and pops the
 * back stack.
 */
package com.valroto.foxfast.universal.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.valroto.foxfast.universal.R
import com.valroto.foxfast.universal.adapters.EpisodesPlayerAdapter
import com.valroto.foxfast.universal.adapters.SeasonsPlayerAdapter
import com.valroto.foxfast.universal.callbacks.HSSPlayerEpisodesCallback
import com.valroto.foxfast.universal.callbacks.HSSPlayerSeasonsCallback
import com.valroto.foxfast.universal.model.Title
import com.valroto.foxfast.universal.model.TitleDetail
import com.valroto.foxfast.universal.services.WebService
import com.valroto.foxfast.universal.utilities.HorizontalSpaceItemDecorator
import com.valroto.foxfast.universal.viewModels.SeasonsAndEpisodesViewModel

/**
 * Bundle key that newInstance writes the Title under and onCreate reads it back from.
 */
private const val TITLE = "title"

/**
 * A simple [Fragment] subclass.
 * Use the [EpisodesFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class EpisodesFragment : Fragment() {

    internal var episodesAdapter: EpisodesPlayerAdapter? = null
    internal var seasonsAdapter: SeasonsPlayerAdapter? = null
    internal var title: Title? = null
    internal var seasons: List<Title> = ArrayList()
    internal var episodes: List<Title> = ArrayList()

    private var episodesTitle: TextView? = null
    private var recyclerViewSeasons: RecyclerView? = null
    private var recyclerViewEpisodes: RecyclerView? = null
    private var emptyEpisodes: TextView? = null
    private var closeBtn: Button? = null
    /**
     * True after the user taps a season whose sequenceId differs from the current title's parent;
     * episodesCallback then indexes newEpisodes instead of episodes.
     */
    private var seasonChanged = false
    private var titleDetail: TitleDetail? = null
    /**
     * Episodes of the season tapped most recently, filled by loadEpisodes.
     */
    private var newEpisodes: List<Title> = ArrayList()

    private var seasonsAndEpisodesViewModel: SeasonsAndEpisodesViewModel? = null

    /**
     * Seasons and episodes are requested only when the detail's parent has a titleId; otherwise
     * both lists keep their empty starting contents.
     */
    private val seasonsAndEpisodesObserver = Observer { titleDetail: TitleDetail ->
        this.titleDetail = titleDetail
        if (this.titleDetail!!.parent.titleId != null) {
            seasonsAndEpisodesViewModel!!.getSeasons(
                this.titleDetail!!.parent.titleId!!
            ).observe(
                viewLifecycleOwner
            ) { seasons: List<Title> ->
                this.seasons = seasons
                // The playing season is marked before the list is handed over, and only when the
                // title has a parent.
                if (this.title!!.parent != null) seasonsAdapter!!.setCurrentlyPlayingSeason(this.title!!.parent.sequenceId!!)
                seasonsAdapter!!.setSeasons(this.seasons)
            }
            // Episodes are requested by the title's own id, not by the parent's titleId used for
            // seasons.
            seasonsAndEpisodesViewModel!!.getEpisodes(this.title!!.id!!).observe(
                viewLifecycleOwner
            ) { episodes: List<Title> ->
                this.episodes = episodes
                episodesAdapter!!.setEpisodes(this.episodes)
            }
        }
    }

    private val seasonsCallback = HSSPlayerSeasonsCallback { i: Int ->
        loadEpisodes(seasons[i].titleId, i)
        // For example, a tapped season with sequenceId 2 against a parent with sequenceId 2 gives
        // false; a title with no parent compares against null and gives true.
        seasonChanged = seasons[i].sequenceId != this.title!!.parent?.sequenceId
    }

    private val episodesCallback = HSSPlayerEpisodesCallback { i: Int ->
        if (i != -1) {
            val title: Title = if (seasonChanged) newEpisodes[i] else episodes[i]
            // The receiver must listen for this exact action string; the chosen Title travels in
            // the "title" extra.
            val intent = Intent("Episode Changed")
            intent.putExtra("title", title)
            val activity = activity
            // With no attached activity there is nothing to notify or close, so the tap is
            // dropped.
            if (activity != null) {
                LocalBroadcastManager.getInstance(activity).sendBroadcast(intent)
                activity.supportFragmentManager.popBackStack()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val arguments = arguments
        if (arguments != null) {
            // Stays null when no arguments were set; later code dereferences title with !!, so the
            // fragment has to be created through newInstance.
            title = arguments.getSerializable(TITLE) as Title?
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_episodes, container, false)
        emptyEpisodes = view.findViewById(R.id.tv_empty_episodes)
        setupTitle(view)
        setupCloseBtn(view)
        setupSeasonsRecyclerView(view)
        setupEpisodesRecyclerView(view)
        seasonsAndEpisodesViewModel =
            ViewModelProvider(this).get(SeasonsAndEpisodesViewModel::class.java)
        // This observation starts the chain in seasonsAndEpisodesObserver that fills both lists.
        seasonsAndEpisodesViewModel!!.getTitleDetail(this.title!!.id!!).observe(
            viewLifecycleOwner,
            seasonsAndEpisodesObserver
        )
        return view
    }

    private fun setupTitle(view: View) {
        val episodesTitle = view.findViewById<TextView>(R.id.tv_episodes_title_name)
        this.episodesTitle = episodesTitle
        episodesTitle.text = title!!.episodeTitle
    }

    private fun setupCloseBtn(view: View) {
        closeBtn = view.findViewById(R.id.btn_close_episodes)
        closeBtn!!.setOnClickListener {
            val activity = activity
            if (activity != null) {
                val fragmentManager = activity.supportFragmentManager
                fragmentManager?.popBackStack()
            }
        }
    }

    private fun setupSeasonsRecyclerView(view: View) {
        recyclerViewSeasons = view.findViewById(R.id.rv_seasons)
        val horizontalSpaceItemDecoration = HorizontalSpaceItemDecorator(100)
        recyclerViewSeasons!!.addItemDecoration(horizontalSpaceItemDecoration)
        recyclerViewSeasons!!.setLayoutManager(LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false))
        // The adapter starts with the empty seasons list; the seasons observer supplies the real
        // list later through setSeasons.
        seasonsAdapter = SeasonsPlayerAdapter(activity, seasons)
        seasonsAdapter!!.setCallback(seasonsCallback)
        recyclerViewSeasons!!.setAdapter(seasonsAdapter)
    }

    private fun loadEpisodes(titleId: Int, position: Int) {
        WebService.getInstance().getHierarchy(
            titleId
        ) { titles, loadedEpisodes, _ ->
            newEpisodes = loadedEpisodes ?: return@getHierarchy
            // The empty-episodes message is shown only when the loaded season has no episodes.
            if (newEpisodes.isEmpty()) emptyEpisodes!!.visibility = View.VISIBLE else emptyEpisodes!!.visibility = View.GONE
            episodesAdapter!!.setEpisodes(newEpisodes)
            episodesAdapter!!.setCurrentTitle(title)
            val currentlyPlayingSeason: Int
            // Position -1 takes the parent's sequenceId minus one (parent 3 gives 2); any other
            // position takes the tapped season's sequenceId.
            currentlyPlayingSeason = if (position == -1) this.title!!.parent.sequenceId!! - 1 else seasons[position].sequenceId
            seasonsAdapter!!.setCurrentlyPlayingSeason(currentlyPlayingSeason)
            // Redraws every season so the highlight moves to the new current season.
            seasonsAdapter!!.notifyDataSetChanged()
        }
    }

    private fun setupEpisodesRecyclerView(view: View) {
        recyclerViewEpisodes = view.findViewById(R.id.rv_episodes)
        val horizontalSpaceItemDecoration =
            HorizontalSpaceItemDecorator(45)
        recyclerViewEpisodes!!.addItemDecoration(horizontalSpaceItemDecoration)
        recyclerViewEpisodes!!.layoutManager =
            LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        episodesAdapter = EpisodesPlayerAdapter(activity, episodes)
        episodesAdapter!!.setCallback(episodesCallback)
        // The adapter gets the current title so it can tell which episode is playing.
        episodesAdapter!!.setCurrentTitle(title)
        recyclerViewEpisodes!!.setAdapter(episodesAdapter)
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param title Title object needed to get all seasons/episodes.
         * @return A new instance of fragment EpisodesFragment.
         */
        @JvmStatic
        fun newInstance(title: Title): EpisodesFragment {
            // The title is put in the arguments Bundle, so onCreate can read it back.
            val fragment = EpisodesFragment()
            val args = Bundle()
            args.putSerializable(TITLE, title)
            fragment.arguments = args
            return fragment
        }
    }
}
