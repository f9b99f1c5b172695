package com.nortafen.media.questionbank.data.api.model

/**
 * expires_in is a lifetime, not a timestamp; refresh_token may be null.
 */
data class BaristaTokenResponse(
  var access_token: String, // {string} アクセストークン
  var token_type: String, // {string} トークンタイプ
  var refresh_token: String? = null, // {string} 更新トークン
  var expires_in: Int, // {number} アクセストークンの期限
  var scope: String? = null, // {string} トークンのスコープ
  var id_token: String? = null // {string} IDトークン
)
