/*
 * Shows a release-notes dialog that the user cannot cancel, fed by a ReleaseNotes Parcelable
 * stored in the fragment arguments. The companion show builds the fragment with that argument, and
 * the lifecycle does the rest. onCreateDialog gives the window a transparent, inset background and
 * no title, and onStart makes it full width. Once the view exists, initializeView sets the
 * formatted date and fills a RecyclerView with a header adapter followed by the changelog adapter.
 * Only the Done button closes it.
 */
package br.com.lanranex.ui.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup.LayoutParams
import android.view.Window
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.ConcatAdapter
import br.com.lanranex.R
import br.com.lanranex.databinding.DialogReleaseNotesBinding
import br.com.lanranex.extensions.binding.viewBinding
import br.com.lanranex.extensions.format
import br.com.lanranex.model.ReleaseNotes
import br.com.lanranex.ui.adapter.ReleaseNotesBodyAdapter
import br.com.lanranex.ui.adapter.ReleaseNotesHeaderAdapter

/**
 * Key used by show to store the ReleaseNotes and by getReleaseNotes to read it back, so both sides
 * stay in step.
 */
private const val ARG_RELEASE_NOTES = "RELEASE_NOTES"

class DialogReleaseNotes : DialogFragment(R.layout.dialog_release_notes) {

    private val binding by viewBinding(DialogReleaseNotesBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With cancelling off, back presses and outside taps are ignored, leaving the Done button
        // as the only way out.
        isCancelable = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initializeView()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        val inset = resources.getDimension(R.dimen.default_spacing).toInt()
        // The inset applies to all four sides, so the content keeps a default_spacing margin from
        // the screen edges even though onStart sets the width to MATCH_PARENT.
        val insetDrawable = InsetDrawable(ColorDrawable(Color.TRANSPARENT), inset)
        dialog.window?.setBackgroundDrawable(insetDrawable)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    override fun onStart() {
        super.onStart()
        // Sets full width with height wrapping the content, done here once the dialog's window
        // exists.
        requireDialog().window?.setLayout(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
    }

    private fun initializeView() = with(binding) {
        buttonDone.setOnClickListener { dismiss() }
        putReleaseNotes()
    }

    private fun getReleaseNotes(): ReleaseNotes {
        // Throws IllegalArgumentException with this message when the arguments or the key are
        // missing, so the dialog must be created through show.
        return requireNotNull(arguments?.getParcelable<ReleaseNotes>(ARG_RELEASE_NOTES)) {
            "Argument ReleaseNotes not found!"
        }
    }

    private fun putReleaseNotes() = with(binding) {
        val release = getReleaseNotes()
        // Quoted 'de' is a literal, giving day, 'de', full month name, 'de', four-digit year.
        date.text = release.date.format("dd 'de' MMMM 'de' yyyy")

        val headerAdapter = ReleaseNotesHeaderAdapter()
        val bodyAdapter = ReleaseNotesBodyAdapter()
        bodyAdapter.submitList(release.changelog)
        // The header adapter gets no data, and ConcatAdapter lists its items before the body
        // items, so the header sits above the changelog entries.
        recyclerview.adapter = ConcatAdapter(headerAdapter, bodyAdapter)
    }

    companion object {
        /**
         * Shown with a null tag, so it cannot be found again by tag.
         */
        fun show(releaseNotes: ReleaseNotes, manager: FragmentManager) {
            DialogReleaseNotes()
                .apply { arguments = bundleOf(ARG_RELEASE_NOTES to releaseNotes) }
                .show(manager, null)
        }
    }
}
