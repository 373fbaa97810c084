/*
 * A dialog that shows an update message from an UpdateAppResponse passed in its arguments. The
 * message is rendered as HTML, and the update button opens the response link with ACTION_VIEW.
 * When forceUpdate is true, the later button is hidden and closing the dialog also finishes the
 * host activity. The view binding lives only from onCreateView to onDestroyView.
 */
package com.lanmevex.ui.update

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import com.lanmevex.data.model.UpdateAppResponse
import com.lanmevex.databinding.FragmentUpdateAppDialogBinding
import com.lanmevex.ui.MainActivity

class UpdateAppDialogFragment :
    DialogFragment() {

    private var _binding: FragmentUpdateAppDialogBinding? = null
    /**
     * Throws if read outside the onCreateView to onDestroyView window, because _binding is null
     * there.
     */
    private val binding get() = _binding!!
    private val viewModel: UpdateAppDialogViewModel by viewModels()

    companion object {
        val TAG: String = UpdateAppDialogFragment::class.java.simpleName

        // The key used here must match the one read in onViewCreated. Arguments are restored when
        // the fragment is recreated.
        fun newInstance(updateAppResponse: UpdateAppResponse) = UpdateAppDialogFragment().apply {
            arguments = Bundle().apply {
                putParcelable("UpdateAppResponse", updateAppResponse)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentUpdateAppDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val updateAppResponse: UpdateAppResponse? = arguments?.getParcelable<UpdateAppResponse>("UpdateAppResponse")
        val dialogContent = updateAppResponse?.dialogContent
        // The overload with flags exists only from API 24; older devices fall back to the
        // single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            binding.updateAppMessageTextView.text = Html.fromHtml(dialogContent, Html.FROM_HTML_MODE_COMPACT);
        else
            binding.updateAppMessageTextView.text = Html.fromHtml(dialogContent)
        // A null response or a null forceUpdate both count as not forced.
        if (updateAppResponse?.forceUpdate == true){
            binding.updateAppLaterButton.visibility = View.GONE
        }
        binding.updateAppCloseTextView.setOnClickListener {
            // With a forced update, the close control also finishes the hosting activity, not just
            // the dialog.
            if (updateAppResponse?.forceUpdate == true){
                activity?.finish()
            }
            dialog?.dismiss()
        }
        binding.updateAppLaterButton.setOnClickListener {
            // Does nothing unless the host is MainActivity, and the dialog is not dismissed here.
            if (activity is MainActivity) {
                (activity as MainActivity).openAppUrl()
            }
        }
        binding.updateAppButton.setOnClickListener {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(updateAppResponse?.link)))
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding stops the fragment holding the destroyed view hierarchy.
        _binding = null
    }
}
