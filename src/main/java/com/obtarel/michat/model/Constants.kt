package com.obtarel.michat.model

/**
 * Display forms of stored image URLs. Images sit on Aliyun OSS, which serves resized copies and
 * video frames through the x-oss-process parameter.
 */
object Constants {

    private const val AVATAR_STYLE = "?x-oss-process=image/resize,m_fill,w_200,h_200"
    private const val IMAGE_STYLE = "?x-oss-process=image/resize,w_600"
    private const val VIDEO_FRAME = "?x-oss-process=video/snapshot,t_0,f_jpg"
    private val videoSuffixes = setOf("mp4", "mov", "avi")

    /** Extension without the dot, in lower case ("jpg"); "" when there is none. */
    fun getSuffix(url: String?): String =
        url?.substringBefore('?')?.substringAfterLast('/')?.substringAfterLast('.', "")?.lowercase() ?: ""

    /** Small square avatar. */
    fun litiimgAvatarUrlFormat(url: String?): String? = format(url, AVATAR_STYLE)

    /** Reduced image, or for a video its first frame. */
    fun litiimgUrlFormat(url: String?): String? =
        format(url, if (getSuffix(url) in videoSuffixes) VIDEO_FRAME else IMAGE_STYLE)

    // Only http(s) URLs without a query get the parameter; local paths and others stay as they are.
    private fun format(url: String?, style: String): String? =
        if (url != null && url.startsWith("http") && !url.contains('?')) url + style else url
}
