/*
 * Event object carrying an optional user, which defaults to null.
 */
package com.nortafen.media.questionbank.util.event

import com.nortafen.media.questionbank.data.firestore.User

class UpdateUserEvent(val user:User? = null)
