/*
 * A DialogFragment built from a bound layout with two buttons, both of which dismiss it. The
 * setting button first starts SettingActivity.
 */
package com.nortafen.media.questionbank.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.nortafen.media.questionbank.R
import com.nortafen.media.questionbank.databinding.DialogBaristaGuideBinding
import com.nortafen.media.questionbank.ui.setting.SettingActivity

/**
 * Guides a user of the old account system to log in to the new one: the setting button opens the
 * settings screen, where the account row starts that login.
 */
class BaristaGuideDialog : DialogFragment() {

    /**
     * Assigned in onCreateView, and the listeners set in onViewCreated depend on that order.
     */
    lateinit var binding: DialogBaristaGuideBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_barista_guide, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.settingButton.setOnClickListener {
            // requireContext throws if the fragment is no longer attached when the tap arrives.
            startActivity(SettingActivity.createIntent(requireContext()))
            dismiss()
        }
        binding.closeBtn.setOnClickListener {
            dismiss()
        }
    }

    companion object {
        val TAG = BaristaGuideDialog::class.java.simpleName

        /**
         * No arguments are set, so a recreated dialog has no state to restore.
         */
        fun newInstance(): BaristaGuideDialog = BaristaGuideDialog()
    }
}
