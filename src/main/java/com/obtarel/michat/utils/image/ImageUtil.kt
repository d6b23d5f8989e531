/*
 * Converts bitmaps to PNG bytes and back, shrinks bitmaps, and lists the images in the external
 * MediaStore as ImagesBean entries. createBitmapThumbnail scales a bitmap down and then passes it
 * to bitmapToBytes to encode it. getAllImages and getImages run the same query and walk the cursor
 * once. Each closes the cursor in finally and reverses the list before returning it. getImages
 * also drops rows whose file is gone. When isAll is false, it keeps only images that have EXIF
 * date and model tags and a path containing "camera". No state is kept between calls.
 */
package com.obtarel.michat.utils.image

import android.content.Context
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.Bitmap.CompressFormat
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import android.provider.MediaStore.Images.Media
import android.text.TextUtils
import androidx.exifinterface.media.ExifInterface
import com.obtarel.michat.model.data.bean.message.ImagesBean
import com.obtarel.michat.utils.FileUtil
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.Locale

object ImageUtil {


    //将位图转换为字节数组
    fun bitmapToBytes(bm: Bitmap): ByteArray {
        val baos = ByteArrayOutputStream()
        // PNG is lossless, so the quality value 100 has no effect on the output.
        bm.compress(CompressFormat.PNG, 100, baos)
        return baos.toByteArray()
    }

    //将字节数组转换为位图
    fun bytesToBitmap(byteArray: ByteArray): Bitmap? {
        // Returns null when the bytes can't be decoded as an image.
        return BitmapFactory.decodeByteArray(byteArray, 0, byteArray.size)
    }

    /**
     * 创建位图缩略图
     *
     * @param bitMap
     * @return ByteArray
     */
    fun createBitmapThumbnail(bitMap: Bitmap): ByteArray {
        val width = bitMap.width
        val height = bitMap.height
        val newSize = 99f
        // Each axis is scaled on its own to 99 pixels, so the aspect ratio is lost; for example,
        // 198×396 gets scales 0.5 and 0.25.
        val scaleWidth = newSize / width
        val scaleHeight = newSize / height
        val matrix = Matrix()
        matrix.postScale(scaleWidth, scaleHeight)
        val bitThumbnail = Bitmap.createBitmap(bitMap, 0, 0, width, height, matrix, true)
        return bitmapToBytes(bitThumbnail)
    }

    // 等比例缩放图片
    fun upImageSize(bmp: Bitmap?, width: Int, height: Int): Bitmap? {
        if (bmp == null) return null
        val displayWidth: Int
        val displayHeight: Int
        // 定义预转换成的图片的宽度和高度
        val bitmapWidth = bmp.width
        val bitmapHeight = bmp.height
        val scaleWidth = width * 1.0f / bitmapWidth
        val scaleHeight = height * 1.0f / bitmapHeight
        // Uses the larger scale for both axes, so the aspect ratio is kept, then divides by 3; for
        // example, 300×200 with a 600×600 target gets scales 2 and 3, giving 900×600 and then
        // 300×200.
        if (scaleWidth > scaleHeight) {
            displayWidth = (bitmapWidth * scaleWidth).toInt() / 3
            displayHeight = (bitmapHeight * scaleWidth).toInt() / 3
        } else if (scaleWidth <= scaleHeight) {
            displayWidth = (bitmapWidth * scaleHeight).toInt() / 3
            displayHeight = (bitmapHeight * scaleHeight).toInt() / 3
        } else {
            displayWidth = 0
            displayHeight = 0
        }
        return Bitmap.createScaledBitmap(bmp, displayWidth, displayHeight, true)
    }

    // 扫描图片
    fun getAllImages(context: Context): MutableList<ImagesBean> {
        val list: MutableList<ImagesBean> = ArrayList()
        val mImageUri: Uri = Media.getContentUri("external") ?: return list
        val projection = arrayOf(Media._ID, Media.DATA, Media.SIZE, Media.DATE_MODIFIED)
        // 定义一个游标
        val filesCursor: Cursor? = context.contentResolver.query(mImageUri, projection, null, null, null)
        if (filesCursor != null) {
            try {
                // An empty result makes moveToFirst false, and an empty list is returned.
                if (filesCursor.moveToFirst()) { // 表结构不为空
                    val colPath: Int = filesCursor.getColumnIndex(Media.DATA) // 获取绝对路径Index
                    val colSize: Int = filesCursor.getColumnIndex(Media.SIZE) // 获取大小Index
                    val colTime: Int = filesCursor.getColumnIndex(Media.DATE_MODIFIED) // 获取修改时间Index
                    do {
                        // If a column is missing, its index is -1 and the read throws. The outer
                        // catch then ends the scan but keeps the rows added so far.
                        val path = filesCursor.getString(colPath)
                        val name = FileUtil.getNameFromFilepath(path)
                        val size = filesCursor.getLong(colSize) // 获取大小
                        list.add(ImagesBean(path, name, size, false, false, date = filesCursor.getInt(colTime)))
                    } while (filesCursor.moveToNext()) // 向下一行移动
                }

            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                filesCursor.close() //结束扫描
            }
        }
        // The query passes no sort order, so this only reverses the order the provider returned.
        list.reverse()
        return list
    }

    // 扫描图片
    fun getImages(context: Context, isAll: Boolean): MutableList<ImagesBean> {
        val list: MutableList<ImagesBean> = ArrayList()
        val mImageUri: Uri = Media.getContentUri("external") ?: return list
        val projection = arrayOf(Media._ID, Media.DATA, Media.SIZE, Media.DATE_MODIFIED)
        // 定义一个游标
        val filesCursor: Cursor? = context.contentResolver.query(mImageUri, projection, null, null, null)
        if (filesCursor != null) {
            try {
                if (filesCursor.moveToFirst()) { // 表结构不为空
                    var colPath = 0
                    var colSize = 0
                    var colTime = 0
                    var ex: Exception? = null

                    try {
                        colPath = filesCursor.getColumnIndex(Media.DATA) // 获取绝对路径Index
                        colSize = filesCursor.getColumnIndex(Media.SIZE) // 获取大小Index
                        colTime = filesCursor.getColumnIndex(Media.DATE_MODIFIED) // 获取修改时间Index
                    } catch (e: Exception) {
                        ex = e
                    }
                    // If looking up the columns failed, no rows are read, and the error is printed
                    // below.
                    if (ex == null) do {
                        try {
                            val path = filesCursor.getString(colPath)
                            val file = File(path)
                            if (file.exists()) {
                                if (isAll) {
                                    val name = FileUtil.getNameFromFilepath(path)
                                    val size = filesCursor.getLong(colSize) // 获取大小

                                    list.add(ImagesBean(path, name, size, false, false, date = filesCursor.getInt(colTime)))
                                } else {
                                    // 读取EXIF失败的图片直接跳过
                                    try {
                                        val exifInterface = ExifInterface(path)
                                        val date = exifInterface.getAttribute(ExifInterface.TAG_DATETIME)
                                        val type = exifInterface.getAttribute(ExifInterface.TAG_MODEL)
                                        if (TextUtils.isEmpty(date) || TextUtils.isEmpty(type)) {
                                            // continue in a do-while jumps to the condition, so
                                            // moveToNext still runs and the next row is read.
                                            continue
                                        }
                                        // The match ignores case, so a path under DCIM/Camera
                                        // qualifies.
                                        if (path.lowercase(Locale.ROOT).contains("camera")) {
                                            val name = FileUtil.getNameFromFilepath(path)
                                            val size = filesCursor.getLong(colSize) // 获取大小
                                            list.add(ImagesBean(path, name, size, false, false, date = filesCursor.getInt(colTime)))
                                        }
                                    } catch (e: Exception) {
                                    }
                                }
                            }
                        } catch (e: Exception) {
                            // Any other error on a row ends the scan. The rows already collected
                            // are kept, and the error is printed after the loop.
                            ex = e
                            break
                        }
                    } while (filesCursor.moveToNext()) // 向下一行移动

                    ex?.printStackTrace()
                }

            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                filesCursor.close() //结束扫描
            }
        }
        list.reverse()
        return list
    }

}
