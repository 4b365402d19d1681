/*
 * Supplies a single header row inflated from the release-notes header layout. Nothing is bound to
 * it, so it shows only what the layout defines.
 */
package br.com.lanranex.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import br.com.lanranex.databinding.ViewHeaderReleaseNotesBinding

class ReleaseNotesHeaderAdapter: RecyclerView.Adapter<ReleaseNotesHeaderAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ViewHeaderReleaseNotesBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        // The count is fixed at one and never changes.
        return 1
    }

    /**
     * Left empty because the header carries no per-position data.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

    }

    inner class ViewHolder(binding: ViewHeaderReleaseNotesBinding): RecyclerView.ViewHolder(binding.root) {

    }
}
