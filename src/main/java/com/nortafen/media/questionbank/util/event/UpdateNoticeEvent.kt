/*
 * Event object carrying an optional list of notices, null by default.
 */
package com.nortafen.media.questionbank.util.event

import com.nortafen.media.questionbank.data.firestore.Notice

class UpdateNoticeEvent(val notices:List<Notice>? = null)
