/*
 * Two states a caller signals to show a progress indicator or dismiss it.
 */
package com.obtarel.framework.config

enum class ProgressStatus {
  /** * 显示进度 */
  SHOW_PROGRESS,

  /** * 取消 */
  CANCEL_PROGRESS
}
