package html

import org.jsoup.Jsoup
import org.jsoup.nodes.Document

/**
 * Parses the text as an HTML document; a null text gives an empty document.
 */
fun String?.parseHtml(): Document = Jsoup.parse(orEmpty())
