/*
 * Shows an image and a button that leads to the web view screen. onAttach stores the host as
 * MainActivity, onCreateView inflates the binding, wires the button and picks the image, and
 * onViewCreated resolves the NavController afterwards. The click listener reads navController only
 * when tapped, so by then it has been set.
 */
package com.valroto.foxfast.universal.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.valroto.foxfast.universal.R
import com.valroto.foxfast.universal.activities.MainActivity
import com.valroto.foxfast.universal.databinding.FragmentMfaInfoBinding
import com.valroto.foxfast.universal.model.PortalsManager
import com.valroto.foxfast.universal.utilities.Utility
import com.valroto.foxfast.universal.utilities.UtilityNavigation

class MfaInfoFragment : Fragment() {

    /**
     * Set in onAttach by casting the host, so any other host activity throws ClassCastException
     * before onCreateView needs it.
     */
    private lateinit var activity: MainActivity
    private var navController: NavController? = null

    private var _binding: FragmentMfaInfoBinding? = null
    /**
     * Throws if read while _binding is null, so it is valid only from onCreateView onward.
     */
    private val binding get() = _binding!!

    override fun onAttach(context: Context) {
        super.onAttach(context)
        activity = getActivity() as MainActivity
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentMfaInfoBinding.inflate(inflater, container, false)

        // goToLoginBtn is nullable in the binding, so a layout without it gets no listener, and
        // the navigate call runs only when checkNavigation approves.
        binding.goToLoginBtn?.setOnClickListener {
            if (UtilityNavigation.checkNavigation(
                    navController,
                    R.id.mfaInfoFragment
                )
            ) {
                navController?.navigate(R.id.action_mfaInfoFragment_to_webViewFragment)
            }
        }

        // Two checks pick one of four images: for example, a phone with isPortalDMD true gets
        // dmdc_mobile, and a tablet with it false gets inflight_tablet.
        if (Utility.isPhone(activity)) {
            if (PortalsManager.getInstance().isPortalDMD) {
                binding.mfaImageView.setImageResource(R.drawable.dmdc_mobile)
            } else {
                binding.mfaImageView.setImageResource(R.drawable.inflight_mobile)
            }
        } else {
            if (PortalsManager.getInstance().isPortalDMD) {
                binding.mfaImageView.setImageResource(R.drawable.dmdc_tablet)
            } else {
                binding.mfaImageView.setImageResource(R.drawable.inflight_tablet)
            }
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navController = Navigation.findNavController(view)
    }
}
