/*
 * Ignores the incoming ApiResult and returns LineHelper's logout AsyncSource, so a logout request
 * can follow an earlier result.
 */
package com.nortafen.media.questionbank.ui.setting

import com.nortafen.media.questionbank.util.LineHelper

import reactive.AsyncSource
import response.ApiResult

internal object LogoutRequest : (ApiResult) -> AsyncSource {
    override fun invoke(result: ApiResult): AsyncSource {
        return LineHelper.logout()
    }
}
