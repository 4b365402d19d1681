/*
 * Parses the bundled release_notes.json asset into a ReleaseNotes object with Gson when the view
 * model is created, reading dates as day/month/year. releaseNotes stays null until the launched
 * coroutine has assigned it, so callers must handle null.
 */
package br.com.lanranex.viewmodel

import android.content.res.AssetManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.lanranex.extensions.readString
import br.com.lanranex.model.ReleaseNotes
import com.google.gson.GsonBuilder
import javax.inject.Inject
import kotlinx.coroutines.launch

class ReleaseNotesViewModel @Inject constructor(
    private val assets: AssetManager
) : ViewModel() {
    private var _releaseNotes: ReleaseNotes? = null
    val releaseNotes: ReleaseNotes?
        get() = _releaseNotes

    init {
        viewModelScope.launch {
            val jsonFile = assets.open("release_notes.json")
            val gson = GsonBuilder().setDateFormat("dd/MM/yyyy").create()
            _releaseNotes = gson.fromJson(jsonFile.readString(), ReleaseNotes::class.java)
        }
    }
}
