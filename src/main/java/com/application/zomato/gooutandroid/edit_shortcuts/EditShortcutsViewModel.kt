/*
 * Loads the shortcuts, splits them into the chosen ones and a searchable list of the rest, and
 * saves the choice. fetchShortcuts fills allShortcuts and selectedShortcuts and records the
 * starting selection. It pushes both lists before setting the no-content state to Success. A pill
 * click only changes selectedShortcuts, so the two update methods must run afterwards to refresh
 * what is shown, and updateUnselectedShortcuts also applies searchText.
 */
package com.application.zomato.gooutandroid.edit_shortcuts

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.application.zomato.eduikit.curator.SnippetCurator
import com.application.zomato.eduikit.ncv.NoContentView
import com.application.zomato.eduikit.pillsnippet.shortcut_pill.ShortcutsPillData
import com.application.zomato.eduikit.utils.EduDataMapper
import com.quavaren.snippetregistrykt.protos.EditShortcutsResponse
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Selected shortcuts keep the order they were chosen in; the rest keep the server's order. Saving closes
 * the page once the server has the new choice.
 */
class EditShortcutsViewModel @Inject constructor(val repository: EditShortcutsRepository) : ViewModel() {

    var response: EditShortcutsResponse? = null
    var allShortcuts: List<ShortcutsPillData> = emptyList()
    var selectedShortcuts: List<ShortcutsPillData> = emptyList()
    /**
     * Holds the ids as selected at load, and is replaced after each successful save.
     */
    var initialSelection: List<String?> = emptyList()
    var searchText: String = ""

    val currentSelection: List<String?>
        get() = selectedShortcuts.map { it.id }

    private val mutableToolbarData = MutableStateFlow<UniversalRvData?>(null)
    val toolbarData: StateFlow<UniversalRvData?> = mutableToolbarData

    private val mutableNcvData = MutableStateFlow<NoContentView.NCVState>(NoContentView.NCVState.Loading)
    val ncvData: StateFlow<NoContentView.NCVState> = mutableNcvData

    private val mutableSelectedItems = MutableStateFlow<List<UniversalRvData>>(emptyList())
    val selectedShortcutItems: StateFlow<List<UniversalRvData>> = mutableSelectedItems

    private val mutableUnselectedItems = MutableStateFlow<List<UniversalRvData>>(emptyList())
    val unselectedShortcutItems: StateFlow<List<UniversalRvData>> = mutableUnselectedItems

    /**
     * The extra slot lets an emit finish without waiting on a slow collector. With no replay, an
     * event emitted while nothing collects is lost.
     */
    private val mutableClosePageEvent = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val closePageEvent: SharedFlow<Unit> = mutableClosePageEvent

    fun fetchShortcuts() {
        mutableNcvData.value = NoContentView.NCVState.Loading
        viewModelScope.launch {
            val result = repository.getShortcuts()
            val data = result.data
            if (data == null) {
                // On failure, the shortcut lists keep whatever they held before.
                mutableNcvData.value = NoContentView.NCVState.TypeError(result.message)
                return@launch
            }
            response = data
            mutableToolbarData.value = data.header_?.let { SnippetCurator.curate(it).firstOrNull() }
            allShortcuts = data.shortcuts.map {
                ShortcutsPillData(it.id, EduDataMapper.toZTextData(it.title), it.icon?.let(EduDataMapper::toIconData))
            }
            val selectedIds = data.shortcuts.filter { it.is_selected }.map { it.id }
            // Filtering allShortcuts gives the first choice the server's order; later picks are
            // appended by onShortcutPillClicked.
            selectedShortcuts = allShortcuts.filter { it.id in selectedIds }
            initialSelection = currentSelection
            updateSelectedShortcuts(selectedShortcuts)
            updateUnselectedShortcuts(selectedShortcuts)
            mutableNcvData.value = NoContentView.NCVState.Success
        }
    }

    fun onShortcutPillClicked(data: ShortcutsPillData?) {
        // A null pill is ignored.
        data ?: return
        // Toggles by id: a chosen shortcut is removed and any other is appended. For example, [A,
        // B] with B clicked gives [A], and then clicking C gives [A, C].
        selectedShortcuts = if (selectedShortcuts.any { it.id == data.id }) {
            selectedShortcuts.filter { it.id != data.id }
        } else {
            selectedShortcuts + data
        }
    }

    fun updateSelectedShortcuts(selected: List<ShortcutsPillData>) {
        // Copies carry the selected flag, so the pills held in selectedShortcuts keep their own
        // flag.
        mutableSelectedItems.value = selected.map { it.copy(isSelected = true) }
    }

    fun updateUnselectedShortcuts(selected: List<ShortcutsPillData>) {
        val ids = selected.map { it.id }
        // A shortcut stays only if it is not chosen and its title contains searchText, ignoring
        // case. A null title passes because null is not false, and an empty searchText matches
        // every title.
        mutableUnselectedItems.value = allShortcuts.filter { it.id !in ids && it.title?.text?.contains(searchText, ignoreCase = true) != false }.map { it.copy(isSelected = false) }
    }

    fun saveShortcuts() {
        viewModelScope.launch {
            // Null ids are dropped before sending. On any non-success result nothing changes and
            // the page stays open.
            if (repository.saveShortcuts(currentSelection.filterNotNull()).status == Resource.Status.SUCCESS) {
                // The saved selection is recorded before the close event is sent.
                initialSelection = currentSelection
                mutableClosePageEvent.emit(Unit)
            }
        }
    }
}
