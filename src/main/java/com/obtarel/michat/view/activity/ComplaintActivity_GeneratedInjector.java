/*
 * Declares one void method that receives a ComplaintActivity instance for an implementer to act
 * on.
 */
package com.obtarel.michat.view.activity;

public interface ComplaintActivity_GeneratedInjector {
    void injectComplaintActivity(ComplaintActivity complaintActivity);
}
