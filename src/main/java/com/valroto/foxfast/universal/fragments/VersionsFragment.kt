/*
 * Shows the versions (screeners) of a Title in a list and reports the one the user picks.
 * newInstance puts the Title into the arguments, onCreate reads it back, and onCreateView builds
 * the list with the first screener marked current. A tap on row position broadcasts that
 * screener's assetId in a local "Version Changed" intent and pops this fragment off the back
 * stack. The close button pops it without broadcasting.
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
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valroto.foxfast.universal.R
import com.valroto.foxfast.universal.adapters.VersionsAdapter
import com.valroto.foxfast.universal.callbacks.HSSPlayerVersionsCallback
import com.valroto.foxfast.universal.model.Asset
import com.valroto.foxfast.universal.model.Title
import kotlin.jvm.JvmStatic

class VersionsFragment : Fragment() {
    /**
     * This is set only from the "title" argument in onCreate. onCreateView requires it to be
     * non-null.
     */
    private var title: Title? = null
    private var adapter: VersionsAdapter? = null
    private var recyclerView: RecyclerView? = null
    private var closeBtn: Button? = null
    private var versionsTitle: TextView? = null

    /**
     * The row position is used directly as an index into title.screeners, the same list the
     * adapter shows.
     */
    private val hssPlayerVersionsCallback =
        HSSPlayerVersionsCallback { position: Int ->
            val intent = Intent("Version Changed")
            // Receivers of the "Version Changed" action read the chosen screener's id from the
            // "asset_id" extra.
            intent.putExtra("asset_id", title!!.screeners[position]!!.assetId)
            if (activity != null) {
                // The broadcast stays within the app process. Popping afterwards closes the
                // versions screen once the choice is sent. When the fragment is detached, neither
                // happens.
                LocalBroadcastManager.getInstance(activity!!).sendBroadcast(intent)
                activity!!.supportFragmentManager.popBackStack()
            }
        }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            // A Title passed via newInstance comes back here by deserialization. With no
            // arguments, title stays null.
            title = arguments!!.getSerializable("title") as Title?
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val root = inflater.inflate(R.layout.fragment_versions, container, false)

        recyclerView = root.findViewById(R.id.rv_versions)
        recyclerView!!.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        // The adapter and the callback index the same screeners list. It must hold at least one
        // entry, because the first is taken as the current asset.
        adapter = VersionsAdapter(activity, title!!.screeners)
        adapter!!.setCurrentAsset(title!!.screeners!![0])
        adapter!!.setCallback(hssPlayerVersionsCallback)
        recyclerView!!.adapter = adapter

        versionsTitle = root.findViewById(R.id.tv_versions_title_name)
        versionsTitle!!.text = title!!.getVersionsTile()

        closeBtn = root.findViewById<Button>(R.id.btn_close_versions)
        // Closing only pops the back stack, so no version change is broadcast.
        closeBtn!!.setOnClickListener {
            if (getActivity() != null) {
                val fm = getActivity()!!.supportFragmentManager
                if (fm != null) {
                    fm.popBackStack()
                }
            }
        }


        return root
    }

    companion object {

        @JvmStatic
        fun newInstance(title: Title): VersionsFragment {
            val fragment = VersionsFragment()
            val args = Bundle()
            args.putSerializable("title", title)
            fragment.arguments = args
            return fragment
        }
    }
}
