/*
 * Declares one void method that receives a NoticeActivity instance for an implementer to act on.
 */
package com.obtarel.michat.view.activity.home;

public interface NoticeActivity_GeneratedInjector {
    void injectNoticeActivity(NoticeActivity noticeActivity);
}
