// Stand-in for TUIKit: custom emoji settings (the app sets none).
package com.tencent.qcloud.tim.uikit.config;

public class CustomFaceConfig {
}
