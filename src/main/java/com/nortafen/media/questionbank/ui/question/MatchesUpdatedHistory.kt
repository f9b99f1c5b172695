/*
 * Predicate matching an adapter entity whose history question code equals the code taken from the
 * event's histories via o0; two null codes also count as equal.
 */
package com.nortafen.media.questionbank.ui.question

import com.nortafen.media.questionbank.ui.smallitem.SmallItemAdapterEntity
import com.nortafen.media.questionbank.util.event.UpdateHistoriesEvent

import g7.o0

internal class MatchesUpdatedHistory(
    private val event: UpdateHistoriesEvent
) : (SmallItemAdapterEntity) -> Boolean {
    override operator fun invoke(entity: SmallItemAdapterEntity): Boolean
            = entity.history?.questionCode == event.histories?.o0()?.questionCode
}
