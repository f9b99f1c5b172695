package com.nortafen.media.questionbank.data.api.model

/**
 * Only member_id and sub are non-null. Property names follow the JSON keys, so renaming one breaks
 * parsing unless the key is mapped.
 */
data class BaristaUserResponse(
  var email: String? = null, // {string} メールアドレス
  var email_verified: Boolean? = null, // {boolean} メールアドレスが認証済みか否か
  var family_name: String? = null, // {string} 姓
  var family_name_kana: String? = null, // {string} 姓（フリガナ）
  var gender: String? = null, // {string} 性別
  var given_name: String? = null, // {string} 名
  var given_name_kana: String? = null, // {string} 名（フリガナ）
  var is_internal: Boolean? = null, // {boolean} 社内ユーザーか否か
  var job_category_id: Int? = null, // {number} 業種ID
  var member_class: Int? = null, // {number} 会員区分
  var member_id: Int, // {number} id
  var qualification_id: List<String>? = null, // {Array of string} 持っている資格ID
  var sub: String, // {string} アカウント
  var updated_at: Int? = null // {number} 更新日時
)
