package com.nortafen.media.questionbank.data

/**
 * ダウンロード処理結果を外部に渡すためのインターフェース
 */
interface IDownloadCallback{
    /**
     * 進捗率をコールバックする
     *
     * @param progress 進捗率
     */
    fun onProgress(progress:Int)

    /**
     * ダウンロード完了の結果、エラーコードをコールバックする
     *
     * @param isSuccess 成功か否か
     * @param errorCode エラーコード
     */
    fun onComplete(isSuccess: Boolean, errorCode : String = "")
}
