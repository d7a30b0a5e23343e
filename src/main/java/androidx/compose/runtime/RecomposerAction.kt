/*
 * Packs many unrelated small actions behind one zero-argument function type: the integer classId
 * fixed at construction picks which branch invoke runs, and the two untyped slots modifiedValues
 * and composition carry that branch's inputs, each cast to the type the branch expects. The
 * branches cover Compose runtime and UI work (recording writes, collecting semantics, placement,
 * accessibility scroll events, focus and draw caches), navigation through the app's MainActivity,
 * view-model loads, view-model factory lookup and paging source construction. Several branches
 * hand their result back through a Ref.ObjectRef or a Channel rather than the return value, so
 * callers read that holder after invoke. Branch 7 uses the private pop helper as the stack for its
 * depth-first walk, and branch 11 keeps state across calls only in the ScrollObservationScope's
 * old values.
 */
package androidx.compose.runtime

import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.KeyEvent
import android.view.MenuItem

import androidx.collection.MutableScatterSet
import androidx.compose.foundation.FocusablePinnableContainerNode
import androidx.compose.foundation.lazy.grid.LazyGridIntervalContent
import androidx.compose.foundation.lazy.grid.LazyGridItemProviderImpl
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.collection.MutableVector
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.CacheDrawModifierNodeImpl
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.focus.FocusTargetNode
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LocalPinnableContainer
import androidx.compose.ui.node.DelegatingNode
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.LayoutNodeLayoutDelegate
import androidx.compose.ui.node.LookaheadCapablePlaceable
import androidx.compose.ui.node.NodeCoordinator
import androidx.compose.ui.node.PlaceableResult
import androidx.compose.ui.node.SemanticsModifierNode
import androidx.compose.ui.node.TailModifierNode
import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.node.requireOwner
import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.platform.AndroidComposeViewAccessibilityDelegateCompat
import androidx.compose.ui.platform.ScrollObservationScope
import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.compose.ui.unit.toSize
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.work.ValueCallback

import com.alvivel.sscoderr.spotuner.R
import com.alvivel.sscoderr.spotuner.api.obj.Comment
import com.alvivel.sscoderr.spotuner.ui.activities.MainActivity
import com.alvivel.sscoderr.spotuner.ui.fragments.AlbumFragment
import com.alvivel.sscoderr.spotuner.ui.fragments.BrowseFragment
import com.alvivel.sscoderr.spotuner.ui.fragments.OnlinePlaylistFragment
import com.alvivel.sscoderr.spotuner.ui.fragments.PlayerFragment
import com.alvivel.sscoderr.spotuner.ui.fragments.SearchResultFragment
import com.alvivel.sscoderr.spotuner.ui.fragments.WatchHistoryFragment
import com.alvivel.sscoderr.spotuner.ui.models.CommentsViewModel
import com.alvivel.sscoderr.spotuner.ui.models.SearchResultViewModel
import com.alvivel.sscoderr.spotuner.ui.models.musictab.AlbumViewModel
import com.alvivel.sscoderr.spotuner.ui.models.musictab.OnlinePlaylistViewModel
import com.alvivel.sscoderr.spotuner.ui.models.sources.SearchPagingSource
import com.grack.nanojson.JsonParser
import com.torsanix.innertube.models.AlbumItem
import com.torsanix.innertube.models.ArtistItem
import com.torsanix.innertube.models.PlaylistItem
import com.torsanix.innertube.models.SongItem
import com.torsanix.innertube.models.YTItem
import com.torsanix.innertube.pages.MoodAndGenres

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Ref
import kotlin.ranges.IntRange

import kotlinx.coroutines.channels.Channel

// Holds several small actions; [classId] picks the one to run
class RecomposerAction(
    val classId: Int,
    val modifiedValues: Any?,
    val composition: Any?
): () -> Any? {
    /**
     * Returns Unit for the side-effect branches and the built object or Boolean for the others; if
     * a slot holds a value of another type, the cast in that branch throws ClassCastException, and
     * any classId above 28 falls to the else branch.
     */
    override fun invoke(): Any? {
        return when (classId) {
            0 -> {
                // Walks the open-addressing table of the scatter set directly: each Long in
                // metadata packs eight one-byte slot states, and element i of group g sits at
                // elements[g * 8 + i].
                val modified = modifiedValues as MutableScatterSet<*>
                val elements = modified.elements
                val metadata = modified.metadata
                // The final metadata word is never scanned; an empty metadata array gives -1 here
                // and nothing is visited.
                val lastIndex = metadata.size - 2
                if (lastIndex >= 0) {
                    var index = 0
                    while (true) {
                        var slot = metadata[index]
                        // Skip groups that hold no full slot
                        if ((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L != -0x7f7f7f7f7f7f7f80L) {
                            // Gives 8 for every group before the last and 7 for the last one,
                            // because (index - lastIndex).inv() is negative only when index equals
                            // lastIndex. Example: lastIndex 2, index 0 gives -(-2)-1 = 1, shifted
                            // to 0, so 8; index 2 gives -1, shifted to 1, so 7.
                            val bitCount = 8 - (index - lastIndex).inv().ushr(31)
                            for (i in 0 until bitCount) {
                                // A slot byte below 0x80 marks a full slot; empty and deleted
                                // bytes have the high bit set and are passed over.
                                if (slot and 0xFFL < 0x80L) {
                                    val element = elements[(index shl 3) + i]

                                    (composition as CompositionImpl).recordWriteOf(element!!)
                                }
                                // Moves the next slot's byte into the low eight bits so the same
                                // test applies to it.
                                slot = slot shr 8
                            }
                            // Only the last group yields fewer than eight slots, so this ends the
                            // scan after it.
                            if (bitCount != 8) break
                        }
                        if (index == lastIndex) break
                        index++
                    }
                }
                Unit
            }
            1 -> {
                (modifiedValues as Channel<Float?>).trySend((composition as Float?))
                Unit
            }
            2 -> {
                // Reads the LocalPinnableContainer composition local as seen from this node and
                // leaves it in the caller's Ref.
                val o = (composition as FocusablePinnableContainerNode).currentValueOf(LocalPinnableContainer)
                (modifiedValues as Ref.ObjectRef<Any?>).element = o
                Unit
            }
            3 -> {
                // Reading value of the derived state gives the current interval content the grid
                // provider is built from.
                val value = (modifiedValues as DerivedSnapshotState<*>).value as LazyGridIntervalContent
                val composition = (composition as LazyGridState)

                // The grid's nearest range of item indices is passed along with the content to
                // build the key-to-index lookup handed to the provider.
                val range = composition.scrollPosition.nearestRangeState.value as IntRange
                val keyIndexMap = JsonParser(range, value)

                // The new provider is the branch's return value.
                LazyGridItemProviderImpl(composition, value, keyIndexMap)
            }
            4 -> {
                (modifiedValues as Rect?) ?: (composition as NodeCoordinator).let { coordinator ->
                    if (coordinator.tail.isAttached) {
                        Rect(Offset.Zero, coordinator.measuredSize.toSize())
                    } else (null)
                }
            }
            5 -> {
                (modifiedValues as CacheDrawModifierNodeImpl).block.invoke(composition as CacheDrawScope)
                Unit
            }
            6 -> {
                ((composition as FocusTargetNode).fetchFocusProperties()).also {
                    (modifiedValues as Ref.ObjectRef<Any?>).element = it
                }
                Unit
            }
            7 -> {
                val nodes = (modifiedValues as LayoutNode).nodes

                // Walk the semantics nodes of this layout node from tail to head
                if ((nodes.head.aggregateChildKindSet and 0x8) != 0) {
                    var child: Modifier.Node? = (nodes.tail as TailModifierNode)

                    while (child != null) {

                        // Nodes whose own kind set lacks bit 0x8 are passed over without looking
                        // into them.
                        if ((child.kindSet and 0x8) != 0) {
                            var stack: MutableVector<Modifier.Node>? = null
                            var node: Modifier.Node? = (child)

                            while (node != null) {
                                if (node is SemanticsModifierNode) {
                                    val semanticsNode: SemanticsModifierNode = node
                                    val config = composition as Ref.ObjectRef<SemanticsConfiguration>
                                    // A clearing node replaces the configuration with a fresh one,
                                    // so properties already applied by nodes visited earlier,
                                    // which sit nearer the tail, are dropped.
                                    if (semanticsNode.shouldClearDescendantSemantics) {
                                        val configuration = SemanticsConfiguration()
                                        config.element = configuration
                                        configuration.isClearingSemantics = true
                                    }
                                    // The merge flag is set on whichever configuration is current
                                    // after any clearing above.
                                    if (semanticsNode.shouldMergeDescendantSemantics) {
                                        config.element.isMergingSemanticsOfDescendants = true
                                    }
                                    // The node then writes its own properties into that
                                    // configuration.
                                    with(semanticsNode) { config.element.applySemantics() }
                                } else if ((node.kindSet and 0x8) != 0 && node is DelegatingNode) {
                                    // Go into the delegates; the first match is visited next,
                                    // further matches are pushed onto the stack
                                    var nodeOrStackChild: Modifier.Node? = node.delegate
                                    // Counts delegates carrying bit 0x8. With three matching
                                    // delegates A, B and C: A becomes node, then B pushes A and B,
                                    // then C pushes C, so the stack reads A, B, C and they are
                                    // popped as C, B, A.
                                    var unvisitedChildrenInSubtreeCount = 0

                                    while (nodeOrStackChild != null) {
                                        if ((nodeOrStackChild.kindSet and 0x8) != 0) {
                                            unvisitedChildrenInSubtreeCount ++

                                            if (unvisitedChildrenInSubtreeCount == 1) {
                                                node = (nodeOrStackChild)
                                            } else {
                                                if (stack == null) {
                                                    stack = MutableVector<Modifier.Node>(16)
                                                }
                                                if (node != null) {
                                                    // The held first match has to go onto the stack
                                                    // before the second is pushed, or it would never be
                                                    // visited.
                                                    stack.add(node)
                                                    node = null
                                                }
                                                stack.add(nodeOrStackChild)
                                            }
                                        }

                                        // Delegates form a linked list through child, so this
                                        // steps to the next one.
                                        nodeOrStackChild = (nodeOrStackChild.child)
                                    }

                                    // With exactly one matching delegate, that delegate is visited
                                    // next without touching the stack.
                                    if (unvisitedChildrenInSubtreeCount == 1) continue
                                }
                                // After a semantics node, a node with no matching delegates or a
                                // push of several, the next node comes off the stack; null ends
                                // the walk for this chain entry.
                                node = pop(stack)
                            }
                        }

                        // Moves one step toward the head; the walk ends after the head, whose
                        // parent is null.
                        child = (child.parent)
                    }
                }
                Unit
            }
            8 -> {
                // Places the outer coordinator using the placement scope of the coordinator that
                // wraps it, or the owner's scope when nothing wraps it.
                val coordinator = (modifiedValues as LayoutNodeLayoutDelegate).outerCoordinator
                val parent = coordinator.wrappedBy
                val scope =
                    parent?.placementScope ?: modifiedValues.layoutNode.requireOwner().placementScope
                with(scope) {
                    with(composition as LayoutNodeLayoutDelegate.MeasurePassDelegate) {
                        // The position, z-index and layer block stored on the measure pass
                        // delegate are reused here, so they must be set before this runs.
                        val layerBlock = placeOuterCoordinatorLayerBlock
                        // Without a layer block the coordinator is placed directly; with one it is
                        // placed on a layer that the block configures.
                        if (layerBlock == null) {
                            coordinator.place(
                                placeOuterCoordinatorPosition,
                                placeOuterCoordinatorZIndex
                            )
                        } else {
                            coordinator.placeWithLayer(
                                placeOuterCoordinatorPosition,
                                placeOuterCoordinatorZIndex,
                                layerBlock
                            )
                        }
                    }
                }
                Unit
            }
            9 -> {
                (modifiedValues as PlaceableResult).result.rulers?.also {
                    it.invoke((composition as LookaheadCapablePlaceable).rulerScope)
                }
                Unit
            }
            10 -> {
                (modifiedValues as AndroidComposeView).dispatchKeyEvent(composition as KeyEvent)
            }
            11 -> {
                val scope = modifiedValues as ScrollObservationScope
                val horizontal = scope.horizontalScrollAxisRange
                val vertical = scope.verticalScrollAxisRange
                val oldXValue = scope.oldXValue
                val oldYValue = scope.oldYValue

                // Calculate if scrolled
                val xDelta: Float = if (horizontal != null && oldXValue != null) {
                    val newXValue = horizontal.value()
                    newXValue - oldXValue
                } else 0f
                val yDelta: Float = if (vertical != null && oldYValue != null) {
                    val newYValue = vertical.value()
                    newYValue - oldYValue
                } else 0f

                // Accessibility work only runs when at least one axis actually moved.
                if (xDelta != 0f || yDelta != 0f) {
                    val id = scope.semanticsNodeId
                    val composition = composition as AndroidComposeViewAccessibilityDelegateCompat
                    val virtualViewId = composition.semanticsNodeIdToAccessibilityVirtualNodeId(id)
                    // Looks up the node that currently holds accessibility focus, so its on-screen
                    // bounds can follow the scroll.
                    val currentlyFocusedANI = composition.currentSemanticsNodes.get(composition.focusedVirtualViewId)
                    if (currentlyFocusedANI != null) try {
                        // An IllegalStateException from computing the bounds is swallowed, so the
                        // remaining steps still run.
                        composition.currentlyFocusedANI?.setBoundsInScreen(composition.boundsInScreen(currentlyFocusedANI))
                    } catch (e: IllegalStateException) {
                        // Ignored
                    }
                    // Requests a redraw of the host view after the scroll.
                    composition.view.invalidate()

                    val semanticsNodeWithAdjustedBounds =
                        composition.currentSemanticsNodes[virtualViewId]

                    val semanticsNode = semanticsNodeWithAdjustedBounds?.semanticsNode

                    if (semanticsNode != null) {
                        val layoutNode = semanticsNode.layoutNode
                        if (layoutNode != null) {
                            // Each scrolled range is queued under the virtual view id so the
                            // scroll events can be sent later.
                            if (horizontal != null) {
                                composition.pendingHorizontalScrollEvents[virtualViewId] =
                                    horizontal
                            }
                            if (vertical != null) {
                                composition.pendingVerticalScrollEvents[virtualViewId] = vertical
                            }
                            // The layout node's subtree is then flagged for an accessibility state
                            // change when needed.
                            composition.notifySubtreeAccessibilityStateChangedIfNeeded(layoutNode)
                        }
                    }
                }

                // The current values are stored on every call, so the next call measures its delta
                // from here; a first call with no old value reports no scroll.
                if (horizontal != null) scope.oldXValue = horizontal.value()
                if (vertical != null) scope.oldYValue = vertical.value()
                Unit
            }
            12 -> {
                (modifiedValues as MainActivity).navController.popBackStack(R.id.searchFragment, true)

                (composition as MenuItem).collapseActionView()
                Unit
            }
            13 -> {
                val item = modifiedValues as YTItem
                val context = composition as Context

                if (item is AlbumItem) {
                    val albumId = item.browseId

                    // Unwraps ContextWrapper layers until a MainActivity is found; a context chain
                    // without one gives null, and the assertion below then throws.
                    tailrec fun findActivity(context: Context): MainActivity? {
                        if (context is MainActivity) return context
                        if (context is ContextWrapper) return findActivity(context.baseContext)
                        return null
                    }
                    val activity = findActivity(context)!!

                    val bundle = Bundle().apply {
                        // The album's browse id is handed to the album destination under the key
                        // albumId.
                        putString("albumId", albumId)
                    }
                    activity.navController.navigate(R.id.openAlbum, bundle)
                } else if (item is PlaylistItem) {
                    val playlistId = item.id

                    tailrec fun findActivity(context: Context): MainActivity? {
                        if (context is MainActivity) return context
                        if (context is ContextWrapper) return findActivity(context.baseContext)
                        return null
                    }
                    val activity = findActivity(context)!!

                    val bundle = Bundle().apply {
                        // The playlist id goes to the online playlist destination under the key
                        // playlistId.
                        putString("playlistId", playlistId)
                    }
                    activity.navController.navigate(R.id.openOnlinePlaylist, bundle)
                } else if (item is ArtistItem) {
                    // Artists are not opened from here
                } else if (item is SongItem) {
                    // Songs are not opened from here
                }
                Unit
            }
            14 -> {
                (modifiedValues as ValueCallback)
                    .invoke(composition as MoodAndGenres.Item)
                Unit
            }
            15 -> {
                (modifiedValues as AlbumViewModel).loadAlbum(composition as String)
                Unit
            }
            16 -> {
                // Same load as branch 15, with the id taken from an AlbumItem.
                val browseId = (composition as AlbumItem).browseId
                (modifiedValues as AlbumViewModel).loadAlbum(browseId)
                Unit
            }
            17 -> {
                val item = composition as MoodAndGenres.Item
                // A missing endpoint browse id becomes an empty string, while params and title are
                // passed as they are.
                val browseId = item.endpoint.browseId ?: ""

                val context = modifiedValues as Context
                tailrec fun findActivity(context: Context): MainActivity? {
                    if (context is MainActivity) return context
                    // Here the base context is asserted not null before the recursive call, so a
                    // null base context throws instead of ending the search.
                    if (context is ContextWrapper) return findActivity(context.baseContext!!)
                    return null
                }
                val activity = findActivity(context)!!

                val bundle = Bundle().apply {
                    putString("browseId", browseId)
                    putString("params", item.endpoint.params)
                    putString("title", item.title)
                }
                // Opens the browse destination with the browse id, params and title in the bundle.
                activity.navController.navigate(R.id.openBrowse, bundle)
                Unit
            }
            18 -> {
                (modifiedValues as Function1<String?, Unit>).invoke((composition as AlbumItem).browseId)
                Unit
            }
            19 -> {
                (modifiedValues as Function1<String?, Unit>).invoke((composition as PlaylistItem).id)
                Unit
            }
            20 -> {
                (modifiedValues as OnlinePlaylistViewModel).loadPlaylist(composition as String)
                Unit
            }
            21 -> {
                // Reading value forces the lazy owner on first use; if that owner supplies a
                // default factory it is used, otherwise the fragment's own default factory is the
                // result.
                val viewModelStoreOwner = (composition as Lazy<ViewModelStoreOwner>).value
                (if (viewModelStoreOwner is HasDefaultViewModelProviderFactory) viewModelStoreOwner else null)?.defaultViewModelProviderFactory
                    ?: (modifiedValues as AlbumFragment).defaultViewModelProviderFactory
            }
            22 -> {
                // Same lookup as branch 21, falling back to the BrowseFragment's factory.
                val viewModelStoreOwner = (composition as Lazy<ViewModelStoreOwner>).value
                (if (viewModelStoreOwner is HasDefaultViewModelProviderFactory) viewModelStoreOwner else null)?.defaultViewModelProviderFactory
                    ?: (modifiedValues as BrowseFragment).defaultViewModelProviderFactory
            }
            23 -> {
                // Builds a paging source from the given String and the Comment object.
                SearchPagingSource(
                    (modifiedValues as String),
                    composition as Comment
                )
            }
            24 -> {
                // Same lookup as branch 21, falling back to the OnlinePlaylistFragment's factory.
                val viewModelStoreOwner = (composition as Lazy<ViewModelStoreOwner>).value
                (if (viewModelStoreOwner is HasDefaultViewModelProviderFactory) viewModelStoreOwner else null)?.defaultViewModelProviderFactory
                    ?: (modifiedValues as OnlinePlaylistFragment).defaultViewModelProviderFactory
            }
            25 -> {
                // Same lookup as branch 21, falling back to the PlayerFragment's factory.
                val viewModelStoreOwner = (composition as Lazy<ViewModelStoreOwner>).value
                (if (viewModelStoreOwner is HasDefaultViewModelProviderFactory) viewModelStoreOwner else null)?.defaultViewModelProviderFactory
                    ?: (modifiedValues as PlayerFragment).defaultViewModelProviderFactory
            }
            26 -> {
                // Same lookup as branch 21, falling back to the SearchResultFragment's factory.
                val viewModelStoreOwner = (composition as Lazy<ViewModelStoreOwner>).value
                (if (viewModelStoreOwner is HasDefaultViewModelProviderFactory) viewModelStoreOwner else null)?.defaultViewModelProviderFactory
                    ?: (modifiedValues as SearchResultFragment).defaultViewModelProviderFactory
            }
            27 -> {
                // Same lookup as branch 21, falling back to the WatchHistoryFragment's factory.
                val viewModelStoreOwner = (composition as Lazy<ViewModelStoreOwner>).value
                (if (viewModelStoreOwner is HasDefaultViewModelProviderFactory) viewModelStoreOwner else null)?.defaultViewModelProviderFactory
                    ?: (modifiedValues as WatchHistoryFragment).defaultViewModelProviderFactory
            }
            28 -> {
                // Builds a paging source from the String and a ValueCallback wrapping the comments
                // view model with the number 24.
                SearchPagingSource(
                    (modifiedValues as String),
                    ValueCallback(composition as CommentsViewModel, 24)
                )
            }
            else -> {
                // Any other classId builds a paging source from the view model's current search
                // query and the given String.
                SearchPagingSource(
                    (modifiedValues as SearchResultViewModel).searchQuery,
                    composition as String
                )
            }
        }
    }
}

// Takes the last node off the stack, or gives null when there is none
private fun pop(stack: MutableVector<Modifier.Node>?): Modifier.Node? =
    if (stack == null || stack.isEmpty()) null else stack.removeAt(stack.size - 1)
