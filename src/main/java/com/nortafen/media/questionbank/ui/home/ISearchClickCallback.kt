/*
 * Callbacks a search UI uses to report opening, closing and submitting a query.
 */
package com.nortafen.media.questionbank.ui.home

interface ISearchClickCallback {
    fun onClickSearch()
    fun onCloseSearch()
    fun onSubmitSearch(query: String)
}
