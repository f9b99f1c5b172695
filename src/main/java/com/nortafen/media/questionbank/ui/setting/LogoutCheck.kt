package com.nortafen.media.questionbank.ui.setting

import java.util.Objects

import response.ApiResult

internal object LogoutCheck : (ApiResult) -> Boolean {
    override fun invoke(result: ApiResult): Boolean {
        // Log tag and message are evaluated, nothing is written
        SettingFragment.TAG
        Objects.toString(result)
        // Only a successful result yields true; the two lines above do not change the outcome.
        return result.isSuccessful()
    }
}
