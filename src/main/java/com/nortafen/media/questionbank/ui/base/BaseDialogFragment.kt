package com.nortafen.media.questionbank.ui.base

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Base of the list dialogs that slide up from the bottom of the screen.
 */
abstract class BaseDialogFragment : BottomSheetDialogFragment()
