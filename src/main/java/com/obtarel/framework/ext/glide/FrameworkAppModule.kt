package com.obtarel.framework.ext.glide

import com.bumptech.glide.module.LibraryGlideModule

/**
 * 描述  glide 配置
 *
 */
class FrameworkAppModule : LibraryGlideModule()
