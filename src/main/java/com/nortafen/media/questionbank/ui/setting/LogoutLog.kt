package com.nortafen.media.questionbank.ui.setting

import java.util.Objects

import response.ApiResult

internal object LogoutLog : (ApiResult) -> Unit {
    /**
     * Produces no output or state change; it only accepts the result.
     */
    override fun invoke(result: ApiResult) {
        // Log tag and message are evaluated, nothing is written
        SettingFragment.TAG
        Objects.toString(result)
    }
}
